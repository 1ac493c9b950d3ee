/*
 * Personal center tab: shows the user's level, nickname, avatar and per-status order badges, and
 * routes taps on its rows to the matching screens. onCreateView inflates the layout once, caches
 * it in rootView and registers this fragment as the click listener of every tappable view, so all
 * taps arrive in onClick. onResume refreshes the header. When a user id is present, it also
 * requests four order counts, whose OrderNumCallback instances write into the package-visible
 * count TextViews; AvatarCallback likewise writes into headImage. Most destinations open only when
 * isLogin() allows it.
 */
package cc.quatavel.haohaitao.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseFragment;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.SettingActivity;
import cc.quatavel.haohaitao.WebActivity;
import cc.quatavel.haohaitao.activity.aftersale.AftersaleListActivity;
import cc.quatavel.haohaitao.activity.buy.CarActivity;
import cc.quatavel.haohaitao.activity.order.OrderSilidingActivity;
import cc.quatavel.haohaitao.activity.spell.SpellSilidingActivity;
import cc.quatavel.haohaitao.define.Constant.OrderStatus;
import cc.quatavel.haohaitao.define.OrderNum;

import com.androidquery.callback.BitmapAjaxCallback;

/**
 * 个人中心
 */
public class MyFragment extends BaseFragment {

	private View rootView;
	private TextView loginText, levelNameText, nameText;
	/**
	 * Package-visible so that OrderNumCallback can show, hide and fill these badges.
	 */
	TextView payOrderCountText, sendOrderCountText, receiveOrderCountText,
			evaluationOrderCountText;
	/**
	 * Package-visible so that AvatarCallback can set the rounded avatar.
	 */
	ImageView headImage;
	private RadioButton settingButton;
	private RelativeLayout carLayout, messageLayout, collectionLayout,
			couponLayout, adviceLayout, saleLayout, orderLayout, sourceLayout,
			spellLayout, helpLayout, purchaseConsultingLayout;
	private LinearLayout evaluationOrderLayout, payOrderLayout,
			receiveOrderLayout, sendOrderLayout;

