/*
 * Shows shipment tracking for an order. onCreate binds the views, turns on JavaScript in the
 * WebView and then takes one of two request paths. When the intent carries an order id, it first
 * requests the order detail through LogisticsDetailCallback. Otherwise it requests tracking
 * messages directly, using the tracking-number and carrier-code extras. Both requests reuse the
 * inherited param field, so each one rebuilds it from getBasicParam before adding its own keys.
 */
package cc.quatavel.haohaitao.activity.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Logistics;
import cc.quatavel.haohaitao.define.OrderDetail;

/**
 * 查看物流页
 */
@SuppressLint("SetJavaScriptEnabled")
public class LogisticsActivity extends BaseActivity {
	
	OrderDetail orderDetail; 
	
	private WebView webView;
	TextView logisticsTypeView,logisticsNoView,noticeView;
	ListView logisticsList;
	Logistics logistics;
	LinearLayout logisticsLayout;
	
	/**
	 * 请求订单详情
	 */
	private void loadOrderDetail(){
		param = getBasicParam();
		param.put("orderId", getIntent().getStringExtra("cc.quatavel.haohaitaoorder.id"));
		progressDialogShow();
		// Unlike loadLogistics, this passes true as the third ajax argument. The response is
		// parsed as OrderDetail and handed to a callback that is given this activity.
		ajax("mobileMember!orderDetail.do", param, true, OrderDetail.class, new LogisticsDetailCallback(this));
	}
	
	/**
	 * 请求物流信息
	 */
	final void loadLogistics(String logiNo, String logiCode){
		param = getBasicParam();
		// The server takes the carrier code and the tracking number as two separate keys. Callers
		// pass them in the opposite order to these puts: number first, then code.
		param.put("logiCode", logiCode);  
		param.put("logiNo", logiNo);   
		progressDialogShow();
		ajax("mobileMember!getLogisticsMessage.do", param, false, Logistics.class, new LogisticsNetCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logistics);
		setTitle("查看物流"); 
		webView = (WebView)findViewById(R.id.wb);
		noticeView = (TextView)findViewById(R.id.tv_notice);
		logisticsNoView = (TextView)findViewById(R.id.tv_logistics_no);
		logisticsTypeView = (TextView)findViewById(R.id.tv_logistics_type);
		logisticsList = (ListView)findViewById(R.id.lv);
		logisticsLayout = (LinearLayout)findViewById(R.id.l_logistics);
		webView.getSettings().setJavaScriptEnabled(true);
		// A null divider removes the separator lines between tracking rows.
		logisticsList.setDivider(null);  
		
		// A missing order id means the caller supplied the tracking number and code directly, so
		// the detail request is skipped.
		if (getIntent().getStringExtra("cc.quatavel.haohaitaoorder.id") == null) {
			loadLogistics(getIntent().getStringExtra("cc.quatavel.haohaitaoorder.no"),
					getIntent().getStringExtra("cc.quatavel.haohaitaoorder.code"));
		} else {
			// 有订单ID时先请求订单详情
			loadOrderDetail(); 
		} 
	}
	 
}
