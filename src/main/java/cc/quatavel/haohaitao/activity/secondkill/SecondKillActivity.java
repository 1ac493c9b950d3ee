/*
 * Seckill screen: a pull-to-refresh scroll view holding an ad carousel, four time-slot tabs, a
 * countdown and a paged goods list. onCreate builds the views and sends two requests: the ad list,
 * handled by RollingAdvCallback, and a goods page, handled by SecondKillListCallback. These
 * callbacks, the refresh listener and the timer listeners share page, timePoint, goods, the timer
 * and timerStarted with this activity. Tab taps, pull-down, pull-up, the end of the countdown and
 * a user change all reload through loadGoods with a chosen page.
 */
package cc.quatavel.haohaitao.activity.secondkill;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.AdvArray;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.GoodsArray;
import cc.quatavel.haohaitao.define.RollingAdv;
import cc.quatavel.haohaitao.define.SecondKillList;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshMyScrollView;
import com.obsatia.mylibrary.util.VersionAdapterUtil;
import com.obsatia.mylibrary.widget.listview.UnScrollListView;
import com.obsatia.mylibrary.widget.scrollview.MyScrollView;
import com.obsatia.mylibrary.widget.time.AcutionTimer;
import com.obsatia.mylibrary.widget.viewpager.CycleViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 秒杀
 *
 */
public class SecondKillActivity extends BaseActivity {

	/** 广告条图片 */
	ImageView adImage;

	/** 广告条 */
	CycleViewPager adViewPager;

	/** 广告条指示点 */
	LinearLayout adIndicator;

	/** 广告条图片布局 */
	private RelativeLayout adLayout;

	/** 广告条图片高度 */
	private int adHeight;

	/** 广告条 */
	RollingAdv rollingAdv;

	/** 下拉视图 */
	PullToRefreshMyScrollView refreshLayout;

	/** 滚动控件 */
	private MyScrollView scrollView;

	/** 场次时间段 */
	LinearLayout slotTab1, slotTab2, slotTab3, slotTab4;

	/** 场次标题 */
	TextView slotTitle1, slotTitle2, slotTitle3, slotTitle4;

	/** 场次时间 */
	TextView slotTime1, slotTime2, slotTime3, slotTime4;

	/** 时间的:号 */
	private TextView colonText1, colonText2;

	/** 场次名称 */
	TextView nameText;

	/** 信息提示 */
	TextView noticeText;

	/** 倒计时区域 */
	LinearLayout timeLayout;

	/** 小时按钮 */
	Button hourButton;

	/** 分钟按钮 */
	Button minuteButton;

	/** 秒按钮 */
	Button secondButton;

	/** 商品列表 */
	UnScrollListView goodsList;

	/** 商品列表适配器 */
	SecondKillAdapter adapter = new SecondKillAdapter(this);

	/** 商品列表数据 */
	ArrayList goods = new ArrayList<>();

	/** 列表页码 */
	public int page = 1;

	/** 时间点 */
	String timePoint = Constant.SecondKillPoint.NOW.getCode();

	/** 第一次加载 */
	private boolean firstLoad = true;

	/**
	 * Holds the latest goods reply, which the list callback replaces on each success. Its current,
	 * start and end times drive the countdown state.
	 */
	SecondKillList killList;

	/** 滚动广告视图数据列表 */
	List advViews = new ArrayList<>();

	/** 广告指示点数据列表 */
	List indicatorViews = new ArrayList<>();

	/** 计时器 */
	AcutionTimer timer;

	/** 计时器是否启动 */
	boolean timerStarted = false;

