/*
 * Finishes RegisterActivity on click, so the screen below it in the task's back stack shows again.
 */
package cc.quatavel.haohaitao.activity.person;

import android.view.View;

/**
 * Closes RegisterActivity on click; nothing else runs.
 */
class RegisterLoginTextListener implements android.view.View.OnClickListener {
    final RegisterActivity activity;

    RegisterLoginTextListener(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
