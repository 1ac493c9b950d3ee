/*
 * An ImageView shown as a floating toast-type window over the app, running a timed tap game. Other
 * classes in the package read and write its package-visible fields directly. OctopusTimerThread
 * runs the clock and calls show and hide; OctopusShowTask and OctopusHideTask add and remove the
 * window; OctopusClickTask reacts to taps; OctopusResultCallback reports the draw and may call
 * stopTimer. startTime, endTime and nowTime default to 0, which fails the timer's window check on
 * every tick, so callers must set them and call startTimer before the octopus can appear.
 */
package cc.quatavel.haohaitao.marketing;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import cc.quatavel.haohaitao.BaseView;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.OctopusGameResult;

import com.androidquery.util.AQUtility;

import java.util.Map;

public class OctopusView extends ImageView {

    // 是否正在游戏
    private final int STATE_ING = 1;

    // 是否未进行游戏
    private final int STATE_NOT = 0;

    // 游戏时间
    private final int GAME_TIME = 5000;

    // 时间间隔
    private final int TIEM_VINTERVAL = 30000;

    // 开始的间隔时间
    private final int START_TIME_DEFAULT = 50000;

    // 控制边界
    private int controlledSpace = 20;

    // 是否显示
    boolean shown = false;

    /**
     * Shared layout for the floating window. initWindow sets type, flags and gravity once, and
     * OctopusShowTask rewrites x and y on every appearance.
     */
    WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();

    /**
     * Obtained from the application context in initWindow. OctopusShowTask adds this view to it
     * and OctopusHideTask removes it.
     */
    WindowManager windowManager;

    /**
     * Supplies the request parameters, progress dialog and ajax call for startGame, the user info
     * for OctopusClickTask, and the context for the timer thread's foreground checks.
     */
    BaseView base;

    // 位置
    private float viewX;
    private float viewY;

    // 触摸位置
    private float touchX;
    private float touchY;

    // 起始位置
    private int startX;
    private int startY;

    // 屏幕的宽度
    int screenWidth;

    // 屏幕的高度
    int screenHeight;

    /**
     * The context passed to initWindow. OctopusResultCallback shows its dialogs on it, getToken
     * returns it, and setToken replaces it together with base.
     */
    Context hostContext;

    // 开始游戏的时间
    long startTime;

    // 结束游戏的时间
    long endTime;

    // 游戏的现在时间
    long nowTime;

    // 是否在计时
    boolean timing = true;

    // 当前的间隔时间
    int intervalTime = 0;

    // 游戏的时间
    int gameTime = 0;

    // 下次间隔时间
    int intervalTimeLength = START_TIME_DEFAULT;

    // 当前的状态
    int state = 0;

    // 当前游戏的次数
    int gameNumber = 1;

    // 是否开始定时器
    boolean active = false;

    // 组合动画
    int[] octopus = {
            R.drawable.octoups_applaudy, R.drawable.octoups_move,
            R.drawable.octoups_shy, R.drawable.octoups_struggle
    };

    /**
     * The view is built on base's context and fully set up by initWindow, but nothing appears
     * until the startTimer thread calls show.
     */
    public OctopusView(BaseView base) {
        super(base.getContext());
        this.base = base;
        initWindow(base.getContext());
    }

    /**
     * Sends the draw request with only base's basic parameters and shows a progress dialog, which
     * OctopusResultCallback dismisses on either outcome.
     */
    final void startGame() {
        Map param = base.getBasicParam();
        base.progressDialogShow();
        base.ajax("mobileGame!luckOctopusHaunt.do", param, true, OctopusGameResult.class, new OctopusResultCallback(this));
    }

    /**
     * Clears shown at once, so repeated calls before the task runs post at most one
     * OctopusHideTask. The timer calls this every tick outside the game window, and the check
     * keeps those calls from posting removals for a view that is not shown.
     */
    public void hide() {
        if (shown) {
            shown = false;
            AQUtility.post(new OctopusHideTask(this));
        }
    }

    public void initWindow(Context context) {
        windowManager = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);

        // 获取屏幕分辨率大小
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;

        screenHeight = metrics.heightPixels;

