package cc.quatavel.haohaitao.activity.person;

import android.view.View;

/**
 * Closes RegisterActivity on click; nothing else runs.
 */
class RegisterBackClickListener implements android.view.View.OnClickListener {
    final RegisterActivity activity;

    RegisterBackClickListener(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
