/*
 * Removes the octopus from the window manager and clears its shown flag; OctopusView.hide posts
 * this task only while shown is true.
 */
package cc.quatavel.haohaitao.marketing;

class OctopusHideTask implements Runnable {
    final OctopusView octopusView;

    OctopusHideTask(OctopusView octopusView) {
        this.octopusView = octopusView;
    }

    @Override
    public void run() {
        octopusView.shown = false;
        octopusView.windowManager.removeView(octopusView);
    }
}