        // A toast-type window with not-focusable and not-touch-modal flags never takes key focus
        // and passes touches outside its bounds to the windows behind it.
        windowParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        windowParams.format = PixelFormat.RGBA_8888;
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        // With LEFT|TOP gravity, x and y are offsets from the top-left corner. The starting y is
        // half the screen height (for example 1920 gives 960), but OctopusShowTask replaces both
        // before each add.
        windowParams.gravity = Gravity.LEFT | Gravity.TOP;
        windowParams.x = 0;
        windowParams.y = screenHeight >> 1;
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // The click listener is attached once here, with the same context that is stored in
        // hostContext.
        setOnClickListener(new OctopusClickListener(this, context));
        hostContext = context;
    }

    /**
     * Does nothing while shown is true; otherwise it posts OctopusShowTask, which sets shown when
     * it adds the view.
     */
    public void show() {
        if (shown) {
            return;
        } else {
            AQUtility.post(new OctopusShowTask(this));
        }
    }

    /**
     * The active check means repeated calls while the loop runs start only one OctopusTimerThread.
     */
    public void startTimer() {
        if (active) {
            return;
        } else {
            active = true;
            new OctopusTimerThread(this).start();
        }
    }

    /**
     * Only clears active. The thread sees this at its next loop check, up to about a second later,
     * and nothing is hidden here.
     */
    public void stopTimer() {
        active = false;
    }

    public BaseView getBase() {
        return base;
    }

    public int getControlledSpace() {
        return controlledSpace;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getGAME_TIME() {
        return GAME_TIME;
    }

    public int getGameTime() {
        return gameTime;
    }

    public int getGamenNumber() {
        return gameNumber;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public int getIntervalTimeLength() {
        return intervalTimeLength;
    }

    public long getNowTime() {
        return nowTime;
    }

    public int[] getOctopus() {
        return octopus;
    }

    public int getSTART_TIME_DEFAULT() {
        return START_TIME_DEFAULT;
    }

    public int getSTATE_ING() {
        return STATE_ING;
    }

    public int getSTATE_NOT() {
        return STATE_NOT;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStartX() {
        return startX;
    }

    public int getStartY() {
        return startY;
    }

    public int getState() {
        return state;
    }

    public int getTIEM_VINTERVAL() {
        return TIEM_VINTERVAL;
    }

    /**
     * Returns the host context; setToken takes a BaseView and sets both hostContext and base from
     * it.
     */
    public Context getToken() {
        return hostContext;
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }

    public WindowManager.LayoutParams getWindowManagerParams() {
        return windowParams;
    }

    /**
     * getX, getY, setX and setY are overridden to read and write viewX and viewY, so they do not
     * move the view; the window's position comes from windowParams.
     */
    @Override
    public float getX() {
        return viewX;
    }

    @Override
    public float getY() {
        return viewY;
    }

    public float getmTouchX() {
        return touchX;
    }

    public float getmTouchY() {
        return touchY;
    }

    /**
     * Writes active without starting a thread. Because startTimer checks this flag, setting true
     * here makes a later startTimer return without starting one.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    public void setBase(BaseView base) {
        this.base = base;
    }

    public void setControlledSpace(int controlledSpace) {
        this.controlledSpace = controlledSpace;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGameTime(int gameTime) {
        this.gameTime = gameTime;
    }

    public void setGamenNumber(int gamenNumber) {
        this.gameNumber = gamenNumber;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setIntervalTimeLength(int intervalTimeLength) {
        this.intervalTimeLength = intervalTimeLength;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public void setOctopus(int[] octopus) {
        this.octopus = octopus;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    /**
     * show and hide decide from shown alone whether to post their tasks, so writing it here
     * changes which of them acts.
     */
    public void setShow(boolean show) {
        this.shown = show;
    }

    /**
     * startTime, endTime and nowTime use the same unit as the timer's 1000 ms ticks. The timer
     * compares nowTime against both bounds inclusively.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStartX(int startX) {
        this.startX = startX;
    }

    public void setStartY(int startY) {
        this.startY = startY;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * With timing false, every timer tick takes the hide branch and leaves state and the counters
     * unchanged.
     */
    public void setTiming(boolean timing) {
        this.timing = timing;
    }

    public void setToken(BaseView base) {
        this.hostContext = base.getContext();
        this.base = base;
    }

    public void setWindowManager(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    public void setWindowManagerParams(WindowManager.LayoutParams windowParams) {
        this.windowParams = windowParams;
    }

    @Override
    public void setX(float viewX) {
        this.viewX = viewX;
    }

    @Override
    public void setY(float viewY) {
        this.viewY = viewY;
    }

    public void setmTouchX(float mTouchX) {
        this.touchX = mTouchX;
    }

    public void setmTouchY(float mTouchY) {
        this.touchY = mTouchY;
    }
}
