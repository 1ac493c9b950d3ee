/*
 * Service base class that implements BaseView with mostly empty methods. This lets services use
 * code written against BaseView. onCreate fills in the application, the context (the service
 * itself) and an AQuery bound to this service. Subclasses must call super.onCreate() before using
 * those fields.
 */
package cc.quatavel.haohaitao.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cc.quatavel.haohaitao.BaseView;
import cc.quatavel.haohaitao.StatisticsParams;
import cc.quatavel.haohaitao.util.MyApplication;

import com.androidquery.AQuery;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsatia.mylibrary.net.NetCallback;

import java.util.HashMap;
import java.util.Map;

public class BaseService extends Service implements BaseView{
	protected MyApplication application;
	protected AQuery query;
	protected Context context;
	
	/**
	 * These BaseView methods do nothing here: no request, UI update, toast or dialog.
	 */
	@Override
	public void ajax(String url, Map params, boolean UDpusBasic, Class type,
			NetCallback callback) {}
	@Override
	public void uiUpdate(Map resultType) {}
	@Override
	public void showShortToast(String show) {}
	@Override
	public Map getBasicParam() {
		// Callers of getBasicParam receive null here, not an empty map.
		return null;
	}
	@Override
	public HashMap getUDpusBasicParam() {
		// The application field stays null until onCreate has run, so this call should come after
		// it.
		return StatisticsParams.buildParams(application);
	}
	@Override
	public void progressDialogShow() {}
	
	@Override
	public boolean progressDialogDissmiss() {
		return false;
	}
	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public MyApplication getAppliction() {
		return this.application;
	}

	
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service works only when started.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		application = ((MyApplication) this.getApplication());
		// The context field is the service itself, which AddressSaveThread later uses to locate
		// its file.
		context=this;
		query=new AQuery(this);
	}

	@Override
	public void setProductImgAdapte(SimpleDraweeView productImg) {}
}
