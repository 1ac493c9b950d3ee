/*
 * A horizontal quantity stepper: two buttons change an integer count bounded by intMin and intMax,
 * the count is shown in an EditText, and each button image turns grey at its limit. onTouch
 * changes the value on ACTION_DOWN. On ACTION_UP it sets needsSync and, when a DelayListener is
 * set, starts a CarDelayThread unless one is already repeating. A SimpleCallback is told about
 * presses, and a LimitCallback about attempts past a limit. The constructor must inflate and bind
 * the views before any other method touches them.
 */
package cc.quatavel.haohaitao.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cc.quatavel.haohaitao.R;

import com.obsatia.mylibrary.util.VersionAdapterUtil;

/**
 * 横版内外显示购物车数量加减控件
 */
public class CarHorizontalAddSub extends LinearLayout implements View.OnTouchListener {
	private Button addButton, decrease;
	private EditText editText;// 显示内容

	private SimpleCallback changeListener;// 增减监听器
	private LimitCallback extremeListener;// 临界值监听器

	DelayListener delayListener;// 异步信号
	/**
	 * The count itself; within this class only setText, increaseValue and decreaseValue write it.
	 */
	int value = 0;
	/**
	 * Defaults allow 0 to 99; the setters redraw the buttons but do not clamp the current value.
	 */
	private int intMax = 99, intMin = 0;
	int lastValue;// 变化前的值
	int nowValue;// 当前值

	public final int layoutMode = 1;
	int needsSync = 0;// 需要发送同步信息
	private Handler handler;
	private long lastTime = 0, delayMillis = 300;
	private int tickCount = 0;
	boolean addPressed = false, subPressed = false;
	boolean repeating = false;

	public CarHorizontalAddSub(Context context, AttributeSet attrs) {
		super(context, attrs);
		handler = new CarHandler(this);
		LayoutInflater.from(context).inflate(R.layout.car_horizontal_add_sub,
				this, true);
		
			addButton = (Button) findViewById(R.id.btn_add);
			decrease = (Button) findViewById(R.id.btn_sub);
			editText = (EditText) findViewById(R.id.tv_value);

			addButton.setOnTouchListener(this);
			decrease.setOnTouchListener(this);

		// Draws the buttons for the starting value 0, so with the default intMin of 0 the sub
		// button starts grey.
		refreshButtons();
		editText.addTextChangedListener(new ValueWatcher(this));
	}

	/** 增加数量 */
	final void increaseValue() {
		lastValue = value;
		// At or above the maximum the value stays and the limit callback fires, but the display is
		// still rewritten; e.g. with intMax 99 and value 99 the text is set to '99' again.
		if (value >= intMax) {
			if (extremeListener != null) {
				extremeListener.showLimitToast();
			}
		} else {
			value++;
		}
		updateDisplay();
	}

	/** 减少数量 */
	final void decreaseValue() {
		lastValue = value;
		// Only an exact match with intMin stops the decrement; then canIncrement is called and,
		// unlike the add path, the display is left untouched.
		if (value == intMin) {
			if (extremeListener != null) {
				extremeListener.canIncrement();
			}
		} else {
			value--;
			updateDisplay();
		}
	}

	/** 更新显示 */
	private void updateDisplay() {
		// Setting the text also notifies the ValueWatcher added in the constructor.
		editText.setText(value + "");
		refreshButtons();
	}

	/** 刷新 */
	public void refreshButtons() {
		// Each button goes grey at its own limit: with intMax 5, value 5 greys the add button;
		// value 0 with intMin 0 greys the sub button.
		if (value >= intMax) {
			 VersionAdapterUtil.setBackground(getResources().getDrawable(
			 R.drawable.car_add_grey), addButton);
		} else {
			 VersionAdapterUtil.setBackground(getResources().getDrawable(
			 R.drawable.car_add_black), addButton);
		}
		if (value <= intMin) {
			
			 VersionAdapterUtil.setBackground(getResources().getDrawable(
			 R.drawable.car_sub_grey), decrease);
		} else {
			 VersionAdapterUtil.setBackground(getResources().getDrawable(
			 R.drawable.car_sub_black), decrease);
		}

	}

	public EditText getEditText() {
		return editText;
	}

	/** 获取max */
	public int getIntMax() {
		return intMax;
	}

	/** 获取min */
	public int getIntMin() {
		return intMin;
	}

	/** 获取当前值 */
	public int getNowValue() {
		return nowValue;
	}

	/** 获取EditText的值 */
	public int getText() {
		// Returns the stored count, not a parse of what the EditText holds.
		return value;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v.getId() == R.id.btn_add) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				addPressed = true;
				increaseValue();// 增加数量
				// For add, the change callback runs on press, right after the increment, even when
				// the maximum refused it.
				if (changeListener != null) {
					changeListener.onAction();
				}
			}else if(event.getAction() == MotionEvent.ACTION_UP){
				addPressed = false;
				if(delayListener!= null){
					// The flags are set before any thread starts. No new CarDelayThread starts while
					// repeating is true.
					needsSync = 1;
					if (!repeating) {
						repeating = true;
						new CarDelayThread(this).start();
					}
				}
			}
		} else if (v.getId() == R.id.btn_sub) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				subPressed = true;
				decreaseValue();// 减少数量
			}else if(event.getAction() == MotionEvent.ACTION_UP){
				subPressed = false;
				// For sub, the change callback waits for release instead of running on press.
				if (changeListener != null) {
					changeListener.onAction();
				}
				if(delayListener != null){
					needsSync = 1;
					if (!repeating) {
						repeating = true;
						new CarDelayThread(this).start();
					}
				}
			}
		}
		// Returning false leaves the event unconsumed, so the buttons' own touch handling still
		// runs.
		return false;
	}

	/** 设置数量变化时，简单操作回调函数 */
	public void setChangleListener(SimpleCallback listener) {
		changeListener = listener;
	}

	/** 设置延时监听器 */
	public void setDelayListener(DelayListener listen) {
		this.delayListener = listen;
	}

	/** 设置监听 */
	public void setEditClickListener(OnClickListener listener) {
		editText.setOnClickListener(listener);
	}

	/** 设置内容框是否可以输入 */
	public void setEditEnable(boolean isEdit) {
		// Only disabling works: dropping the key listener stops typing, and passing true changes
		// nothing.
		if (!isEdit) {
			editText.setKeyListener(null);
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Only the two buttons change; super.setEnabled is not called, so the layout and the
		// EditText keep their state.
		addButton.setEnabled(enabled);
		decrease.setEnabled(enabled);
	}

	/**
	 * 设置添加与减少时达到界限的监听操作
	 * 
	 * @param listener
	 */
	public void setExtremeListener(LimitCallback listener) {
		extremeListener = listener;
	}

	/** 设置上限 */
	public void setIntMax(int max) {
		// The new limit only redraws the buttons; a value already past it is kept until the next
		// press.
		intMax = max;
		refreshButtons();
	}

	/** 设置下限 */
	public void setIntMin(int min) {
		intMin = min;
		refreshButtons();
	}

	/** 设置内容框文字 */
	public void setText(int i) {
		// Negative input becomes 0, e.g. setText(-3) shows '0'; values above intMax are stored as
		// given.
		if (i >= 0) {
			value = i;
		} else if (i < 0) {
			value = 0;
		}
		editText.setText(value + "");
		refreshButtons();
	}

}
