/*
 * Builds a title-less confirm dialog from a layout, sizes its window from the application's screen
 * width, and offers setters for the title, the notice text and both button labels. init must run
 * before any other method, because it builds the dialog through headInit and looks up every button
 * and text view the other methods use. By default both buttons only close the dialog through
 * onClick. A caller can replace the confirm button's handler with its own.
 */
package cc.quatavel.haohaitao.popup;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseView;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.util.MyApplication;

import com.androidquery.util.AQUtility;
import com.obsatia.mylibrary.dialog.BaseDialog;

public class ConfirmDialog extends BaseDialog implements View.OnClickListener {

	private Button btnSure;

	private Button btnCancel;

	private TextView tvNotice;

	private TextView tvTitle;

	private BaseView dialogHost;

	private MyApplication app;

	@SuppressLint("SimpleDateFormat")
	public void init(BaseView dialogHost) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 初始化AlertDialog
		super.headInit(dialogHost.getContext(), R.layout.common_style1_dlg,
				R.style.translucent);
		this.dialogHost = dialogHost;
		// The application object is fetched here because its getScreenWidth() value decides the
		// dialog width below.
		app = (MyApplication) dialogHost.getContext().getApplicationContext().getApplicationContext();
		// A screen width of 0 means the size is not known yet, so a fixed 350dp is used. Otherwise
		// the dialog is 100dp narrower than the screen: for example, 1080px at density 3 gives
		// 1080 - 300 = 780px.
		if (app.getScreenWidth() == 0) {
			window.setLayout(
					AQUtility.dip2pixel(dialogHost.getContext(), 350),
					ViewGroup.LayoutParams.WRAP_CONTENT);
		} else {
			window.setLayout(
					app.getScreenWidth()
							- AQUtility.dip2pixel(dialogHost.getContext(), 100),
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		btnSure = (Button) view.findViewById(R.id.btn_sure);
		tvNotice = (TextView) view.findViewById(R.id.tv_notice);
		tvTitle = (TextView) view.findViewById(R.id.tv_title);
		btnCancel = (Button) view.findViewById(R.id.btn_cancel);
		btnSure.setOnClickListener(this);
		btnCancel.setOnClickListener(this);

	}

	public void hideCancel() {
		btnCancel.setVisibility(View.GONE);
	}

	@Override
	public void setSureText(String text) {
		btnSure.setText(text);
	}

	@Override
	public void setCancelText(String text) {
		btnCancel.setText(text);
	}

	/**
	 * This replaces the dialog as the confirm button's listener, so the button no longer closes
	 * the dialog unless the new listener does.
	 */
	public void setSureClickListener(View.OnClickListener clickListener) {
		btnSure.setOnClickListener(clickListener);
	}

	@Override
	public void setCancelable(boolean isCan) {
		dialog.setCancelable(isCan);
	}

	@Override
	public void setTitle(String title) {
		
		tvTitle.setText(title);
	}
	public void setNotice(String notice) {
		tvNotice.setText(notice);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			this.closeDialog();
			break;
		case R.id.btn_sure:
			this.closeDialog();
			break;
		default:
			break;
		}
	}

}
