/*
 * Shows a QR code image in a title-less dialog, loaded from a URI built from the application's
 * extra-info prefix and the given path.
 */
package cc.quatavel.haohaitao.popup;

import android.net.Uri;
import android.view.Window;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsatia.mylibrary.dialog.BaseDialog;

public class QrCodeDialog extends BaseDialog {

    public void showQrCode(BaseActivity activity, String path) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        headInit(activity, R.layout.qr_code_dlg);

        this.activity = activity;
        qrImage = (SimpleDraweeView) view.findViewById(R.id.img_code);
        // path is appended to the prefix as is, so any separator between them must already be in
        // one of the two strings.
        qrImage.setImageURI(Uri.parse(activity.getAppliction().getExtraInfo() + path));
    }

    private SimpleDraweeView qrImage;
    private BaseActivity activity;
}
