/*
 * Receives JPush tag and alias results and discards them; the code, alias and tag set are never
 * inspected.
 */
package cc.quatavel.haohaitao;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class TagAliasListener implements TagAliasCallback {
    final BaseActivity activity;

    TagAliasListener(BaseActivity baseactivity) {
        super();
        activity = baseactivity;
    }

    public void gotResult(int i, String s, Set set) {
    }
}
