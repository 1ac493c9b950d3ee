/*
 * Runs the background clock for the octopus game. While active, it wakes every second, advances
 * nowTime, and inside the startTime–endTime window drives a two-state cycle. In state 0 it counts
 * up to intervalTimeLength, then shows the octopus and switches to state 1. In state 1 it counts
 * five seconds of play, then hides the view and returns to state 0. Outside the window, when
 * timing is off, or when the app is not in the foreground, it hides the view. Clearing active ends
 * the loop.
 */
package cc.quatavel.haohaitao.marketing;

import com.obsatia.mylibrary.util.AppUtil;

class OctopusTimerThread extends Thread {

    final OctopusView octopusView;

    OctopusTimerThread(OctopusView octopusView) {
        this.octopusView = octopusView;
    }

    @Override
    public void run() {
        super.run();
        while (octopusView.active) {
            // 每隔一秒增加间隔数量
            try {
                // An interrupted sleep still falls through, and the tick still adds a full 1000 to
                // nowTime.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            octopusView.nowTime += 1000;

            if (octopusView.timing && octopusView.nowTime <= octopusView.endTime && octopusView.nowTime >= octopusView.startTime) {
                // 判断是何种状态
                switch (octopusView.state) {
                    // 未进行游戏
                    case 0:
                        // 进行增加
                        octopusView.intervalTime += 1000;
                        // The counters meet exactly because intervalTime steps by 1000 and
                        // intervalTimeLength grows by multiples of 30000 from 50000. Waits are
                        // 50000, then 80000 (plus 1×30000), then 140000 (plus 2×30000), then
                        // 230000.
                        if (octopusView.intervalTime == octopusView.intervalTimeLength) {
                            System.out.println("car");
                            // When the app is in the background the show is skipped, but the
                            // counters, gameNumber and state still advance as if the octopus had
                            // appeared.
                            if (AppUtil.isRunningForeground(octopusView.base.getContext())) {
                                octopusView.show();
                            }

                            octopusView.intervalTime = 0;
                            octopusView.intervalTimeLength = octopusView.intervalTimeLength + (octopusView.gameNumber * 30000);

                            // 游戏次数
                            octopusView.gameNumber++;

                            // 状态为游戏开始
                            octopusView.state = 1;
                        }
                        break;
                    // 正在游戏
                    case 1:
                        // 首先进行增加时间
                        octopusView.gameTime += 1000;

                        // 取消掉我们的界面
                        if (octopusView.gameTime == 5000) {
                            octopusView.hide();
                            octopusView.gameTime = 0;
                            // 状态为游戏等待
                            octopusView.state = 0;
                        }
                        break;
                }
            } else {
                // 停止 隐藏所有
                octopusView.hide();
            }

            // This check runs on every tick, whatever the state, so leaving the foreground removes
            // a visible octopus within about a second.
            if (!AppUtil.isRunningForeground(octopusView.base.getContext())) {
                octopusView.hide();
            }

        }
    }
}
