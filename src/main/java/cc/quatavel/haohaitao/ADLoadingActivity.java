/*
 * Shows a full-screen start-up ad whose details arrive as a StartImage in the launching intent.
 * onCreate builds the image URL, records today's day of month in shared preferences and starts
 * AdCountdownThread with this activity. The countdown button starts disabled, and the back key is
 * swallowed. Tapping the image or the go button opens WebActivity with the ad's URL value only
 * when the ad has a nonzero URL type.
 */
package cc.quatavel.haohaitao;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cc.quatavel.haohaitao.define.StartImage;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Calendar;

public class ADLoadingActivity extends BaseActivity {
	StartImage adInfo;
	private SimpleDraweeView adImage;
	Button countdownButton;
	private Button goButton;
	TextView countdownText;
	/**
	 * Starts at 6; nothing in this class changes it.
	 */
	int countdownSeconds = 6;

	/**
	 * Left empty, so the back key cannot close the ad page.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 点击倒计时控件，跳过该页
		case R.id.btn_countdown:
			// Only reachable once something enables the button, since onCreate disables it.
			finish();
			break;
		// 点击广告图片，打开设定好的页面
		case R.id.img_ad:
		case R.id.btn_go:
			// A URL type of 0 means the tap does nothing and the page stays open.
			if(adInfo.getAdvUrlType()!=0){
				Intent intent = new Intent(context, WebActivity.class);
				intent.putExtra("cc.quatavel.haohaitaovalue", adInfo.getAdvUrlvalue());
				startActivity(intent);
				finish();
			}
			break;
		}
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.ad_loading);
		setTitleVisible(View.GONE);
		adImage = (SimpleDraweeView) findViewById(R.id.img_ad);
		countdownButton = (Button) findViewById(R.id.btn_countdown);
		goButton = (Button) findViewById(R.id.btn_go);
		countdownText = (TextView) findViewById(R.id.tv_countdown);
		adInfo = (StartImage) getIntent().getSerializableExtra("cc.quatavel.haohaitaovalue");
		
		Calendar nowDay=Calendar.getInstance();
		SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), 0);
		// Stores only the day of month as a string, for example "5", so the same day in two
		// different months gives the same value.
		pref.edit().putString("cc.quatavel.haohaitaois.ad.first", nowDay.get(Calendar.DAY_OF_MONTH) + "").commit();

		// The prefix and the image path are joined with no separator added, so the prefix must
		// already end with one.
		adImage.setImageURI(Uri.parse(application.getExtraInfo()+ adInfo.getAdvImg().getImg5()));
		countdownButton.setOnClickListener(this);
		adImage.setOnClickListener(this);
		goButton.setOnClickListener(this);
		// 禁用倒计时按钮
		countdownButton.setEnabled(false);
		adInfo.getAdvUrlType();
		// The thread gets this activity, so it can reach countdownSeconds, countdownButton and
		// countdownText.
		new AdCountdownThread(this).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		hideFlow();
	}
}
