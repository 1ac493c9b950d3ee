/*
 * A wrap-content popup with a transparent background that offers two actions for the goods in
 * detail: contacting the store through the account from getStoreQQ, and opening the
 * purchase-consulting screen. Every context, for inflating views, toasts and starting activities,
 * comes from host. The purchase action needs a logged-in user, judged by a non-empty token;
 * without one it opens LoginActivity instead.
 */
package cc.quatavel.haohaitao.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import cc.quatavel.haohaitao.BaseView;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.buy.BuyPurchaseConsultingActivity;
import cc.quatavel.haohaitao.activity.person.LoginActivity;
import cc.quatavel.haohaitao.define.GoodDetail;

import com.obsatia.mylibrary.util.IntentUtil;

public class ServicePopup extends PopupWindow implements OnClickListener {
	private LinearLayout qqLayout;
	private LinearLayout purchaseLayout;

	private BaseView host;

	private GoodDetail detail;

	private int screenWidth;

	@SuppressWarnings("deprecation")
	public ServicePopup(BaseView host, GoodDetail detail) {
		super(host.getContext());
		this.host = host;
		WindowManager wm = (WindowManager) host.getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = wm.getDefaultDisplay().getWidth();
		LayoutInflater inflater = (LayoutInflater) host.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View contentView = inflater.inflate(R.layout.service_dlg, null);
		// 设置PopupWindow的View
		this.setContentView(contentView);
		// 设置尺寸
		this.setWidth(LayoutParams.WRAP_CONTENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置可获得焦点
		this.setFocusable(true);
		// 实例化一个ColorDrawable颜色为全透明
		this.setBackgroundDrawable(new ColorDrawable(0x00000000));
		this.setAnimationStyle(R.style.AnimBottom);

		qqLayout = (LinearLayout) contentView.findViewById(R.id.l_qq);
		purchaseLayout = (LinearLayout) contentView
				.findViewById(R.id.l_purchase);
		this.detail = detail;
		qqLayout.setOnClickListener(this);
		purchaseLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.l_qq:
				// If the app package checked here is installed, the user jumps to it with the
				// store account. Otherwise the account is shown in a toast. Both paths close the
				// popup.
				if (IntentUtil.isInstallByread("com.tencent.mobileqq")) {
					IntentUtil.jumpToQQ(detail.getStoreQQ(), host.getContext());
				} else {
					Toast.makeText(host.getContext(),
							"请联系商家QQ:" + detail.getStoreQQ(), 5000).show();
				}
				this.dismiss();
				break;
			case R.id.l_purchase:

				// An empty token means no logged-in user. getToken must not return null, because
				// equals is called on it.
				if (!host.getAppliction().getUserInfo().getToken().equals("")) {
					Intent intent = new Intent(host.getContext(),
							BuyPurchaseConsultingActivity.class);
					// The goods id goes under "cc.quatavel.haohaitaogood.id", and the consulting
					// activity has to read the same key.
					intent.putExtra("cc.quatavel.haohaitaogood.id", detail.getGoodsId());
					host.getContext().startActivity(intent);
					this.dismiss();
				} else {
					Intent intent = new Intent(host.getContext(),
							LoginActivity.class);
					// The popup is not dismissed on this path, so it is still open when the user
					// comes back from logging in.
					host.getContext().startActivity(intent);
				}
				break;
		}
	}
}
