/*
 * Handler that applies one step per message to a HorizontalAddSub: increase while addPressed, else
 * decrease while subPressed, so add wins if both are set.
 */
package cc.quatavel.haohaitao.widget;

import android.os.Handler;
import android.os.Message;

class HorizontalAddSubHandler extends Handler {
    final HorizontalAddSub owner;

    HorizontalAddSubHandler(HorizontalAddSub owner) {
        this.owner = owner;
    }

    public void handleMessage(Message message) {
        if(this.owner.addPressed) {
            this.owner.increase();
        } else if(this.owner.subPressed) {
            this.owner.decrease();
        }

    }
}
