/*
 * A dialog that offers sharing and can't be cancelled. initDialog must be called before the dialog
 * is shown: it inflates the layout through headInit, keeps the share data and anchor, sets text
 * sizes and wires both buttons. Share opens a SharePopup at the bottom centre of the anchor's
 * window and closes the dialog; close only closes it.
 */
package cc.quatavel.haohaitao.popup;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Share;

import com.obsatia.mylibrary.dialog.BaseDialog;

public class ShareDialog  extends BaseDialog implements OnClickListener {
	private ImageButton  closeButton;
	private Button  shareButton;
	private TextView  title;
	private TextView  description;
	private Share share;
	private BaseActivity activity;
	private View anchor;
	
	public void initDialog(BaseActivity act,Share share,View anchor){
		// Runs first because Android needs window features to be requested before content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		headInit(act,R.layout.red_envelope_dlg);
		activity=act;
		this.share=share;
		this.anchor=anchor;
		closeButton=(ImageButton) view.findViewById(R.id.btn_close);
		shareButton=(Button) view.findViewById(R.id.btn_share);
		description=(TextView) view.findViewById(R.id.tv_des);
		title=(TextView) view.findViewById(R.id.tv_title);
		
		shareButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		description.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		
		closeButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		
		// The back key and outside taps do not close the dialog, so its two buttons are the only
		// way out.
		this.setCancelable(false);
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_close:
			dialog.dismiss();
			break;
		case R.id.btn_share:			
			// A new popup is built on each tap from the activity and share kept by initDialog.
			// showAtLocation takes its window from the anchor, so the anchor must still be
			// attached.
			SharePopup sharePopup = new SharePopup(activity,share);
			sharePopup.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			dialog.dismiss();	
			break;
		}
		return;
	}
	
	

}
