/*
 * Coupon pick screen that, on creation, sizes the ad banner from the screen width and starts two
 * requests: the rolling ad list and the coupon list for the ids in the intent extra. The pick
 * button claims the coupon named by that same extra, while pickCoupon claims a given id with a
 * different callback. Before every request the shared param field is rebuilt from getBasicParam,
 * and then ajax is called.
 */
package cc.quatavel.haohaitao.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.person.LoginActivity;
import cc.quatavel.haohaitao.activity.person.PersonActivity;
import cc.quatavel.haohaitao.define.AdvArray;
import cc.quatavel.haohaitao.define.CouponList;
import cc.quatavel.haohaitao.define.RollingAdv;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsatia.mylibrary.widget.listview.UnScrollListView;
import com.obsatia.mylibrary.widget.scrollview.MyScrollView;
import com.obsatia.mylibrary.widget.viewpager.CycleViewPager;

import java.util.ArrayList;
import java.util.List;

public class CounponsPickActivity extends BaseActivity{

	/**
	 * Read by createAdView, so it must hold the ad response before any ad view is built.
	 */
	RollingAdv rollingAdv;
	List pickList=new ArrayList();

	private RelativeLayout r_ad;
	LinearLayout rg_ad;
	private TextView tv_good_price;
	private TextView tv_price;
	private TextView tv_range;
	private TextView tv_store;
	private TextView tv_time;
	private ImageButton btn_login;
	private Button btn_pick;
	List couponItems=new ArrayList();
	UnScrollListView lv;
	private MyScrollView sv;
	/**
	 * 获取广告列表
	 */
	private void loadRollingAds() {
		param = getBasicParam();
		ajax("mobileIndex!indexRollingAdv.do", param, true, RollingAdv.class, new AdvCallback(this));
	}

	/**
	 * Set in onCreate from the screen width; it stays 0 until then.
	 */
	private int adHeight ;
	/**
	 * Builds the ad page for one index of rollingAdv's array. position must be inside that array,
	 * and adHeight must already be set, or the image gets height 0.
	 */
	public View createAdView(final int position) {
		RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.ad_item, null);
		final AdvArray adv = rollingAdv.getAdvArray()[position];
		SimpleDraweeView imgAd = (SimpleDraweeView) layout.findViewById(R.id.img_ad);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)imgAd.getLayoutParams();
		params.height=adHeight;
		imgAd.setLayoutParams(params);
		imgAd.setImageURI(Uri.parse(application.getExtraInfo()+adv.getAdvImgUrl()));
		layout.setOnClickListener(new AdvClickListener(this,adv));
		// Each page gets a touch listener bound to this activity as well as the click listener for
		// its ad.
		layout.setOnTouchListener(new PressStateTouchListener(this));
		return layout;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_login:
			// An empty token opens the login screen; any other token opens the person screen.
			Intent intent = application.getUserInfo().getToken().equals("")?new Intent(context,LoginActivity.class):new Intent(context,PersonActivity.class);
			startActivity(intent);
			break;
			case R.id.btn_pick:
				if(application.getUserInfo().getToken().equals("")){
					startActivity(new Intent(this,LoginActivity.class));
				} else {
					//领取代金卷
					pickCouponFromIntent();
				}

				break;
			default:
			break;
		}
	}
 	/**
	 * 领取代金卷
	 */
	private void pickCouponFromIntent() {
		param = getBasicParam();
		// The same intent extra is sent as couponId here and as couponIds in loadCouponList.
		param.put("couponId", this.getIntent().getStringExtra("cc.quatavel.haohaitaovalue"));
		progressDialogShow();
		ajax("mobileMember!getCoupon.do", param, true, CouponList.class, new CouponSubmitSuccessCallback(this));
	}
	/**
	 * 领取代金卷
	 */
	void pickCoupon(String id) {
		param = getBasicParam();
		param.put("couponId", id);
		progressDialogShow();
		// This claim reports to CouponSubmitCallback, while pickCouponFromIntent reports to
		// CouponSubmitSuccessCallback.
		ajax("mobileMember!getCoupon.do", param, true, CouponList.class, new CouponSubmitCallback(this));
	}
	/**
	 * 主页面属性设置
	 */
	CycleViewPager vp_ad;
	ImageView img_ad;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.counpons_pick);
		setTitleVisible(View.GONE);
		setStatusBarColor(getResources().getColor(R.color.common_style_title));
		vp_ad = (CycleViewPager) findViewById(R.id.vp_ad);
		rg_ad= (LinearLayout) findViewById(R.id.rg_ad);
		r_ad= (RelativeLayout) findViewById(R.id.r_ad);
		img_ad= (ImageView) findViewById(R.id.img_ad);
		btn_login=(ImageButton)findViewById(R.id.btn_login);
		btn_pick=(Button)findViewById(R.id.btn_pick);
		tv_good_price=(TextView)findViewById(R.id.tv_good_price);
		tv_price=(TextView)findViewById(R.id.tv_price);
		tv_range=(TextView)findViewById(R.id.tv_range);
		tv_store=(TextView)findViewById(R.id.tv_store);
		tv_time=(TextView)findViewById(R.id.tv_time);
		lv=(UnScrollListView)findViewById(R.id.lv);
		sv=(MyScrollView)findViewById(R.id.sv);
		btn_login.setOnClickListener(this);
		btn_pick.setOnClickListener(this);
		// The ad area keeps a 720:419 ratio: a 1080px-wide screen gives 1080*419/720, truncated
		// from 628.5 to 628.
		adHeight = displayWidth * 419 / 720;
		// The container and img_ad both get this height, so they match the ad pages built later in
		// createAdView.
		LinearLayout.LayoutParams params_r = (LinearLayout.LayoutParams) r_ad.getLayoutParams();
		params_r.height = adHeight;
		r_ad.setLayoutParams(params_r);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img_ad.getLayoutParams();
		params.height = adHeight;
		img_ad.setLayoutParams(params);
		sv.setOnTouchListener(new CouponPickTouchListener(this));
		loadRollingAds();
		loadCouponList();
		
	}
	/**
	 * 加载领取列表
	 */
	CouponList couponList;
	final void loadCouponList(){
		param = getBasicParam();
		param.put("couponIds", this.getIntent().getStringExtra("cc.quatavel.haohaitaovalue"));
		ajax("mobileMember!couponList.do", param, true, CouponList.class, new CouponListCallback(this));
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		vp_ad.stop();
	}
}
