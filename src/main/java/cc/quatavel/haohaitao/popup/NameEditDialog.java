/*
 * Dialog for changing the user's nickname. It shows the current nickname as a hint, labels the
 * confirm button "更新" and raises the keyboard shortly after opening. Callers read the typed value
 * through getName.
 */
package cc.quatavel.haohaitao.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;

import com.androidquery.util.AQUtility;
import com.obsatia.mylibrary.dialog.BaseDialog;

public class NameEditDialog extends BaseDialog {

    @SuppressLint("NewApi")
    public void initDialog(BaseActivity activity) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        headInit(activity, R.layout.name_dialog);

        // Both buttons are looked up before bottomInit is called and before the activity is
        // stored.
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        bottomInit();

        this.activity = activity;

        nameEdit = (EditText) view.findViewById(R.id.edt_name);
        btnConfirm.setText("更新");
        nameEdit.setHint(this.activity.application.getUserInfo().getNickName());
        // The focus step is posted 500 ms later, so it runs after initDialog has returned;
        // ShowKeyboardRunnable then calls requestNameFocus.
        AQUtility.postDelayed(new ShowKeyboardRunnable(this), 500);
    }

    public void requestNameFocus() {
        nameEdit.setFocusable(true);
        nameEdit.setFocusableInTouchMode(true);
        nameEdit.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) nameEdit.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(nameEdit, 0);
    }

    public String getName() {
        // Returns the typed text only, without the hint, so an untouched field gives an empty
        // string.
        return nameEdit.getText().toString();
    }

    private EditText nameEdit;
    private BaseActivity activity;
}
