/*
 * Shows an integer between two bounds with add and subtract buttons inflated from a layout.
 * onTouch drives both buttons: a press calls add or sub, and every touch event on either button
 * notifies the instant listener. If a delay listener is set, each touch event also restarts a
 * two-second countdown. One FlagThread counts the shared intDelayTime down once per second and, at
 * zero, reports the latest before and after values from that background thread. Adding past the
 * maximum wraps to the minimum, while subtracting stops at the minimum.
 */
package com.obsatia.mylibrary.widget.addsub;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsatia.mylibrary.R;

/**
 * 文件名：HorizontalAddSub
 * 功能描述：横向的加减控件
 */
public class HorizontalAddSub extends LinearLayout implements View.OnTouchListener {

    /**
     * 控件相关
     */
    private Button btnAdd;   //添加按钮
    private Button btnSub;   //减少按钮
    private TextView tvValue;//值TextView

    /**
     * 值变量相关
     */
    int intValue = 0;       //当前值
    private int intMax = 99;//最大值
    private int intMin = 0; //最小值

    /**
     * 监听器相关
     */
    private AddSubListenner listenner;         //监听实时的变化
    AddSubDelayListenener delayListenener; //监听延迟指定时间的值变化
    /**
     * Seconds left before the delay listener fires; onTouch resets it to DELAY_MAX_TIME and
     * FlagThread lowers it once per second.
     */
    int intDelayTime = 0;    //值改变后隔多长时间触发值改变事件
    public final int DELAY_MAX_TIME = 2; //值改变后隔多长时间触发值改变事件
    /**
     * Value before the latest add or sub only, so the delay listener sees the last step, not the
     * start of a burst: from 5, two quick adds report 6 and 7.
     */
    int intBeforeValue = 0;

    /**
     * 其他控制变量
     */
    boolean blnAddLong = false;
    boolean blnSubLong = false;

    /**
     * Set in onTouch before starting FlagThread and cleared by FlagThread, so that at most one
     * countdown thread is started.
     */
    boolean blnThread = false;//标记是否有线程正在等待执行

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (blnAddLong) {
                add();
            } else if (blnSubLong) {
                sub();
            }

        }
    };


    public HorizontalAddSub(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.horizontal_add_sub, this, true);
        //初始化控件
        btnAdd = (Button) findViewById(R.id.btn_add);
        btnSub = (Button) findViewById(R.id.btn_sub);
        tvValue = (TextView) findViewById(R.id.tv_value);
        //绑定事件
        btnAdd.setOnTouchListener(this);
        btnSub.setOnTouchListener(this);
    }


    /**
     * 增加事件处理
     */
    final void add() {
        intBeforeValue = intValue;
        // With the default bounds 0 and 99, adding at 99 gives 0.
        if (intValue == intMax) {
            intValue = intMin;
        } else {
            intValue++;
        }
        update();
    }

    /**
     * 减少的事件处理
     */
    final void sub() {
        intBeforeValue = intValue;
        // At the minimum nothing changes and the text is not redrawn, so 0 stays 0.
        if (intValue != intMin) {
            intValue--;
            update();
        }
    }

    private void update() {
        tvValue.setText(intValue + "");
    }


    public int getIntMax() {
        return intMax;
    }

    public int getIntMin() {
        return intMin;
    }

    public int getText() {
        return intValue;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.btn_add) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                blnAddLong = true;
                add();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                blnAddLong = false;
            }
            if (listenner != null) {
                listenner.onChange();
            }
            // Any touch event, not only a press, restarts the two-second countdown, so the delay
            // listener fires about two seconds after the last touch; while blnThread is set no
            // second thread starts.
            if (delayListenener != null) {
                if(blnThread){//如果已经有一条线程在运行
                    intDelayTime = DELAY_MAX_TIME;
                }else{
                    intDelayTime = DELAY_MAX_TIME;
                    blnThread = true;
                    new FlagThread().start();
                }
            }
        } else if (v.getId() == R.id.btn_sub) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                blnSubLong = true;
                sub();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                blnSubLong = false;
            }
            if (listenner != null) {
                listenner.onChange();
            }
            if (delayListenener != null) {
                if(blnThread){//如果已经有一条线程在运行
                    intDelayTime = DELAY_MAX_TIME;
                }else{
                    intDelayTime = DELAY_MAX_TIME;
                    blnThread = true;
                    new FlagThread().start();
                }
            }
        }

        return false;


    }

    public void setChangleListener(AddSubListenner lis) {
        listenner = lis;
    }

    public void setDelayListener(AddSubDelayListenener lis) {
        delayListenener = lis;
    }

    public void setIntMax(int intMax) {
        this.intMax = intMax;
    }

    public void setIntMin(int intMin) {
        this.intMin = intMin;
        setText(intMin);
    }

    /**
     * Clamps to intMax above and to 0 below, not to intMin: with max 99, 150 shows 99 and -3 shows
     * 0.
     */
    public void setText(int intValue) {
        if (intValue > intMax) {
            this.intValue = intMax;
        } else if (intValue >= 0) {
            this.intValue = intValue;
        } else if (intValue < 0) {
            this.intValue = 0;
        }
        tvValue.setText(this.intValue + "");
    }


    /**
     * 包含指定时间的线程，用于延迟执行事件
     */
    private class FlagThread extends Thread {
        @Override
        public void run() {
            super.run();
            // Loops until onTouch stops resetting intDelayTime; each pass sleeps one second, and
            // an interruption skips that decrement.
            while (intDelayTime != 0) {
                try {
                    Thread.sleep(1000);
                    intDelayTime--;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            blnThread = false;
            // Runs on this worker thread, so a listener that updates views has to post back to the
            // UI thread.
            delayListenener.onChange(intBeforeValue,intValue);
        }
    }
}
