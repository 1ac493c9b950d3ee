/*
 * Shows one order's details and the actions available on it. onCreate inflates a separate header
 * layout holding the order fields and attaches it above a pull-to-refresh list backed by
 * SpellGoodsAdapter. It wires every action button to this activity's onClick and then requests the
 * order detail. Each network method rebuilds the shared param field and passes the response to a
 * callback class constructed with this activity. onClick does nothing until orderDetail has been
 * set. A RESULT_OK coming back from the payment or evaluation screens reloads the detail and
 * passes RESULT_OK on to this activity's own caller.
 */
package cc.quatavel.haohaitao.activity.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.JPushActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.WebActivity;
import cc.quatavel.haohaitao.activity.aftersale.AftersaleListActivity;
import cc.quatavel.haohaitao.activity.buy.PayMethedActivity;
import cc.quatavel.haohaitao.activity.store.StoreIndexActivity;
import cc.quatavel.haohaitao.adapter.SpellGoodsAdapter;
import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.GoodList;
import cc.quatavel.haohaitao.define.Logistics;
import cc.quatavel.haohaitao.define.OrderDetail;
import cc.quatavel.haohaitao.define.Pay;
import cc.quatavel.haohaitao.define.Share;
import cc.quatavel.haohaitao.popup.CommonDialog;
import cc.quatavel.haohaitao.popup.ShareDialog;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obsatia.mylibrary.widget.listview.UnScrollListView;
import com.obsatia.mylibrary.widget.time.AcutionTimer;

import java.util.ArrayList;

/**
 * 订单详情页
 *
 */
public class OrderDetailActivity extends JPushActivity{

	/**
	 * These text views live in the inflated header view, not in the activity's content layout.
	 */
	TextView nameView,addressView,orderNoView,payTimeView,priceView,sendTimeView,statusView,storeView,payNoView,taxView;
	TextView createTimeView,dealTimeView,orderLogisticsView,goodNoticeView,remarkView,logistics1View,logistics2View;
	
	
	LinearLayout dealTimeLayout,payTimeLayout,sendTimeLayout,payNoLayout,serviceLayout,remarkLayout;
	private TextView copyView;
	UnScrollListView goodsList;
	
	/**
	 * These buttons are found in the activity layout itself, outside the list header.
	 */
	Button evaluationButton,goodsButton,cancelButton,payButton,spellProgressButton,deleteButton,logisticsButton;
	ImageButton redEnvelopeButton;
	Button aftersaleButton,noticeButton;
 
	LinearLayout spellTitleLayout;
	
	private RelativeLayout storeRow,logisticsRow;  
	
	PullToRefreshListView refreshListView;
	ListView listView;
	/**
	 * This raw list is shared by reference with the adapter created in onCreate, so the adapter
	 * shows whatever the list holds.
	 */
	ArrayList items = new ArrayList<>();
	SpellGoodsAdapter adapter;
	/**
	 * Sent as the page parameter by loadRecommendGoods. As an int field it starts at 0.
	 */
	int recommendPage; 
	OrderDetail orderDetail;
	/**
	 * Both timers are created in onCreate and stopped in onDestroy.
	 */
	AcutionTimer countdownTimer,secondCountdownTimer;
	  
	/**
	 * 请求订单详情
	 */
	final void loadOrderDetail(){
		param = getBasicParam();
		param.put("orderId", getIntent().getStringExtra("cc.quatavel.haohaitaoorder.id")); 
		progressDialogShow();  
		ajax("mobileMember!orderDetail.do", param, true, OrderDetail.class, new OrderDetailLoadCallback(this));
	}
	/**
	 * 删除订单
	 * @param orderId
	 */
	final void deleteOrder(String orderId){
		param = getBasicParam();
		param.put("orderId", orderId);
		progressDialogShow();
		ajax("mobileMember!delOrder.do", param, true, GenralParam.class, new DeleteOrderCallback(this));
	}
	/**
	 * 请求物流信息
	 */
	final void loadLogistics(String logiNo,String logiCode){
		// The placeholder is set before the request, so it stays on screen unless the callback
		// replaces it.
		logistics1View.setText("已发货，暂无物流信息");
		param = getBasicParam();
		param.put("logiCode", logiCode);
		param.put("logiNo", logiNo); 
		// Unlike the other requests here, no progress dialog is shown, so tracking loads quietly
		// behind the detail view.
		ajax("mobileMember!getLogisticsMessage.do", param, true, Logistics.class, new LogisticsLoadCallback(this));
	}
	
