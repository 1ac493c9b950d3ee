/*
 * Shows a title-less notice with a single button that closes it. initDialog builds the window and
 * finds the views. The text is set afterwards through setNoticeText or the exposed TextView.
 */
package cc.quatavel.haohaitao.popup;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.util.MyApplication;

import com.androidquery.util.AQUtility;
import com.obsatia.mylibrary.dialog.BaseDialog;

public class NoticeDialog extends BaseDialog implements View.OnClickListener {

	public TextView getNoticeText() {
		return noticeText;
	}

	public void initDialog(BaseActivity activity) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		headInit(activity, R.layout.id_notice_dlg, R.style.translucent);

		this.activity = activity;
		app = (MyApplication) activity.getApplicationContext().getApplicationContext();
		// With a stored screen width of 0, the window is a fixed 350 dp wide; otherwise it is the
		// screen width less 100 dp.
		if (app.getScreenWidth() == 0) {
			window.setLayout(AQUtility.dip2pixel(activity, 350), LayoutParams.WRAP_CONTENT);
		} else {
			window.setLayout(app.getScreenWidth() - AQUtility.dip2pixel(activity, 100),
					LayoutParams.WRAP_CONTENT);
		}

		sureButton = (Button) view.findViewById(R.id.btn_sure);
		noticeText = (TextView) view.findViewById(R.id.tv_notice);
		sureButton.setOnClickListener(this);
	}

	public void setNoticeText(String notice) {
		// This must come after initDialog, since noticeText is assigned there and is null before
		// it.
		this.noticeText.setText(notice);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_sure:
			closeDialog();
			break;
		default:
			break;
		}
	}

	private Button sureButton;
	private TextView noticeText;
	private BaseActivity activity;
	private MyApplication app;
}