	/**
	 * Inflates the seckill layout into the refreshable scroll view, then sends the ad request and
	 * the first goods request before attaching the refresh listener.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.common_pull_scrollview);

		setTitle("秒杀");

		refreshLayout = (PullToRefreshMyScrollView) this.findViewById(R.id.psv);
		scrollView = refreshLayout.getRefreshableView();

		View secondKillView = LayoutInflater.from(context).inflate(
				R.layout.v_second_kill, null);
		adImage = (ImageView) secondKillView.findViewById(R.id.img_ad);
		adViewPager = (CycleViewPager) secondKillView.findViewById(R.id.vp_ad);
		adIndicator = (LinearLayout) secondKillView.findViewById(R.id.rg_ad);
		adLayout = (RelativeLayout) secondKillView.findViewById(R.id.r_ad);
		goodsList = (UnScrollListView) secondKillView.findViewById(R.id.lv);
		slotTab1 = (LinearLayout) secondKillView.findViewById(R.id.l_1);
		slotTab2 = (LinearLayout) secondKillView.findViewById(R.id.l_2);
		slotTab3 = (LinearLayout) secondKillView.findViewById(R.id.l_3);
		slotTab4 = (LinearLayout) secondKillView.findViewById(R.id.l_4);

		slotTitle1 = (TextView) secondKillView.findViewById(R.id.tv_1);
		slotTitle2 = (TextView) secondKillView.findViewById(R.id.tv_2);
		slotTitle3 = (TextView) secondKillView.findViewById(R.id.tv_3);
		slotTitle4 = (TextView) secondKillView.findViewById(R.id.tv_4);

		slotTime1 = (TextView) secondKillView.findViewById(R.id.tv_time_1);
		slotTime2 = (TextView) secondKillView.findViewById(R.id.tv_time_2);
		slotTime3 = (TextView) secondKillView.findViewById(R.id.tv_time_3);
		slotTime4 = (TextView) secondKillView.findViewById(R.id.tv_time_4);

		colonText1 = (TextView) secondKillView
				.findViewById(R.id.tv_semicolon_1);
		colonText2 = (TextView) secondKillView
				.findViewById(R.id.tv_semicolon_2);

		nameText = (TextView) secondKillView.findViewById(R.id.tv_name);
		noticeText = (TextView) secondKillView.findViewById(R.id.tv_notice);
		hourButton = (Button) secondKillView.findViewById(R.id.btn_hour);
		minuteButton = (Button) secondKillView.findViewById(R.id.btn_minute);
		secondButton = (Button) secondKillView.findViewById(R.id.btn_second);
		timeLayout = (LinearLayout) secondKillView.findViewById(R.id.l_time);

		scrollView.addView(secondKillView);

		// The banner height keeps the 240:720 proportion to the screen width. Multiplying before
		// dividing keeps integer precision, so a 1080-pixel-wide display gives 1080 * 240 / 720 =
		// 360.
		adHeight = displayWidth * 240 / 720;

		// 广告条
		LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) adLayout
				.getLayoutParams();
		// The same height goes to the container, the placeholder image and, in createAdView, every
		// carousel page, so all of them line up.
		llp.height = adHeight;
		adLayout.setLayoutParams(llp);

		RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) adImage
				.getLayoutParams();
		rlp.height = adHeight;
		adImage.setLayoutParams(rlp);

		scrollView.setOnTouchListener(adViewPager.getTouchListener());
		slotTab1.setOnClickListener(this);
		slotTab2.setOnClickListener(this);
		slotTab3.setOnClickListener(this);
		slotTab4.setOnClickListener(this);

		goodsList.setAdapter(adapter);
		goodsList.setDivider(null);

		// Both requests go out together. Ads and goods arrive independently, and each callback
		// ends the refresh animation on its own.
		loadAdvs();
		loadGoods();

		refreshLayout
				.setOnRefreshListener(new SecondKillRefreshListener(this));
	}

	/** 关注 */
	final void favorite(final GoodsArray goodsArray, final Button viewNo,
			final Button viewYes) {
		// Sends the item's seckill id to the follow endpoint, and NoticeCallback gets the two
		// buttons and the item for the reply. Every request builder here overwrites the inherited
		// param field, so each call starts from a fresh basic parameter set.
		param = getBasicParam();
		param.put("seckillId", goodsArray.getSeckillId());
		ajax("mobileSeckill!favorite.do", param, true, GenralParam.class,
				new NoticeCallback(this, viewNo, viewYes, goodsArray));
	}

	/** 取消关注 */
	final void cancelFavorite(final GoodsArray goodsArray, final Button viewNo,
			final Button viewYes) {
		// Same shape as favorite, but uses the cancel endpoint with CancelNoticeCallback.
		param = getBasicParam();
		param.put("seckillId", goodsArray.getSeckillId());
		ajax("mobileSeckill!cancelFavorite.do", param, true, GenralParam.class,
				new CancelNoticeCallback(this, viewNo, viewYes, goodsArray));
	}

	/** 加载滚动广告列表 */
	final void loadAdvs() {
		param = getBasicParam();
		ajax("mobileSeckill!advList.do", param, true, RollingAdv.class,
				new RollingAdvCallback(this));
	}

	/** 加载秒杀商品列表 */
	final void loadGoods() {
		// Asks for page number page with ten items. The list callback dismisses the progress
		// dialog shown here on both success and failure.
		param = getBasicParam();
		param.put("page", page);
		param.put("pageSize", 10);

		progressDialogShow();

		// timePoint is sent only for a specific slot. For the NOW code the server picks the slot,
		// and the list callback copies any non-empty slot it returns back into timePoint.
		if (!timePoint.equals(Constant.SecondKillPoint.NOW.getCode())) {
			param.put("timePoint", timePoint);
		}

		ajax("mobileSeckill!detail.do", param, true, SecondKillList.class,
				new SecondKillListCallback(this));
	}

