/*
 * Builds a drop-down list of four invoice content types as a PopupWindow. The constructor inflates
 * the list, sizes the window to its content and sends taps on each entry to onClick. onClick
 * passes the chosen type's name to the activity through uiUpdate and closes the window.
 */
package cc.quatavel.haohaitao.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant;

import java.util.HashMap;
import java.util.Map;

public class InvoiceTypePopup extends PopupWindow implements View.OnClickListener {


	public InvoiceTypePopup(BaseActivity activity) {
		super(activity);

		this.activity = activity;

		screenWidth = ((WindowManager) activity.getBaseContext().getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getWidth();
		// With a null parent, the root's layout attributes are dropped, so the WRAP_CONTENT sizes
		// below are measured from the content.
		contentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.invoice_dlg, null);

		setContentView(contentView);
		setWidth(LayoutParams.WRAP_CONTENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		// Having focus and a set background lets the popup take key events and close on outside
		// touches; the backdrop is black at alpha 0xB0.
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0xB0000000));

		detailText = (TextView) contentView.findViewById(R.id.tv_detail);
		consumablesText = (TextView) contentView.findViewById(R.id.tv_consumables);
		computerText = (TextView) contentView.findViewById(R.id.tv_computer);
		officeText = (TextView) contentView.findViewById(R.id.tv_office);

		detailText.setOnClickListener(this);
		computerText.setOnClickListener(this);
		consumablesText.setOnClickListener(this);
		officeText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// This popup sends the enum's name rather than a code, under the same
		// "cc.quatavel.haohaitaoorder.type" key the consulting and order popups use. An unlisted
		// id sends the map empty.
		Map<String, String> map = new HashMap<String, String>();

		switch (v.getId()) {
		case R.id.tv_detail:
			map.put("cc.quatavel.haohaitaoorder.type", Constant.InvoiceType.DETAIL.getName());
			break;
		case R.id.tv_computer:
			map.put("cc.quatavel.haohaitaoorder.type", Constant.InvoiceType.COMPUTER.getName());
			break;
		case R.id.tv_consumables:
			map.put("cc.quatavel.haohaitaoorder.type", Constant.InvoiceType.CONSUMABLES.getName());
			break;
		case R.id.tv_office:
			map.put("cc.quatavel.haohaitaoorder.type", Constant.InvoiceType.OFFICE.getName());
			break;
		default:
			break;

		}

		// The activity receives the choice before the window is dismissed.
		activity.uiUpdate(map);
		dismiss();
	}

	private TextView computerText;
	private TextView detailText;
	private TextView consumablesText;
	private TextView officeText;

	private int screenWidth;
	private View contentView;
	private BaseActivity activity;
}
