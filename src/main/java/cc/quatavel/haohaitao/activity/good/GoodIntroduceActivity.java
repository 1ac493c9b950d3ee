/*
 * Shows one product's picture-and-text introduction, its spec list and its reviews on one screen,
 * with radio buttons switching between the three panels. onCreate binds the views, chooses the
 * first panel from the intent's type extra, attaches the spec adapter and the pull-to-refresh
 * review list, requests the first page of reviews and loads the product's intro HTML into the
 * WebView. loadComments builds each review request from the shared page and commentType fields and
 * hands the response to GoodCommentCallback. onClick either changes the review filter and reloads
 * from page 1, or swaps which panel is visible.
 */
package cc.quatavel.haohaitao.activity.good;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.CommentArray;
import cc.quatavel.haohaitao.define.CommentList;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.GoodDetail;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/***
 * 商品介绍和评论
 **/
public class GoodIntroduceActivity extends BaseActivity {

	/**
	 * 评论部分的布局
	 */
	private LinearLayout commentLayout;
	/**
	 * 装选项的按钮
	 */
	private RadioGroup radioGroup;
	/**
	 * 用来显示商品图文介绍
	 */
	private WebView webView;
	/**
	 * 用来显示商品规格列表
	 */
	private ListView parameterListView;
	/**
	 * 商品规格的按钮
	 */
	private RadioButton parameterRadio;
	/**
	 * 商品评论按钮
	 */
	private RadioButton commentRadio;
	/**
	 * 商品图文介绍按钮
	 */
	private RadioButton graphicRadio;
	/**
	 * 商品图文介绍文字
	 */
	private TextView graphicText;
	/**
	 * 商品规格文字
	 */
	private TextView parameterText;
	/**
	 * 商品评论文字
	 */
	private TextView commentText;
	/**
	 * 全部评论按钮
	 */
	RadioButton allRadio;
	/**
	 * 中评评论按钮
	 */
	RadioButton mediumRadio;
	/**
	 * 差评评论按钮
	 */
	RadioButton badRadio;
	/**
	 * 好评评论按钮
	 */
	RadioButton goodRadio;
	/**
	 * 可刷新的listview
	 */
	PullToRefreshListView refreshListView;
	/**
	 * Inner list of refreshListView, taken in onCreate; commentAdapter is attached to it, so
	 * reviews appear in the pull-to-refresh list.
	 */
	ListView commentListView;
	/**
	 * 默认页码
	 */
	public int page = 1;
	/**
	 * 商品评论adapter
	 */
	GoodCommentAdapter commentAdapter = new GoodCommentAdapter(this);
	/**
	 * 商品评论列表
	 */
	ArrayList<CommentArray> comments = new ArrayList<CommentArray>();

	/***
	 * 评论的类型
	 */
	private String commentType = Constant.CommentType.ALL.getCode();
	/**
	 * 商品详情
	 */
	GoodDetail goodDetail;

	/***
	 * 加载商品评论
	 */
	final void loadComments() {
		// Starts from the base class's common parameters, then adds a fixed page size of 10, the
		// product id from the intent and the current review filter; the response is parsed as
		// CommentList and passed to GoodCommentCallback with this activity.
		param = this.getBasicParam();
		// Sends the current value of page; every filter change in onClick sets it back to 1 first,
		// so a new filter always starts at its first page.
		param.put("page", page);
		param.put("pageSize", 10);
		param.put("goodsId",
				getIntent().getStringExtra("cc.quatavel.haohaitaogood.id"));
		param.put("type", commentType);
		this.ajax("mobileGoods!comment.do", param, true, CommentList.class,
				new GoodCommentCallback(this));
	}