	/**
	 * Builds one carousel page for ad index position. The index must lie within rollingAdv's ad
	 * array, so rollingAdv has to be set first. The image URL is the application's extra-info
	 * prefix followed by the ad's image path.
	 */
	public View createAdView(final int position) {
		RelativeLayout rl = (RelativeLayout) LayoutInflater.from(context)
				.inflate(R.layout.group_ad_item, null);
		final AdvArray adv = rollingAdv.getAdvArray()[position];
		SimpleDraweeView imageView = (SimpleDraweeView) rl
				.findViewById(R.id.img_ad);

		// 广告条
		RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) imageView
				.getLayoutParams();
		rlp.height = adHeight;
		imageView.setLayoutParams(rlp);

		imageView.setImageURI(Uri.parse(application.getExtraInfo()
				+ adv.getImageUrl()));

		rl.setOnClickListener(new AdvClickListener(this, adv));

		return rl;
	}

	/**
	 * A color equal to the accent color gives the three countdown buttons the normal corner
	 * background; any other color gives them the grey one. The two colon labels take the given
	 * color directly.
	 */
	public void setTimeColor(int color) {
		if (color == getResources().getColor(R.color.common_style)) {
			VersionAdapterUtil.setBackground(this.getResources()
							.getDrawable(R.drawable.common_btn_corner_normal),
					hourButton);
			VersionAdapterUtil.setBackground(this.getResources()
							.getDrawable(R.drawable.common_btn_corner_normal),
					minuteButton);
			VersionAdapterUtil.setBackground(this.getResources()
							.getDrawable(R.drawable.common_btn_corner_normal),
					secondButton);

		} else {
			VersionAdapterUtil.setBackground(this.getResources()
							.getDrawable(R.drawable.common_btn_corner_timegrey),
					hourButton);
			VersionAdapterUtil.setBackground(this.getResources()
							.getDrawable(R.drawable.common_btn_corner_timegrey),
					minuteButton);
			VersionAdapterUtil.setBackground(this.getResources()
							.getDrawable(R.drawable.common_btn_corner_timegrey),
					secondButton);
		}

		colonText1.setTextColor(color);
		colonText2.setTextColor(color);
	}

	/**
	 * Deselects all four tabs together with their titles and times. This is needed because the
	 * list callback only sets selection and never clears it.
	 */
	private void clearTabSelection() {
		slotTab1.setSelected(false);
		slotTitle1.setSelected(false);
		slotTime1.setSelected(false);

		slotTab2.setSelected(false);
		slotTitle2.setSelected(false);
		slotTime2.setSelected(false);

		slotTab3.setSelected(false);
		slotTitle3.setSelected(false);
		slotTime3.setSelected(false);

		slotTab4.setSelected(false);
		slotTitle4.setSelected(false);
		slotTime4.setSelected(false);
	}

	/**
	 * Each slot tab clears the others, selects itself, switches timePoint to its slot code and
	 * reloads from page 1, so the goods list is replaced rather than appended.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.l_1:
			clearTabSelection();
			slotTab1.setSelected(true);
			slotTitle1.setSelected(true);
			slotTime1.setSelected(true);
			timePoint = Constant.SecondKillPoint.EIGHT.getCode();
			page = 1;
			loadGoods();
			break;
		case R.id.l_2:
			clearTabSelection();
			slotTab2.setSelected(true);
			slotTitle2.setSelected(true);
			slotTime2.setSelected(true);
			timePoint = Constant.SecondKillPoint.TWELVE.getCode();
			page = 1;
			loadGoods();
			break;
		case R.id.l_3:
			clearTabSelection();
			slotTab3.setSelected(true);
			slotTitle3.setSelected(true);
			slotTime3.setSelected(true);
			timePoint = Constant.SecondKillPoint.SIXTEEN.getCode();
			page = 1;
			loadGoods();
			break;
		case R.id.l_4:
			clearTabSelection();
			slotTab4.setSelected(true);
			slotTitle4.setSelected(true);
			slotTime4.setSelected(true);
			timePoint = Constant.SecondKillPoint.TWENTY.getCode();
			page = 1;
			loadGoods();
			break;

		default:
			break;
		}
	}

	/**
	 * The list callback creates the timer on demand, so it is still null if no goods reply has
	 * arrived.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		adViewPager.stop();

		if (timer != null) {
			timer.stop();
		}
	}

	/**
	 * Going back to page 1 makes the reply replace the accumulated goods instead of appending to
	 * them.
	 */
	@Override
	public void userChange() {
		super.userChange();
		page = 1;
		loadGoods();
	}
}
