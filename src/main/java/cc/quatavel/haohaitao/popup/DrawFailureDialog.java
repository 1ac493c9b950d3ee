/*
 * Shows a title-less, translucent failure dialog with the caller's message; its close button
 * dismisses it through FailureDialogClickListener.
 */
package cc.quatavel.haohaitao.popup;

import android.content.Context;
import android.util.TypedValue;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;

import com.obsatia.mylibrary.dialog.BaseDialog;

public class DrawFailureDialog extends BaseDialog {

    public void showFailure(Context context, String message) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        headInit(context, R.layout.octopus_draw_failure, R.style.translucent);

        messageText = (TextView) view.findViewById(R.id.tv_message);
        retryText = (TextView) view.findViewById(R.id.tv_try_again);
        closeButton = (ImageButton) view.findViewById(R.id.btn_close);

        closeButton.setOnClickListener(new FailureDialogClickListener(this));

        messageText.setText(message);
        // Sizes are in dip, which scale with screen density but ignore the user's font-size
        // setting: 25 for the retry text and 18 for the message.
        retryText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
    }

    private TextView retryText;
    private ImageButton closeButton;
    private TextView messageText;
}
