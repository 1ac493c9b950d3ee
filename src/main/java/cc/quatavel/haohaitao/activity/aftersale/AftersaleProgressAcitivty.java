/*
 * Paged, pull-to-refresh list of after-sale requests, with a way to cancel one. loadProgress
 * requests ten items per page, and AftersaleListCallback handles the result. The list is narrowed
 * to one order when the intent carries an order id. cancelApply posts the request id, and
 * AftersaleActionCallback handles the response. A RESULT_OK return from a started screen refreshes
 * the list.
 */
package cc.quatavel.haohaitao.activity.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.AfterSalesList;
import cc.quatavel.haohaitao.define.GenralParam;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;

/**
 * @description ${售后进度列表界面}
 */
public class AftersaleProgressAcitivty extends BaseActivity {
	
	PullToRefreshListView listView;
	
	ListView listWidget;
	
	/**
	 * Page number sent by loadProgress; it is public so the refresh listener and callback can move
	 * it between loads.
	 */
	public int page = 1;
	
	AftersaleProgressAdapter progressAdapter = new AftersaleProgressAdapter(this);
	
	ArrayList progressList = new ArrayList();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.aftersale_progress);
		
		setTitle(this.getResources().getString(R.string.title_aftersale_progress));
		
		showHomeSearch();

		listView = (PullToRefreshListView)findViewById(R.id.plv);
				
		listWidget = listView.getRefreshableView();
		
		listWidget.setDivider(this.getResources().getDrawable(R.drawable.common_background));
		
		listWidget.setAdapter(progressAdapter);
		
		listView.doPullRefreshing(true, 500);
		
		listView.setOnRefreshListener(new AftersaleProgressRefreshListener(this));
	}
	
	final void loadProgress(){	
		
		param = getBasicParam();
				
		param.put("page", page);
		
		param.put("pageSize", 10);
		
		// The value extra is optional; when it is present, it is sent as orderId so only that
		// order's requests come back.
		if (getIntent().getStringExtra("cc.quatavel.haohaitaovalue") != null){
			
			param.put("orderId", getIntent().getStringExtra("cc.quatavel.haohaitaovalue"));
		}
		
		ajax("mobileAfterSales!afterSalesList.do", param, true, AfterSalesList.class, new AftersaleListCallback(this));
	}
	
	/**
	 * Called with the after-sale record id; a progress dialog stays up until
	 * AftersaleActionCallback receives the reply.
	 */
	final void cancelApply(String afterSalesId){	
		
		param = getBasicParam();
				
		param.put("id", afterSalesId);
		
		progressDialogShow();

		ajax("mobileAfterSales!cancelApply.do", param, true, GenralParam.class, new AftersaleActionCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		
		// Any screen that returns RESULT_OK causes a full refresh, so changes made there show up
		// here.
		if (resultCode == RESULT_OK){
			
			listView.doPullRefreshing(true, 500);
		}
	}	
}
