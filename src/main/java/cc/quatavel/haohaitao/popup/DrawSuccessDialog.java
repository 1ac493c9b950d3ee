/*
 * Shows a title-less, translucent success dialog and writes the caller's message, as given, into
 * its price text view.
 */
package cc.quatavel.haohaitao.popup;

import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;

import com.obsatia.mylibrary.dialog.BaseDialog;

public class DrawSuccessDialog extends BaseDialog {

    public void showSuccess(Context context, String message) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        headInit(context, R.layout.octopus_draw_success, R.style.translucent);

        priceText = (TextView) view.findViewById(R.id.tv_price);
        priceText.setText(message);
    }

    private TextView priceText;
}
