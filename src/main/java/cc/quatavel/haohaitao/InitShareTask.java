/*
 * A runnable that shows the web screen's settings entry once share text has been set, and leaves
 * it as it was otherwise.
 */
package cc.quatavel.haohaitao;

import android.view.View;

class InitShareTask implements Runnable {
    final WebActivity activity;

    InitShareTask(WebActivity webactivity) {
        super();
        activity = webactivity;
    }

    /**
     * The settings entry is shown only for non-empty share text. A null shareText throws here.
     */
    public void run() {
        if(!activity.shareText.equals(""))
            activity.setSettingVisible(View.VISIBLE);
    }
}
