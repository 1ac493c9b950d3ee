/*
 * Posted when the cart-toast countdown ends; hides the toast unless the page is already destroyed.
 */
package cc.quatavel.haohaitao.activity.good;

class CountdownExpiryTask implements Runnable {
    final CountdownTask countdown;

    CountdownExpiryTask(CountdownTask countdown) {
        this.countdown = countdown;
    }

    @Override
    public void run() {
        if (!this.countdown.activity.pageDestroyed) {
            this.countdown.activity.hideCarToast();
        }
    }
}
