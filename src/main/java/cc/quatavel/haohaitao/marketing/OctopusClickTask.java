/*
 * Handles a tap on the floating octopus. It hides the view and resets the game clock and state to
 * waiting, then opens the login screen when the user id is empty, or otherwise asks the server for
 * a draw via startGame.
 */
package cc.quatavel.haohaitao.marketing;

import android.content.Context;
import android.content.Intent;

import cc.quatavel.haohaitao.activity.person.LoginActivity;

class OctopusClickTask implements Runnable {

    final OctopusClickListener listener;
    private final Context context;

    OctopusClickTask(OctopusClickListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void run() {

        // 隐藏
        listener.octopusView.hide();
        // Resetting gameTime and state stops OctopusTimerThread from counting this appearance
        // further and puts it back in its waiting phase.
        listener.octopusView.gameTime = 0;
        listener.octopusView.state = 0;

        if (listener.octopusView.base.getAppliction().getUserInfo().getId().equals("")) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        } else {
            listener.octopusView.startGame();
        }
    }
}
