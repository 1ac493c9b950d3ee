/*
 * Shows a title-less, non-cancellable dialog in the translucent style, holding one promo image and
 * a close icon. The image is sized from the screen width and loaded from a URI. A tap on it goes
 * to WebLinkClickListener along with the given url. The close icon dismisses the dialog through
 * DialogDismissListener.
 */
package cc.quatavel.haohaitao.popup;

import android.net.Uri;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cc.quatavel.haohaitao.BaseView;
import cc.quatavel.haohaitao.R;

import com.androidquery.util.AQUtility;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsatia.mylibrary.dialog.BaseDialog;

public class ActivityImageDialog extends BaseDialog {

    public void showActivity(BaseView activity, String path, String url) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        headInit(activity.getContext(), R.layout.activity_dlg, R.style.translucent);

        activityImage = (SimpleDraweeView) view.findViewById(R.id.img_activity);
        closeImage = (ImageView) view.findViewById(R.id.img_close);

        RelativeLayout.LayoutParams largeLp = (RelativeLayout.LayoutParams) activityImage.getLayoutParams();
        largeLp.width = activity.getAppliction().getScreenWidth() - AQUtility.dip2pixel(activity.getContext(), 40);
        // The height keeps a 9:5 ratio to the width, but the integer division runs first: a 1080
        // px screen at 3x density gives width 960 and height 960 / 9 * 5 = 106 * 5 = 530.
        largeLp.height = (activity.getAppliction().getScreenWidth() - AQUtility.dip2pixel(activity.getContext(), 40)) / 9 * 5;

        activityImage.setOnClickListener(new WebLinkClickListener(this, activity, url));
        closeImage.setOnClickListener(new DialogDismissListener(this));

        // path is appended to the application's extra-info prefix as is, so any separator between
        // them must already be in one of the two strings.
        activityImage.setImageURI(Uri.parse(activity.getAppliction().getExtraInfo() + path));
        setCancelable(false);
    }

    private SimpleDraweeView activityImage;
    private ImageView closeImage;
}