	@Override
	public void onClick(View arg0) {
		super.onClick(arg0);
		// Gated cases do nothing when isLogin() is false; settings, login, advice and help open
		// without that check.
		switch (arg0.getId()) {
		// 用户头像
		case R.id.img_head:
			if (isLogin()) {
				Intent intent;
				// Users of type "0" are sent to set a password first. PasswordSetCallback sets the
				// type to "1", after which this tap opens PersonActivity.
				if (application.getUserInfo().getType().equals("0")) {
					intent = new Intent(context, PasswordSettingActivity.class);
				} else {
					intent = new Intent(context, PersonActivity.class);
				}
				startActivity(intent);
			}
			break;
		// 设置
		case R.id.rab_setting:
			startActivity(new Intent(context, SettingActivity.class));
			break;
		// 登陆注册
		case R.id.tv_login: {
			startActivity(new Intent(context, LoginActivity.class));
			break;
		}
		// 待付款
		case R.id.l_order_pay:
			if (isLogin()) {
				Intent intent = new Intent(context, OrderSilidingActivity.class);
				// The order status code goes in the type extra; the all-orders row at r_order
				// starts the same activity without it.
				intent.putExtra("cc.quatavel.haohaitaotype", OrderStatus.NEW
						.getCode());
				startActivity(intent);
			}
			break;
		// 待发货
		case R.id.l_order_send:
			if (isLogin()) {
				Intent intent = new Intent(context, OrderSilidingActivity.class);
				intent.putExtra("cc.quatavel.haohaitaotype", OrderStatus.TOSEND
						.getCode());
				startActivity(intent);
			}
			break;
		// 待收货
		case R.id.l_order_recive:
			if (isLogin()) {
				Intent intent = new Intent(context, OrderSilidingActivity.class);
				intent.putExtra("cc.quatavel.haohaitaotype", OrderStatus.TORECEIVE
						.getCode());
				startActivity(intent);
			}
			break;
		// 待评价
		case R.id.l_order_evaluation:
			if (isLogin()) {
				Intent intent = new Intent(context, OrderSilidingActivity.class);
				intent.putExtra("cc.quatavel.haohaitaotype",
						OrderStatus.TOEVALUATION.getCode());
				startActivity(intent);
			}
			break;
		// 全部订单
		case R.id.r_order:
			if (isLogin()) {
				startActivity(new Intent(context, OrderSilidingActivity.class));
			}
			break;
		// 购物车
		case R.id.r_car:
			if (isLogin()) {
				startActivity(new Intent(context, CarActivity.class));
			}
			break;
		// 我的拼购
		case R.id.r_spell:
			if (isLogin()) {
				startActivity(new Intent(context, SpellSilidingActivity.class));
			}
			break;
		// 消息
		case R.id.r_message:
			if (isLogin()) {
				startActivity(new Intent(context, MessageAcivity.class));
			}
			break;
		// 售后服务
		case R.id.r_sale:
			if (isLogin()) {
				Intent intent = new Intent(context, AftersaleListActivity.class);
				// Starts the after-sale list with an empty value extra.
				intent.putExtra("cc.quatavel.haohaitaovalue", "");
				startActivity(intent);
			}
			break;
		// 我的收藏
		case R.id.r_collection:
			if (isLogin()) {
				startActivity(new Intent(context,
						CollectionSilidingActivity.class));
			}
			break;
		// 海淘源
		case R.id.r_source:
			if (isLogin()) {
				startActivity(new Intent(context, SourceAcivity.class));
			}
			break;
		// 优惠
		case R.id.r_coupon:
			if (isLogin()) {
				startActivity(new Intent(context, CouponsSilidingActivity.class));
			}
			break;
		// 咨询
		case R.id.r_consulting:
			if (isLogin()) {
				startActivity(new Intent(context,
						PurchaseConsultingSilidingActivity.class));
			}
			break;
		// 意见建议
		case R.id.r_advice:
			startActivity(new Intent(context, AdviceActivity.class));
			break;
		// 帮助中心
		case R.id.r_help:
			Intent intent = new Intent(context, WebActivity.class);
			intent.putExtra("cc.quatavel.haohaitaovalue", application.getMobileUrl()
					+ "userCenter/helpCenter.html");
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Views are found and listeners set only on the first call. Later calls reuse the cached
		// tree, so the fields keep pointing at the views of that one inflation.
		if (rootView == null) {

			rootView = inflater.inflate(R.layout.my, null);
			// 待评价
			evaluationOrderLayout = (LinearLayout) rootView
					.findViewById(R.id.l_order_evaluation);
			// 待付款
			payOrderLayout = (LinearLayout) rootView
					.findViewById(R.id.l_order_pay);
			// 待收货
			receiveOrderLayout = (LinearLayout) rootView
					.findViewById(R.id.l_order_recive);
			// 待发货
			sendOrderLayout = (LinearLayout) rootView
					.findViewById(R.id.l_order_send);
			// 待评价数量
			evaluationOrderCountText = (TextView) rootView
					.findViewById(R.id.tv_order_evaluation);
			// 待付款数量
			payOrderCountText = (TextView) rootView
					.findViewById(R.id.tv_order_pay);
			// 待收货数量
			receiveOrderCountText = (TextView) rootView
					.findViewById(R.id.tv_order_recive);
			// 待发货数量
			sendOrderCountText = (TextView) rootView
					.findViewById(R.id.tv_order_send);
			// 全部订单
			orderLayout = (RelativeLayout) rootView
					.findViewById(R.id.r_order);
			// 购物车
			carLayout = (RelativeLayout) rootView.findViewById(R.id.r_car);
			// 我的拼购
			spellLayout = (RelativeLayout) rootView
					.findViewById(R.id.r_spell);
			// 消息
			messageLayout = (RelativeLayout) rootView
					.findViewById(R.id.r_message);
			// 售后服务
			saleLayout = (RelativeLayout) rootView.findViewById(R.id.r_sale);
			// 我的收藏
			collectionLayout = (RelativeLayout) rootView
					.findViewById(R.id.r_collection);
			// 我的源
			sourceLayout = (RelativeLayout) rootView
					.findViewById(R.id.r_source);
			// 优惠券
			couponLayout = (RelativeLayout) rootView
					.findViewById(R.id.r_coupon);
			// 咨询
			purchaseConsultingLayout = (RelativeLayout) rootView
					.findViewById(R.id.r_consulting);
			// 意见建议
			adviceLayout = (RelativeLayout) rootView
					.findViewById(R.id.r_advice);
			// 帮助中心
			helpLayout = (RelativeLayout) rootView
					.findViewById(R.id.r_help);
			// 用户等级
			levelNameText = (TextView) rootView
					.findViewById(R.id.tv_level_name);
			// 用户昵称
			nameText = (TextView) rootView.findViewById(R.id.tv_name);
			// 登陆注册
			loginText = (TextView) rootView.findViewById(R.id.tv_login);
			// 头像
			headImage = (ImageView) rootView.findViewById(R.id.img_head);
			// 设置
			settingButton = (RadioButton) rootView
					.findViewById(R.id.rab_setting);
			// Every view registered here routes to onClick, which tells them apart by id. A new
			// tappable view needs both a case there and a line here.
			adviceLayout.setOnClickListener(this);
			couponLayout.setOnClickListener(this);
			orderLayout.setOnClickListener(this);
			carLayout.setOnClickListener(this);
			messageLayout.setOnClickListener(this);
			saleLayout.setOnClickListener(this);
			collectionLayout.setOnClickListener(this);
			sourceLayout.setOnClickListener(this);
			purchaseConsultingLayout.setOnClickListener(this);
			spellLayout.setOnClickListener(this);
			helpLayout.setOnClickListener(this);
			settingButton.setOnClickListener(this);
			headImage.setOnClickListener(this);
			loginText.setOnClickListener(this);
			evaluationOrderLayout.setOnClickListener(this);
			payOrderLayout.setOnClickListener(this);
			receiveOrderLayout.setOnClickListener(this);
			sendOrderLayout.setOnClickListener(this);
		} else {
			// 缓存的rootView需要判断是否已经被加过parent，
			// 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every return to this tab, so user info saved elsewhere, such as by
		// UpdateInfoCallback, appears without recreating the view.
		carUpdate();
		// Level and nickname come from the application's stored user info, which
		// UpdateInfoCallback and PasswordSetCallback update and save.
		levelNameText.setText(application.getUserInfo().getLeverName());
		nameText.setText(application.getUserInfo().getNickName());
		// An empty avatar string clears the image instead of requesting one.
		if (!application.getUserInfo().getAvatar().equals("")) {
			BitmapAjaxCallback avatarCallback = new AvatarCallback(this);
			avatarCallback = avatarCallback.url(application.getUserInfo().getAvatar());
			// Memory and file caching let later visits show the avatar without a new download.
			avatarCallback = avatarCallback.memCache(true);
			avatarCallback = avatarCallback.fileCache(true);
			aq.id(headImage).image(avatarCallback);
		} else {
			// Clearing the bitmap keeps an avatar from an earlier session off screen.
			headImage.setImageBitmap(null);
		}
		// An empty user id counts as logged out: the login link shows and all four badges are
		// hidden, since no counts are requested.
		if (!application.getUserInfo().getId().equals("")) {
			// 获取各种订单数目
			loadOrderCount(OrderStatus.NEW.getCode());
			// Each of these requests is answered on its own, so the badges may update in any
			// order.
			loadOrderCount(OrderStatus.TOEVALUATION.getCode());
			loadOrderCount(OrderStatus.TORECEIVE.getCode());
			loadOrderCount(OrderStatus.TOSEND.getCode());
			loginText.setVisibility(View.GONE);
		} else {
			loginText.setVisibility(View.VISIBLE);
			evaluationOrderCountText.setVisibility(View.GONE);
			payOrderCountText.setVisibility(View.GONE);
			receiveOrderCountText.setVisibility(View.GONE);
			sendOrderCountText.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds fresh basic params with the status added and posts them to mobileMember!orderNum.do.
	 * The status is also handed to OrderNumCallback, which uses that copy, not the reply, to pick
	 * the badge to update.
	 */
	private void loadOrderCount(String status) {
		param = getBasicParam();
		param.put("status", status);
		ajax("mobileMember!orderNum.do", param, false, OrderNum.class,
				new OrderNumCallback(this, status));
	}

}