	/**
	 * 请求拼团推荐商品
	 */
	final void loadRecommendGoods(){
		param = getBasicParam();
		param.put("page", recommendPage);
		// Requests eight recommended goods per page, starting from the current recommendPage.
		param.put("pageSize", 8);
		ajax("mobileFightGroup!groupRecommend.do", param, true, GoodList.class, new RecommendGoodsCallback(this));
	}
	
	/**
	 * 确认收货
	 * @param orderId
	 */
	final void confirmReceipt(String orderId){
		param = getBasicParam();
		param.put("orderId", orderId);
		progressDialogShow();
		// The order id is also handed to the callback, alongside the activity.
		ajax("mobileMember!orderConfirmRog.do", param, true, GenralParam.class, new ConfirmReceiptCallback2(this,orderId));
	}

	/**
	 * 提醒发货
	 * @param orderId
	 */
	private void remindShipments(String orderId){
		param = getBasicParam();
		param.put("orderId", orderId);
		progressDialogShow();
		ajax("mobileMember!remindShipments.do", param, true, GenralParam.class, new RemindShipmentsCallback(this));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode is not checked, because payment and evaluation both start with code 1. Any
		// RESULT_OK reloads the order and reports RESULT_OK upward so the opener can refresh too.
		if(resultCode == RESULT_OK){
			loadOrderDetail();
			Intent intent = new Intent();
			setResult(RESULT_OK, intent);
		}
    }
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Clicks that arrive before the detail response has set orderDetail are ignored here,
		// after the base class has handled them.
		if(orderDetail != null ){
			switch (v.getId()) {
			case R.id.btn_cancel:
				CommonDialog commonDialog = new CommonDialog();
				commonDialog.showCommonDialog(context);
				commonDialog.setTitle("确认取消订单?");
				commonDialog.setCancelText("暂不取消");
				// The confirm button is labelled to contact customer service; what it actually
				// does is left to CancelOrderConfirmListener.
				commonDialog.setSureText("联系客服取消");
				commonDialog.setConfirmCallback(new CancelOrderConfirmListener(this,commonDialog));
				commonDialog.showDialog();
				break;
			case R.id.btn_delete:
				CommonDialog deleteDialog = new CommonDialog();
				deleteDialog.showCommonDialog(context);
				deleteDialog.setTitle("是否删除?");
				deleteDialog.setConfirmCallback(new DeleteOrderConfirmListener(this,deleteDialog));
				deleteDialog.showDialog();
				break;
			case R.id.btn_goods:
				CommonDialog receiveDialog = new CommonDialog();
				receiveDialog.showCommonDialog(context);
				receiveDialog.setTitle("确认已签收商品?\n\n"
						+ "确认后交易金额将支付到商家账户。");
				receiveDialog.setConfirmCallback(new ReceiveGoodsConfirmListener(this,receiveDialog));
				receiveDialog.showDialog();
				break;
			case R.id.btn_pay:
				Intent intent = new Intent(context,PayMethedActivity.class); 
				Pay pay = new Pay();
				// The order id comes from the intent extra, while the order number, amount and
				// remark come from the loaded detail.
				pay.setOrderId(getIntent().getStringExtra("cc.quatavel.haohaitaoorder.id"));
				pay.setOrderSn(orderDetail.getOrderSn());
				pay.setPrice(orderDetail.getOrderAmount());
				// Price and order price are both set to the order amount.
				pay.setOrderPrice(orderDetail.getOrderAmount());
				pay.setMeno(orderDetail.getRemark());
				intent.putExtra("cc.quatavel.haohaitaopay", pay); 
				startActivityForResult(intent, 1);
				break;
			case R.id.btn_evaluation:
				// 跳转店铺评价页
				Intent intentEvaluation = new Intent(context, OrderStoreEvaluationActivity.class);
				intentEvaluation.putExtra("cc.quatavel.haohaitaoorder.id", getIntent().getStringExtra("cc.quatavel.haohaitaoorder.id"));
				startActivityForResult(intentEvaluation, 1);
				break;	
			case R.id.r_logsitics:
			// The row and the button both open the tracking screen with the order id. This makes
			// LogisticsActivity load the order detail first.
			case R.id.btn_logistics:
				Intent intent1 = new Intent(context, LogisticsActivity.class);
				intent1.putExtra("cc.quatavel.haohaitaoorder.id", getIntent().getStringExtra("cc.quatavel.haohaitaoorder.id"));
				startActivity(intent1);
                
				break;
			case R.id.r_store:
				Intent intent2 = new Intent(context, StoreIndexActivity.class);
				intent2.putExtra("cc.quatavel.haohaitaostore.id", orderDetail.getStoreId());
				startActivity(intent2);
				break;
			case R.id.btn_notice:
				remindShipments(getIntent().getStringExtra("cc.quatavel.haohaitaoorder.id"));
				break;
			case R.id.btn_red_envelope:
				Share share = new Share();
				// The share link is the mobile base URL plus the red-envelope page, with this
				// order's id as the query parameter.
				share.setUrl(application.getMobileUrl()+"activity/activity_envelope.html?orderId="+getIntent().getStringExtra("cc.quatavel.haohaitaoorder.id"));
				share.setTitle("领悦购红包，最高享受免单福利。妈妈再也不用担心我的零花钱了。");
				share.setContent("悦购红包可用于平台所有产品在线支付时使用。");
				share.setImgUrl("http://f.hiphotos.baidu.com/image/pic/item/500fd9f9d72a6059786539c12e34349b023bbaf0.jpg");
				ShareDialog shareDialog = new ShareDialog();
				shareDialog.initDialog(this, share,findViewById(R.id.main));
				shareDialog.showDialog();
				break;
			case R.id.btn_aftersale:
				Intent intent4 = new Intent(context, AftersaleListActivity.class);
				intent4.putExtra("cc.quatavel.haohaitaovalue", orderDetail.getOrderSn());
				startActivity(intent4);
				break;
			case R.id.tv_copy:	
				ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
				// The clipboard entry holds only the order number.
				ClipData clip = ClipData.newPlainText("simple text", orderDetail.getOrderSn());
				cm.setPrimaryClip(clip); 
				showShortToast("复制成功");
				break;
			case R.id.btn_spell_progress:
				Intent intent5 = new Intent(context, WebActivity.class);
		 		// Opens the web group-detail page for this order's group id inside WebActivity.
		 		intent5.putExtra("cc.quatavel.haohaitaovalue",application.getMobileUrl()+"preferencegroup/groupdetail.html?groupId="+orderDetail.getGroupId());
		 		startActivity(intent5);
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_detail);
		setTitle("订单详情");
		// Inflated with no parent, because the view is attached later as the list header.
		View view = LayoutInflater.from(this).inflate(R.layout.v_order_detail, null);
		
		createTimeView = (TextView)view.findViewById(R.id.tv_create_time);
		dealTimeView = (TextView)view.findViewById(R.id.tv_deal_time);
		nameView = (TextView)view.findViewById(R.id.tv_name);
		addressView = (TextView)view.findViewById(R.id.tv_address);
		orderNoView = (TextView)view.findViewById(R.id.tv_no);
		payTimeView = (TextView)view.findViewById(R.id.tv_pay_time);
		priceView = (TextView)view.findViewById(R.id.tv_price);
		sendTimeView = (TextView)view.findViewById(R.id.tv_send_time);
		statusView = (TextView)view.findViewById(R.id.tv_status);
		storeView = (TextView)view.findViewById(R.id.tv_store);
		payNoView = (TextView)view.findViewById(R.id.tv_pay_no);
		taxView = (TextView)view.findViewById(R.id.tv_order_tax);
		orderLogisticsView = (TextView)view.findViewById(R.id.tv_order_logistics);
		goodNoticeView = (TextView)view.findViewById(R.id.tv_good_notice);

		dealTimeLayout = (LinearLayout)view.findViewById(R.id.l_deal_time);
		payTimeLayout = (LinearLayout)view.findViewById(R.id.l_pay_time);
		sendTimeLayout = (LinearLayout)view.findViewById(R.id.l_send_time);
		payNoLayout = (LinearLayout)view.findViewById(R.id.l_pay_no);
		goodsList = (UnScrollListView) view.findViewById(R.id.lv);
		storeRow = (RelativeLayout) view.findViewById(R.id.r_store);
		logisticsRow = (RelativeLayout) view.findViewById(R.id.r_logsitics);
		serviceLayout = (LinearLayout) view.findViewById(R.id.l_service);
		copyView= (TextView) view.findViewById(R.id.tv_copy);
		
		remarkView = (TextView)view.findViewById(R.id.tv_remark);
		remarkLayout = (LinearLayout)view.findViewById(R.id.l_remark);
		logistics1View = (TextView)view.findViewById(R.id.tv_logistics1);
		logistics2View = (TextView)view.findViewById(R.id.tv_logistics2);
		spellTitleLayout = (LinearLayout)view.findViewById(R.id.l_spell_title);
		
		deleteButton = (Button) findViewById(R.id.btn_delete);
		evaluationButton = (Button) findViewById(R.id.btn_evaluation);
		goodsButton = (Button) findViewById(R.id.btn_goods);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		logisticsButton = (Button) findViewById(R.id.btn_logistics);
		noticeButton = (Button) findViewById(R.id.btn_notice);
		payButton = (Button) findViewById(R.id.btn_pay);
		spellProgressButton = (Button) findViewById(R.id.btn_spell_progress);
		redEnvelopeButton = (ImageButton) findViewById(R.id.btn_red_envelope);
		aftersaleButton = (Button) findViewById(R.id.btn_aftersale);
		
		deleteButton.setOnClickListener(this);
		evaluationButton.setOnClickListener(this);
		goodsButton.setOnClickListener(this);
		logisticsButton.setOnClickListener(this);
		noticeButton.setOnClickListener(this);
		payButton.setOnClickListener(this);
		// btnSetting is inherited from the base class and also routed to this activity's onClick.
		btnSetting.setOnClickListener(this);
		storeRow.setOnClickListener(this);
		logisticsRow.setOnClickListener(this);
		redEnvelopeButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		copyView.setOnClickListener(this);
		spellProgressButton.setOnClickListener(this);
		aftersaleButton.setOnClickListener(this);
		
		countdownTimer = new AcutionTimer(context);
		secondCountdownTimer = new AcutionTimer(context);
		
		refreshListView = (PullToRefreshListView) findViewById(R.id.plv);
		listView = refreshListView.getRefreshableView();
		adapter = new SpellGoodsAdapter(items, this);
		// The header is added before setAdapter; older Android versions reject addHeaderView once
		// an adapter is set.
		listView.addHeaderView(view);
		listView.setAdapter(adapter);
		listView.setDivider(null);
		// Pulling is disabled, but the refresh listener is still registered in case the mode is
		// changed later.
		refreshListView.setMode(PullToRefreshBase.Mode.DISABLED); 
		refreshListView.setOnRefreshListener(new PullRefreshListener(this));
		
		loadOrderDetail();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both timers are null-checked before stopping.
		if (countdownTimer != null) {
			countdownTimer.stop();
		}
		if (secondCountdownTimer != null) {
			secondCountdownTimer.stop();
		}
	}
	@Override
	public void userChange() {
		super.userChange();
		// When the signed-in user changes, the order detail is requested again for the same order
		// id.
		loadOrderDetail();
	}
	
}
