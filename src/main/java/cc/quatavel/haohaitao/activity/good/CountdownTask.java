/*
 * Counts down the screen's cart-toast delay in one-second sleeps, then posts a hide task if
 * carToastHidden is still set.
 */
package cc.quatavel.haohaitao.activity.good;

import com.androidquery.util.AQUtility;

class CountdownTask implements Runnable {
    final GoodsDetailActivity activity;

    CountdownTask(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.carToastHidden = true;
        while (this.activity.carToastDelay > 0L) {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // A full second is taken even after an interrupt; 2500 ms ends after three passes.
            this.activity.carToastDelay -= 1000L;
        }
        if (this.activity.carToastHidden) {
            AQUtility.post(new CountdownExpiryTask(this));
        }
    }
}
