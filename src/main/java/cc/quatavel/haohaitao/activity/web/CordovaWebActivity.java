/*
 * Hosts a CordovaWebView that loads the shop's H5 start page, with JavaScript enabled and allowed
 * to open windows. It exposes this activity to page scripts under the name "activity". Page
 * navigation goes through CordovaWebViewClient, and onMessage closes the activity when it receives
 * the "exit" id.
 */
package cc.quatavel.haohaitao.activity.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import cc.quatavel.haohaitao.JPushActivity;
import cc.quatavel.haohaitao.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.bb;
import org.apache.cordova.c;
import org.apache.cordova.u;

public class CordovaWebActivity extends JPushActivity implements u
{
	protected CordovaWebView webView;
	protected bb pluginHandler = new bb();
	protected bb pluginHandlerSecondary = new bb();
	private boolean initialized = false;
	private final ExecutorService executor = Executors.newCachedThreadPool();

	@Override
	public Activity getActivity()
	{
		return this;
	}

	@SuppressLint({ "SimpleDateFormat", "SetJavaScriptEnabled", "NewApi" })
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cordova_web);
		setTitleVisible(View.GONE);
		webView = (CordovaWebView) findViewById(R.id.wb);
		c.a(this);
		webView.loadUrl("http://h5.shop.example/index.html");
		webView.getSettings().setJavaScriptEnabled(true);

		// 设置webview可以打开窗口
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		// 添加javascript方法的借口,可通过window.activity.somefunction在网页中操作该activity中的函数
		webView.addJavascriptInterface(CordovaWebActivity.this, "activity");

		webView.setWebViewClient(new CordovaWebViewClient(this));
	}

	@Override
	public Object onMessage(String id, Object data)
    {
        // Only the "exit" id is acted on; every message, including that one, returns null.
        if ("exit".equals(id))
        {
        	super.finish();
        }
        return null;
    }
}
