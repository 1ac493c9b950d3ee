/*
 * Handles the sure button of the re-login dialog built by NetResponseCallback. It opens the login
 * screen with re-login extras, closes the dialog, and clears the application's enabled flag.
 */
package cc.quatavel.haohaitao;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.person.LoginActivity;
import cc.quatavel.haohaitao.popup.ConfirmDialog;

class ReLoginClickListener implements View.OnClickListener {
    final NetResponseCallback parentCallback;
    private final ConfirmDialog dialog;

    ReLoginClickListener(NetResponseCallback netresponsecallback, ConfirmDialog confirmdialog) {
        super();
        parentCallback = netresponsecallback;
        dialog = confirmdialog;
    }

    public void onClick(View view) {
        Intent intent = new Intent(parentCallback.activity.context, LoginActivity.class);
        intent.putExtra("cc.quatavel.haohaitaotype", "cc.quatavel.haohaitaorelogin");
        intent.putExtra("cc.quatavel.haohaitaojump.home", "");
        parentCallback.activity.startActivity(intent);
        dialog.closeDialog();
        // Cleared last, after the dialog closes. Until then, the guard in NetResponseCallback
        // keeps a second re-login dialog from opening.
        parentCallback.activity.application.setEnabled(false);
    }
}
