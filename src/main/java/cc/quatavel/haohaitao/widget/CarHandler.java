/*
 * Handler that turns each message into one step of a CarHorizontalAddSub: plus while addPressed,
 * minus while subPressed, with add checked first.
 */
package cc.quatavel.haohaitao.widget;

import android.os.Handler;
import android.os.Message;

class CarHandler extends Handler {
    final CarHorizontalAddSub owner;

    CarHandler(CarHorizontalAddSub owner) {
        this.owner = owner;
    }

    public void handleMessage(Message message) {
        if(this.owner.addPressed) {
            this.owner.increaseValue();
        } else if(this.owner.subPressed) {
            this.owner.decreaseValue();
        }

    }
}
