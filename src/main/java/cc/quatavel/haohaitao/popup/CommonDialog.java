/*
 * Builds a general confirm/cancel dialog from the common_dlg layout and sizes its window from the
 * stored screen width. setTitle writes into the layout's title view, so it must be called after
 * showCommonDialog.
 */
package cc.quatavel.haohaitao.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.util.MyApplication;

import com.androidquery.util.AQUtility;
import com.obsatia.mylibrary.dialog.BaseDialog;

public class CommonDialog  extends BaseDialog {

	private TextView titleView;
	private TextView styleTitleView;

	@SuppressLint("SimpleDateFormat")
	public void showCommonDialog(Context context) {

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		headInit(context, R.layout.common_dlg);

		btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
		btnCancel = (Button) view.findViewById(R.id.btn_cancel);
		bottomInit();
		titleView = (TextView) view.findViewById(R.id.tv_common_dlg_title);
		styleTitleView = (TextView) view.findViewById(R.id.tv_common_dlg_style_title);
		this.setDivierColor(context.getResources().getColor(R.color.common_style));
		this.setTitleColor(context.getResources().getColor(R.color.common_style));
		MyApplication app = (MyApplication) context.getApplicationContext().getApplicationContext();
		// A stored width of 0 falls back to a fixed 300 dp; otherwise 100 dp is subtracted, so a
		// 1080 px screen at density 3 gives 1080 - 300 = 780 px.
		if (app.getScreenWidth() == 0){
			window.setLayout(AQUtility.dip2pixel(context, 300), LayoutParams.WRAP_CONTENT);
		}
		else{
			window.setLayout((app.getScreenWidth())-AQUtility.dip2pixel(context, 100), LayoutParams.WRAP_CONTENT);
		}
	}

	@Override
	public void setTitle(String title){
		this.titleView.setText(title);
	}
}
