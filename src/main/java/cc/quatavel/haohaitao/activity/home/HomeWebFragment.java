/*
 * Shows the home page as a web page inside a pull-to-refresh WebView, with native scan, search and
 * message buttons, and a notice panel that replaces the page when it cannot load. onCreateView
 * builds the view once and wires the web client, chrome client, refresh, touch and notice-tap
 * listeners; each of them holds this fragment and reads or writes its package fields. errorCount
 * is shared with HomeWebViewClient2 and decides whether reloads show the web view. onResume
 * refreshes the message icon through MessageNetCallback and runs a pending go_back call in the
 * page.
 */
package cc.quatavel.haohaitao.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseFragment;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.person.LoginActivity;
import cc.quatavel.haohaitao.activity.person.MessageAcivity;
import cc.quatavel.haohaitao.activity.search.GlobalSearchActivity;
import cc.quatavel.haohaitao.define.Notice;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsatia.mylibrary.util.DeviceUtil;
import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshWebView;

import org.apache.cordova.u;
import org.apache.cordova.v;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HomeWebFragment extends BaseFragment implements u {
	private View rootView;
	ImageButton messageButton;
	private ImageButton scanButton;
	private LinearLayout searchLayout;
	PullToRefreshWebView pullWebView;
	private WebView webView;
	private SimpleDraweeView topImage;
	private LinearLayout operLayout;
	private TextView noticeText;
	private TextView operText;
	private ImageView refreshImage;
	LinearLayout noticeLayout;
	private TranslateAnimation showAnim;
	private TranslateAnimation hideAnim;
	/**
	 * Shared with HomeWebViewClient2: set to 3 when a page starts, lowered by one on each finish
	 * or error, and set to 1 whenever the network is found down. reloadWeb and
	 * shouldOverrideUrlLoading show the web view only while it is non-zero.
	 */
	int errorCount=0;
	/**
	 * Last touch position seen by WebViewTouchListener; -1 means no event has been recorded yet.
	 */
	float lastX = -1;
	float lastY = -1;
	/**
	 * Y of the current ACTION_DOWN, reset to -1 on ACTION_UP.
	 */
	float downY = -1;
	protected v pluginResultHandler = null;
	protected boolean active=true;
	private final ExecutorService executor = Executors.newCachedThreadPool();
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Activity results go to the plugin handler only when one is set; otherwise only the base
		// class sees them.
		if (pluginResultHandler != null) {
			pluginResultHandler.a(requestCode, resultCode, intent);
		} 
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()) {
		case R.id.btn_scan:
			startActivity(new Intent(context,MipcaActivityCapture.class));
			break;
		case R.id.l_home_search:
			startActivity(new Intent(context,GlobalSearchActivity.class));
			break;
		case R.id.btn_message:
			// An empty token means no one is logged in, so the message button opens login instead
			// of the message list.
			startActivity(application.getUserInfo().getToken().equals("")?new Intent(context,LoginActivity.class):new Intent(context,MessageAcivity.class));
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The view tree is built only once and cached in rootView; later calls reuse it.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.h5_home, null);
			messageButton = (ImageButton) rootView.findViewById(R.id.btn_message);
			scanButton = (ImageButton) rootView.findViewById(R.id.btn_scan);
			searchLayout = (LinearLayout) rootView.findViewById(R.id.l_home_search);
			pullWebView = (PullToRefreshWebView) rootView.findViewById(R.id.pwb);
			topImage=(SimpleDraweeView) rootView.findViewById(R.id.home_top);
			application.setTopBaseMapView(topImage);
			operLayout = (LinearLayout) rootView.findViewById(R.id.l_oper);
			noticeLayout = (LinearLayout) rootView.findViewById(R.id.l_notice);
			noticeText = (TextView) rootView.findViewById(R.id.tv_notice);
			operText = (TextView) rootView.findViewById(R.id.tv_oper);
			refreshImage = (ImageView) rootView.findViewById(R.id.img_refresh);
			messageButton.setOnClickListener(this);
			scanButton.setOnClickListener(this);
			searchLayout.setOnClickListener(this);
			webView=(WebView) pullWebView.getRefreshableView();
			WebSettings settings = webView.getSettings();
			// Turns on JavaScript, DOM storage and multiple windows for the page, and exposes this
			// fragment to its scripts under the name "activity".
			settings.setJavaScriptEnabled(true);
			settings.setJavaScriptCanOpenWindowsAutomatically(true);
			settings.setCacheMode(WebSettings.LOAD_DEFAULT);
			webView.addJavascriptInterface(this, "activity");
			webView.getSettings().setDomStorageEnabled(true);
			webView.getSettings().setSupportMultipleWindows(true);
			// The user agent is replaced rather than extended, so the page sees only this string.
			webView.getSettings().setUserAgentString("Robin");// 添加浏览器标识
			webView.getSettings().setDefaultFontSize(16);
			// If the device is offline at creation, the notice panel replaces the page and
			// errorCount becomes 1, so a later reloadWeb shows the web view again.
			if (DeviceUtil.isNetworkAvailable(context)){
				webView.loadUrl(application.getMobileUrl()+"index.html"+"?mobileType=1");
				System.out.println("loadUrl"+webView.getUrl());
				pullWebView.setVisibility(View.VISIBLE);
				noticeLayout.setVisibility(View.GONE);
			} else {
				pullWebView.setVisibility(View.GONE);
				noticeLayout.setVisibility(View.VISIBLE);
				errorCount = 1;
			}
			webView.setWebViewClient(new HomeWebViewClient2(this));
			webView.setWebChromeClient(new HomeWebChromeClient(this));
			pullWebView.setOnRefreshListener(new HomeRefreshListener2(this));
			webView.setOnTouchListener(new WebViewTouchListener(this));
			operLayout.setOnClickListener(new OperClickListener(this));
			// showAnim slides a view up from one of its own heights below into place, and hideAnim
			// slides it back down; both take 300 ms.
			showAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,1, Animation.RELATIVE_TO_SELF, 0);
			showAnim.setDuration(300);
			hideAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF, 1);
			hideAnim.setDuration(300);
		} else {
			// A cached view may still be attached from an earlier creation; it is detached because
			// a view can have only one parent.
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}	
		return rootView;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();

	}
	@Override
	public Object onMessage(final String id, final Object data) {
		return null;
	}
	@Override
	public void onPause() {
		super.onPause();

	}
	@Override
	public void onResume() {
		super.onResume();
		// An empty user id means no login, so the plain message icon is shown without asking for
		// messages.
		if(application.getUserInfo().getId().equals("")){
			messageButton.setImageResource(R.drawable.home_message);
		} else {
			this.loadMessages();
		}
		this.carUpdate();
		// A pending back request runs once in the page through its go_back function and is then
		// cleared.
		if(application.isGoBackPending()){
			webView.loadUrl(String.format("javascript:go_back('','')"));
			application.setGoBackPending(false);
		}
		// The top image is replaced only when a top base map URI is set.
		if(!application.getTopBaseMap().equals("")){
			topImage.setImageURI(Uri.parse(application.getTopBaseMap()));
		}
	}
	@Override
	public void userChange(){
		super.userChange();
		// A user change reloads the page so it reflects the new account.
		this.reloadWeb();
	}
	private void loadMessages(){
		param = this.getBasicParam();
		// Asks for page 1 with 10 messages, and sends no request when the basic parameters carry
		// an empty userId.
		param.put("page", 1);
		   param.put("pageSize", 10);
		  if(!param.get("userId").equals("")){
		   this.ajax("mobileMember!messageList.do", param, false, Notice.class,new MessageNetCallback(this));
		  }
	}
	public void reloadWeb(){
		// When online, a non-zero errorCount shows the web view while it loads, and 0 hides both
		// the web view and the notice panel. When offline, the notice is shown and errorCount is
		// set to 1. After a page has started and finished, errorCount is 2, so a pull-down reload
		// keeps the page visible.
		if (DeviceUtil.isNetworkAvailable(context)){
			System.out.println("erreorCount"+errorCount);
			if(errorCount!=0){
				pullWebView.setVisibility(View.VISIBLE);
				noticeLayout.setVisibility(View.GONE);
			}
			else{
				pullWebView.setVisibility(View.GONE);
				noticeLayout.setVisibility(View.GONE);
			}
			webView.loadUrl(application.getMobileUrl()+"index.html"+"?mobileType=1");
			System.out.println("loadUrl");
		} else {
			noticeLayout.setVisibility(View.VISIBLE);
			pullWebView.setVisibility(View.GONE);
			errorCount = 1;
		}
	}
	
}
