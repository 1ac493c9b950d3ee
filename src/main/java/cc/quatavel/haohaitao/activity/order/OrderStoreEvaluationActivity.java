/*
 * Lets the user rate a store on three scores (service attitude, matching description and delivery
 * speed) for an order and submit them, optionally anonymously. onCreate binds the views, wires a
 * listener onto each rating bar and its yellow copy, and requests the order detail by the id in
 * the intent. Submitting checks that all three scores are set before posting them as whole
 * numbers. onResume uses the order kept on the application object to hide the rating form once the
 * store has been rated, and finishes with RESULT_OK when every item has been commented. onDestroy
 * clears that shared order.
 */
package cc.quatavel.haohaitao.activity.order;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.OrderArray;
import cc.quatavel.haohaitao.define.OrderDetail;

import com.androidquery.util.AQUtility;
import com.obsatia.mylibrary.widget.listview.UnScrollListView;

/**
 * 订单店铺服务评价
 */
public class OrderStoreEvaluationActivity extends BaseActivity{
	
	TextView orderNoText;
	UnScrollListView itemList;
	RatingBar logisticsRating;
	RatingBar logisticsYellowRating;
	RatingBar attitudeRating;
	RatingBar conformRating;
	RatingBar attitudeYellowRating;
	RatingBar conformYellowRating;
	private CheckBox anonymousBox;
	Button submitButton;
	Button statusButton;
	LinearLayout storeEvaluationLayout;
	GoodsEvaluationAdapter itemAdapter;
	/**
	 * Read by submitStoreEvaluation for the order and store ids, so it must be set before the user
	 * submits.
	 */
	OrderArray orderArray;

	/**
	 * 提交店铺评价
	 * */
	private void submitStoreEvaluation(){
		pdPrompt.show();
		
		param = getBasicParam();
		param.put("orderId", orderArray.getOrderId());
		param.put("storeId",orderArray.getStoreId());
		// Ratings are cut to ints, so 3.5 stars is sent as 3.
		param.put("description", (int)conformRating.getRating());//描述相符打分
		param.put("sped", (int)logisticsRating.getRating());//物流打分
		param.put("service", (int)attitudeRating.getRating());//服务打分
		if (anonymousBox.isChecked()) {
			param.put("anonymous", "1");
		}else{
			param.put("anonymous", "0");
		}
		progressDialogShow();
		// StoreCommentCallback receives the parsed GenralParam response.
		ajax("mobileMember!storeComment.do", param, true, GenralParam.class, new StoreCommentCallback(this));
	}
	
	
	/**
	 * 根据订单id，获得订单详情
	 * */
	private void loadOrderDetail() {
		param = getBasicParam();
		// The order id comes from the intent extra; OrderDetailCallback handles the parsed
		// OrderDetail.
		param.put("orderId", getIntent().getStringExtra("cc.quatavel.haohaitaoorder.id"));
		progressDialogShow();
		ajax("mobileMember!orderDetail.do", param, true, OrderDetail.class,
				new OrderDetailCallback(this));
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_evaluation://发表评价
			// Scores are checked in the order attitude, description, delivery; the first unset one
			// (0 stars) shows its prompt and nothing is sent.
			if (attitudeRating.getRating() - 0.0 == 0) {
				showShortToast("请对服务态度进行评分");
			}else if (conformRating.getRating() - 0.0 == 0) {
				showShortToast("请对描述相符进行评分");
			}else if (logisticsRating.getRating() - 0.0 == 0) {
				showShortToast("请对物流速度进行评分");
			}else {//提交店铺评分信息
				submitStoreEvaluation();
			}
			break;
		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_evaluation);
		setTitle("发表评价");
		orderNoText = (TextView) findViewById(R.id.tv_no);
		itemList = (UnScrollListView) findViewById(R.id.lv);
		attitudeRating = (RatingBar) findViewById(R.id.rb_attitude);
		conformRating = (RatingBar) findViewById(R.id.rb_conform);
		logisticsRating = (RatingBar) findViewById(R.id.rb_logistics);
		
		logisticsYellowRating = (RatingBar) findViewById(R.id.rb_logistics_yellow);
		conformYellowRating = (RatingBar) findViewById(R.id.rb_conform_yellow);
		attitudeYellowRating = (RatingBar) findViewById(R.id.rb_attitude_yellow);
		
		anonymousBox = (CheckBox) findViewById(R.id.cbx_isAnonymous);
		submitButton = (Button) findViewById(R.id.btn_evaluation);
		statusButton = (Button) findViewById(R.id.btn_status);
		storeEvaluationLayout = (LinearLayout) findViewById(R.id.l_store_evaluation);
		// A larger left padding on API 16 and below keeps the checkbox label clear of its box.
		if (Build.VERSION.SDK_INT <=  Build.VERSION_CODES.JELLY_BEAN) {
			anonymousBox.setPadding(AQUtility.dip2pixel(context, 30), 0, 0, 0);
		}else {
			anonymousBox.setPadding(AQUtility.dip2pixel(context, 10), 0, 0, 0);
		}
	    //店铺评分监听
		logisticsYellowRating.setOnRatingBarChangeListener(new StoreRatingOneListener(this));
		logisticsRating.setOnRatingBarChangeListener(new StoreRatingTwoListener(this));
		attitudeRating.setOnRatingBarChangeListener(new GoodsRatingOneListener(this));
		attitudeYellowRating.setOnRatingBarChangeListener(new GoodsRatingTwoListener(this));
		conformRating.setOnRatingBarChangeListener(new ServiceRatingOneListener(this));
		conformYellowRating.setOnRatingBarChangeListener(new ServiceRatingTwoListener(this));
		//加载订单详情
		loadOrderDetail();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the order shared through the application object so later screens do not see this
		// one.
		application.setOrderArray(null);
	}
    @Override
    protected void onResume() {
    	super.onResume();
    	// Refreshes the goods list when returning, since their comment state may have changed in
    	// another screen.
    	if (itemAdapter != null) {
    		itemAdapter.notifyDataSetChanged();
		}
       	//根据店铺是否已评论切换显示
		if (application.getOrderArray() != null) {
			// A store comment flag of "1" hides the rating form and shows the status button; any
			// other value shows the form.
			if (application.getOrderArray().getStoreCommented().equals("1")) {//已评论
				storeEvaluationLayout.setVisibility(View.GONE);
				statusButton.setVisibility(View.VISIBLE);
			}else {//未评论
				storeEvaluationLayout.setVisibility(View.VISIBLE);	
				statusButton.setVisibility(View.GONE);
			}
			// Once every item has been commented the screen closes with RESULT_OK.
			if(application.isAllGoodsCommented()){
				setResult(RESULT_OK, new Intent());
				finish();
			}
		}
    }
	
}
