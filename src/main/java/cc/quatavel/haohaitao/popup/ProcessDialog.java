/*
 * Shows the process_dlg layout in a title-less dialog set up without a style argument; its close
 * button dismisses it through ProcessDialogClickListener.
 */
package cc.quatavel.haohaitao.popup;

import android.view.Window;
import android.widget.ImageButton;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;

import com.obsatia.mylibrary.dialog.BaseDialog;

public class ProcessDialog extends BaseDialog {

	public void initDialog(BaseActivity activity) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		headInit(activity, R.layout.process_dlg);

		this.activity = activity;

		closeButton = (ImageButton) view.findViewById(R.id.btn_close);

		closeButton.setOnClickListener(new ProcessDialogClickListener(this));

	}

	private ImageButton closeButton;
	private BaseActivity activity;
}
