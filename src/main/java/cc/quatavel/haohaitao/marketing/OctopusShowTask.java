/*
 * Puts the octopus on screen. It picks a random animation, starts it as the view's background,
 * places the window at a random spot and adds the view to the window manager. OctopusView.show
 * posts this task, and OctopusHideTask undoes the add.
 */
package cc.quatavel.haohaitao.marketing;

import android.graphics.drawable.AnimationDrawable;

import com.obsatia.mylibrary.util.VersionAdapterUtil;

import java.util.Random;

class OctopusShowTask implements Runnable {
    final OctopusView octopusView;

    OctopusShowTask(OctopusView octopusView) {
        this.octopusView = octopusView;
    }

    @Override
    public void run() {

        // 出现动画
        AnimationDrawable aniDrawable = null;

        Random random = new Random();
        // 随机计算出现动画的那个一个
        int type = random.nextInt(3);

        // 动画的设置

        aniDrawable = (AnimationDrawable) octopusView.getResources()
                .getDrawable(octopusView.octopus[type]);

        VersionAdapterUtil.setBackground(aniDrawable, octopusView);

        aniDrawable.start();

        // 计算出x和y

        octopusView.windowParams.x = (random.nextInt(octopusView.screenWidth))
                - octopusView.screenWidth / 4;

        octopusView.windowParams.y = random.nextInt(octopusView.screenHeight);

        // shown is set before addView, so a later show call sees true and posts no second add.
        octopusView.shown = true;

        octopusView.windowManager.addView(octopusView, octopusView.windowParams);

    }
}
