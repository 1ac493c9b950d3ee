/*
 * Confirm button of the re-login dialog built by AjaxResponseCallback. It opens LoginActivity with
 * the type and jump extras, closes the fragment's dialog and clears the application's enabled flag
 * so a later token error can show the dialog again.
 */
package cc.quatavel.haohaitao;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.person.LoginActivity;

class ReLoginClickListener2 implements android.view.View.OnClickListener{
    final AjaxResponseCallback parent;

    ReLoginClickListener2(AjaxResponseCallback ajaxResponseCallback) {
        this.parent=ajaxResponseCallback;
    }

    @Override
    public void onClick(View view) {
        Intent mIntent = new Intent(parent.fragment.context, LoginActivity.class);
        mIntent.putExtra("cc.quatavel.haohaitaotype","cc.quatavel.haohaitaorelogin");
        mIntent.putExtra("cc.quatavel.haohaitaojump.home","");
        parent.fragment.startActivity(mIntent);
        parent.fragment.reLoginDlg.closeDialog();
        parent.fragment.application.setEnabled(false);
    }
}
