/*
 * Lets the user choose the album or the camera as the source for a new avatar. Each tap sends the
 * activity a map holding the update type "cc.quatavel.haohaitaouser.avatar" and the PhotoFrom code
 * as the value, then closes the dialog.
 */
package cc.quatavel.haohaitao.popup;

import android.view.View;
import android.widget.CheckBox;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant;

import com.obsatia.mylibrary.dialog.BaseDialog;

import java.util.HashMap;
import java.util.Map;

public class PhotoPickDialog extends BaseDialog implements View.OnClickListener {

	public void initDialog(BaseActivity activity) {
		headInit(activity, R.layout.img_pick_dlg);
		this.activity = activity;

		albumBox = (CheckBox) view.findViewById(R.id.cbx_album);
		cameraBox = (CheckBox) view.findViewById(R.id.cbx_camera);

		albumBox.setOnClickListener(this);
		cameraBox.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Map<String, String> map = new HashMap<String, String>();
		// The type entry is set before the switch, so an unknown id still sends it, without a
		// value.
		map.put("cc.quatavel.haohaitaoperson.update.type", "cc.quatavel.haohaitaouser.avatar");

		switch (v.getId()) {
		case R.id.cbx_camera:
			map.put("cc.quatavel.haohaitaoperson.update.value", Constant.PhotoFrom.CAMERA.getCode());
			break;
		case R.id.cbx_album:
			map.put("cc.quatavel.haohaitaoperson.update.value", Constant.PhotoFrom.ALBUM.getCode());
			break;
		default:
			break;
		}
		activity.uiUpdate(map);

		// The dialog closes only after uiUpdate, so the activity receives the choice first.
		closeDialog();
	}

	private BaseActivity activity;
	private CheckBox albumBox, cameraBox;
}
