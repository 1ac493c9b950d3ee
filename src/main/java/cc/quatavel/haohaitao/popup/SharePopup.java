/*
 * Bottom popup window offering four share targets (WeChat, WeChat Moments, QZone, Sina Weibo) plus
 * a cancel button. A click checks that the target app is installed, builds that platform's
 * ShareSDK parameters from the Share object, and starts the share with a per-platform listener.
 * Each listener posts cancel, complete and error tasks back through AQuery's handler. Those tasks
 * reach the optional outside listener, the context and dismiss through the package-visible fields
 * here, and each completion closes the popup.
 */
package cc.quatavel.haohaitao.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Toast;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.Share;
import cc.quatavel.haohaitao.util.MyApplication;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.obsatia.mylibrary.util.IntentUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.social.UMPlatformData;
import com.umeng.analytics.social.UMPlatformData.GENDER;
import com.umeng.analytics.social.UMPlatformData.UMedia;

public class SharePopup extends PopupWindow implements View.OnClickListener {
	private Share share;
	private RadioButton weichatButton;
	private RadioButton qqButton;
	private RadioButton sinaButton;
	private RadioButton friendButton;
	private Button cancelButton;
	/**
	 * Package-visible so PopupTouchListener can find the pop_layout panel inside it.
	 */
	View contentView;
	/**
	 * When true, the popup closes as soon as a share is started, without waiting for its result.
	 */
	private boolean autoDismiss = false;
    /**
     * Used for toasts, for ShareSDK's QZone lookup and for reaching the application in
     * reportSocialEvent.
     */
    Context context;
	/**
	 * Optional outside receiver of share results; the task classes check it for null before each
	 * call.
	 */
	PlatformActionListener listener = null;

	/**
	 * Defaults to keeping the popup open until a share completes or the user dismisses it.
	 */
	public SharePopup(Context context, Share share) {
		this(context,share,false);
	}


	public SharePopup(Context context, Share share, boolean autoDismiss) {
		super(context);
		this.autoDismiss = autoDismiss;
		this.share = share;
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent; the popup's own width and height settings below decide its
		// size.
		this.contentView = inflater.inflate(R.layout.share_dlg, null);
		friendButton = (RadioButton) contentView
				.findViewById(R.id.rab_friend);
		qqButton = (RadioButton) contentView
				.findViewById(R.id.rab_qq);
		sinaButton = (RadioButton) contentView
				.findViewById(R.id.rab_sina);
		weichatButton = (RadioButton) contentView
				.findViewById(R.id.rab_weichat);

		cancelButton = (Button) contentView
				.findViewById(R.id.btn_cancel);
		// Cancel gets its own listener; the four share buttons route to onClick in this class.
		cancelButton.setOnClickListener(new PopupCancelListener(this));
		// 设置弹出窗体的View
		this.setContentView(contentView);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimBottom);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// contentView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		contentView.setOnTouchListener(new PopupTouchListener(this));

		friendButton.setOnClickListener(this);
		 qqButton.setOnClickListener(this);
		sinaButton.setOnClickListener(this);
		 weichatButton.setOnClickListener(this);
	}

	/**
	 * Takes effect for results delivered after the call, since the tasks read this field when they
	 * run.
	 */
	public void setListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Sends a Umeng social event built from the stored user info: user id, nickname, and the given
	 * value as the Weibo id. WechatCompleteTask is the only caller shown.
	 */
	public void reportSocialEvent(UMedia media, String userName){
		MyApplication application = (MyApplication) context.getApplicationContext();
		UMPlatformData umdata = new UMPlatformData(media, application.getUserInfo().getId());  
		// Gender is set only for the MAN and FEMALE codes; any other value leaves it unset on the
		// report.
		if(application.getUserInfo().getSex().equals(Constant.Sex.MAN.getCode())){
			umdata.setGender(GENDER.MALE);
		}else if(application.getUserInfo().getSex().equals(Constant.Sex.FEMALE.getCode())){
			umdata.setGender(GENDER.FEMALE);
		}
		umdata.setWeiboId(userName);  
		umdata.setName(application.getUserInfo().getNickName());
		MobclickAgent.onSocialEvent(context, umdata);
	}
	@Override
	public void onClick(View v) {
		Platform platform;
		// Each case creates a new listener bound to this popup and sets it on the platform before
		// calling share.
		switch (v.getId()) {
			case R.id.rab_weichat:
                // If the app is missing, a toast is shown and the method returns before the
                // autoDismiss check, so the popup stays open.
                if(!IntentUtil.isInstallByread("com.tencent.mm")){
                    Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
                    return;
                }
				Wechat.ShareParams wechat = new Wechat.ShareParams();
				wechat.setTitle(share.getTitle());
				wechat.setText(share.getContent());
				wechat.setImageUrl(share.getImgUrl());
				wechat.setUrl(share.getUrl());
				wechat.setShareType(Platform.SHARE_WEBPAGE);
				platform = ShareSDK.getPlatform(Wechat.NAME);
				platform.setPlatformActionListener(new WechatShareListener(this)); // 设置分享事件回调
				platform.share(wechat);
				break;
			case R.id.rab_qq:
                if(!IntentUtil.isInstallByread("com.tencent.mobileqq")){
                    Toast.makeText(context, "未安装QQ", Toast.LENGTH_SHORT).show();
                    return;
                }
				QZone.ShareParams qq = new QZone.ShareParams();
				qq.title = share.getTitle();
				qq.text = share.getContent();
				qq.titleUrl = share.getUrl();
				qq.imageUrl = share.getImgUrl();
				qq.site = share.getSite();
				qq.siteUrl = share.getSiteUrl();
				// QZone is the only platform looked up with the context overload.
				platform = ShareSDK.getPlatform(this.context, QZone.NAME);
				platform.setPlatformActionListener(new QZoneShareListener(this)); // 设置分享事件回调
				platform.share(qq);
				break;
			case R.id.rab_friend:
                if(!IntentUtil.isInstallByread("com.tencent.mm")){
                    Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
                    return;
                }
				Wechat.ShareParams friend = new Wechat.ShareParams();
				// Moments receives title and content in one field, joined by a newline, with no
				// separate text.
				friend.setTitle(share.getTitle() + "\n"+ share.getContent());
				friend.setImageUrl(share.getImgUrl());
				friend.setUrl(share.getUrl());
				friend.setShareType(Platform.SHARE_WEBPAGE);
				platform = ShareSDK.getPlatform(WechatMoments.NAME);
				platform.setPlatformActionListener(new FriendShareListener(this)); // 设置分享事件回调
				platform.share(friend);
				break;
			case R.id.rab_sina:
                if(!IntentUtil.isInstallByread("com.sina.weibo")){
                    Toast.makeText(context, "未安装新浪微博", Toast.LENGTH_SHORT).show();
                    return;
                }
				SinaWeibo.ShareParams sina = new SinaWeibo.ShareParams();
				// Weibo gets a single text field of title, a space and the link; the image is sent
				// separately.
				sina.setText(share.getTitle() + " "+ share.getUrl());
				sina.setImageUrl(share.getImgUrl());
				platform = ShareSDK.getPlatform(SinaWeibo.NAME);
				platform.setPlatformActionListener(new SinaShareListener(this)); // 设置分享事件回调
				platform.share(sina);

				break;
		}
		// This also runs when the clicked id matches no case, closing the popup without any share.
		if (autoDismiss) {
			dismiss();
		}
	}


}
