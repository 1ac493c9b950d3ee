/*
 * Asks the user for the ID number that matches an address's name and checks it with the server.
 * initDialog must run first: it builds the window, stores the activity and address, and attaches
 * IdCardTextWatcher to group digits as they are typed. The confirm button strips the spaces and
 * posts the number. IdCardValidateCallback handles the reply and closes the dialog.
 */
package cc.quatavel.haohaitao.popup;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Address;
import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.util.MyApplication;

import com.androidquery.util.AQUtility;
import com.obsatia.mylibrary.dialog.BaseDialog;

public class IdCardValidationDialog extends BaseDialog implements View.OnClickListener {

	/**
	 * Removes every space, then adds one after the 6th, 10th and 14th characters, so
	 * "123456789012345678" becomes "123456 7890 1234 5678". Input of exactly 6, 10 or 14
	 * characters ends with a space, an empty string stays empty, and a null argument throws.
	 */
	public static String formatIdCard(String data) {
		StringBuffer idCard = new StringBuffer();
		char[] charArray = data.replace(" ", "").toCharArray();
		for (int i = 0; i < charArray.length; i++) {
			idCard.append(charArray[i]);
			if (i == 5 || i == 9 || i == 13) {
				idCard.append(" ");
			}
		}
		return idCard.toString();
	}

	private void validateIdCard() {
		// This replaces the activity's shared param map with a fresh base set, so keys left from
		// earlier requests are not sent with this one.
		activity.param = activity.getBasicParam();
		activity.param.put("name", address.getName());
		activity.param.put("cardNo", idEdit.getText().toString().trim().replace(" ", ""));
		activity.param.put("addressId", address.getAddressId());
		activity.progressDialogShow();
		// The callback hides the progress dialog shown above on both success and failure.
		activity.ajax("mobileUtil!validIdCard.do", activity.param, true, GenralParam.class,
				new IdCardValidateCallback(this));
	}

	public void initDialog(BaseActivity activity, Address address) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		headInit(activity, R.layout.id_validation_dlg, R.style.translucent);
		this.address = address;
		this.activity = activity;
		app = (MyApplication) activity.getApplicationContext().getApplicationContext();
		// When the stored screen width is 0, the dialog falls back to a fixed 350 dp. Otherwise it
		// leaves 100 dp of margin, so 1080 px at 3x density gives 780 px.
		if (app.getScreenWidth() == 0) {
			window.setLayout(AQUtility.dip2pixel(activity, 350), LayoutParams.WRAP_CONTENT);
		} else {
			window.setLayout(app.getScreenWidth() - AQUtility.dip2pixel(activity, 100),
					LayoutParams.WRAP_CONTENT);
		}
		idEdit = (EditText) view.findViewById(R.id.edt_id);
		nameText = (TextView) view.findViewById(R.id.tv_name);
		sureButton = (Button) view.findViewById(R.id.btn_sure);
		noText = (TextView) view.findViewById(R.id.tv_no);
		closeImage = (ImageView) view.findViewById(R.id.img_close);

		sureButton.setOnClickListener(this);
		closeImage.setOnClickListener(this);
		nameText.setText(address.getName());
		idEdit.addTextChangedListener(new IdCardTextWatcher(this));

	}

	/**
	 * These fields are package-visible so that IdCardTextWatcher and IdCardValidateCallback can
	 * reach idEdit, activity and address.
	 */
	EditText idEdit;
	private Button sureButton;
	private MyApplication app;
	private TextView nameText;
	private ImageView closeImage;
	private TextView noText;
	BaseActivity activity;
	Address address;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_sure:
			// Only an empty field is rejected here. Text made only of spaces passes and is sent as
			// an empty cardNo.
			if (idEdit.getText().toString().equals("")) {
				activity.showShortToast("请输入身份证");
			} else {
				validateIdCard();
			}
			break;
		case R.id.img_close:
			closeDialog();
			break;
		default:
			break;
		}
	}
}