	@Override
	public void onClick(View view) {
		// The four review-filter buttons change commentType and reload; the three tab buttons only
		// toggle visibility and send no request.
		switch (view.getId()) {
		case R.id.rab_comment_all:
			commentType = Constant.CommentType.ALL.getCode();
			page = 1;
			loadComments();
			break;
		case R.id.rab_comment_bad:
			commentType = Constant.CommentType.BAD.getCode();
			page = 1;
			loadComments();
			break;
		case R.id.rab_comment_good:
			commentType = Constant.CommentType.GOOD.getCode();
			page = 1;
			loadComments();
			break;
		case R.id.rab_comment_medium:
			commentType = Constant.CommentType.MEDIUM.getCode();
			page = 1;
			loadComments();
			break;
		case R.id.rab_comment:
			// Tab labels use INVISIBLE so they keep their space and the tab row does not shift,
			// while the content panels use GONE so the hidden ones take no room.
			parameterText.setVisibility(View.INVISIBLE);
			commentLayout.setVisibility(View.VISIBLE);
			commentText.setVisibility(View.VISIBLE);
			graphicText.setVisibility(View.INVISIBLE);
			webView.setVisibility(View.GONE);
			parameterListView.setVisibility(View.GONE);
			break;
		case R.id.rab_graphic:
			parameterText.setVisibility(View.INVISIBLE);
			commentText.setVisibility(View.INVISIBLE);
			graphicText.setVisibility(View.VISIBLE);
			commentLayout.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			parameterListView.setVisibility(View.GONE);
			break;
		case R.id.rab_parameter:
			parameterText.setVisibility(View.VISIBLE);
			commentText.setVisibility(View.INVISIBLE);
			graphicText.setVisibility(View.INVISIBLE);
			commentLayout.setVisibility(View.GONE);
			webView.setVisibility(View.GONE);
			parameterListView.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		// Runs after the switch, so any base-class handling of the click sees the panel state
		// already updated.
		super.onClick(view);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must come before the findViewById calls below, or they would return null.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.good_introduce);
		setTitle("商品详情");
		setSettingVisible(View.VISIBLE);
		setSettingBackgrouond(this.getResources().getDrawable(R.drawable.more));
		setSettingListenner(new GoodIntroduceMoreClickListener(this));
		// 评论部分
		commentRadio = (RadioButton) findViewById(R.id.rab_comment);
		graphicRadio = (RadioButton) findViewById(R.id.rab_graphic);
		commentText = (TextView) findViewById(R.id.tv_comment);
		graphicText = (TextView) findViewById(R.id.tv_graphic);
		badRadio = (RadioButton) findViewById(R.id.rab_comment_bad);
		allRadio = (RadioButton) findViewById(R.id.rab_comment_all);
		goodRadio = (RadioButton) findViewById(R.id.rab_comment_good);
		mediumRadio = (RadioButton) findViewById(R.id.rab_comment_medium);
		commentLayout = (LinearLayout) findViewById(R.id.l_comment);
		radioGroup = (RadioGroup) findViewById(R.id.rg);
		webView = (WebView) findViewById(R.id.wb);
		parameterListView = (ListView) findViewById(R.id.lv_pro);
		parameterRadio = (RadioButton) findViewById(R.id.rab_parameter);
		parameterText = (TextView) findViewById(R.id.tv_parameter);
		// 设置默认选择的按钮
		graphicRadio.setChecked(true);
		// 添加点击事件
		commentRadio.setOnClickListener(this);
		graphicRadio.setOnClickListener(this);
		allRadio.setOnClickListener(this);
		badRadio.setOnClickListener(this);
		goodRadio.setOnClickListener(this);
		mediumRadio.setOnClickListener(this);
		parameterRadio.setOnClickListener(this);
		// 清楚全部选择
		radioGroup.clearCheck();
		// The detail must be in the intent: its getGoodsIntro is read later without a null check.
		// The type extra below must also be present, since equals is called on it directly.
		goodDetail = (GoodDetail) getIntent().getSerializableExtra(
				"cc.quatavel.haohaitaogood.detail");
		// 判断类型
		if (getIntent().getStringExtra("cc.quatavel.haohaitaotype").equals(
				"cc.quatavel.haohaitaogood.introduce")) {
			// 商品详情
			commentLayout.setVisibility(View.GONE);
			// Intro type: only the WebView and its label are shown and the graphic radio is
			// checked.
			graphicText.setVisibility(View.VISIBLE);
			commentText.setVisibility(View.INVISIBLE);
			webView.setVisibility(View.VISIBLE);
			radioGroup.check(graphicRadio.getId());
		} else {
			// Any other type value opens the review panel with the comment radio checked.
			commentText.setVisibility(View.VISIBLE);
			graphicText.setVisibility(View.INVISIBLE);
			commentLayout.setVisibility(View.VISIBLE);
			webView.setVisibility(View.GONE);
			radioGroup.check(commentRadio.getId());
		}
		// 设置商品规格适配器
		parameterListView.setAdapter(new GoodProAdapter(this));
		// 初始化刷新
		refreshListView = (PullToRefreshListView) this.findViewById(R.id.plv);
		// getRefreshableView gives the list inside the pull-to-refresh wrapper; the adapter is set
		// on that inner list, not on the wrapper.
		commentListView = refreshListView.getRefreshableView();
		commentListView.setAdapter(commentAdapter);
		// Pulls on the review list are handled by GoodIntroduceRefreshListener, which receives
		// this activity.
		refreshListView
				.setOnRefreshListener(new GoodIntroduceRefreshListener(this));
		// 加载商品评论
		loadComments();
		// 刷新图文详情
		String html = goodDetail.getGoodsIntro().replaceAll("<img",
				" <img style=\"max-width: 100%; width: auto; height: auto;\"");
		// The html above gives every image an inline style so it fits the screen width: "<img
		// src=a>" becomes " <img style=\"max-width: 100%; width: auto; height: auto;\" src=a>".
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// Pinch zoom stays on through the built-in zoom support, but the on-screen zoom buttons
		// are hidden.
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		// With a null base URL, relative links in the intro have no page address to resolve
		// against, so only absolute image URLs will load.
		webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

	}
}
