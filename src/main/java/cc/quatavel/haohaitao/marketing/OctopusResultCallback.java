/*
 * Handles the server's reply to the octopus draw started by OctopusView.startGame. Both paths
 * first dismiss the progress dialog. Success shows a win or loss dialog on the view's host context
 * and stops the timer when the result is disabled. Failure shows a fixed dialog unless the message
 * is the token error, and stops the timer on code 1004. Responses are cast to OctopusGameResult.
 */
package cc.quatavel.haohaitao.marketing;

import cc.quatavel.haohaitao.popup.DrawFailureDialog;
import cc.quatavel.haohaitao.popup.DrawSuccessDialog;
import cc.quatavel.haohaitao.define.OctopusGameResult;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class OctopusResultCallback implements NetCallback {

    final OctopusView octopusView;

    OctopusResultCallback(OctopusView octopusView) {
        this.octopusView = octopusView;
    }

    public boolean handleResult(String url, OctopusGameResult result, AjaxStatus status) {
        octopusView.base.progressDialogDissmiss();
        // Luck 1 shows the prize dialog with the price as text; any other value shows the server's
        // luck message in the failure dialog.
        if (result.getLuck() == 1) {
            DrawSuccessDialog dialog = new DrawSuccessDialog();
            dialog.showSuccess(octopusView.hostContext, result.getPrice() + "");
            dialog.showDialog();
        } else {
            DrawFailureDialog dialog = new DrawFailureDialog();
            dialog.showFailure(octopusView.hostContext, result.getLuckMessage());
            dialog.showDialog();
        }

        // Disabled 1 sets active to false. OctopusTimerThread then leaves its loop at its next
        // check, and the octopus stops appearing until startTimer runs again.
        if (result.getDisabled() == 1) {
            octopusView.stopTimer();
        }

        return false;
    }

    public boolean handleError(String url, OctopusGameResult result, AjaxStatus status) {
        octopusView.base.progressDialogDissmiss();
        // A message equal to the token-error text gets no dialog and no timer change. Every other
        // error shows the fixed consolation dialog, and code 1004 also stops the timer.
        if (!result.getMessage().equals("token值错误")) {
            if (result.getErrorCode().equals("1004")) {
                octopusView.stopTimer();
            }
            DrawFailureDialog dialog = new DrawFailureDialog();
            dialog.showFailure(octopusView.hostContext, "好可惜,被别人抽走了");
            dialog.showDialog();
        }

        return false;
    }

    @Override
    public boolean failure(String url, Object object, AjaxStatus status) {
        return handleError(url, (OctopusGameResult) object, status);
    }

    @Override
    public boolean success(String url, Object object, AjaxStatus status) {
        return handleResult(url, (OctopusGameResult) object, status);
    }
}
