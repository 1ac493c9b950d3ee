/*
 * Plus/minus counter widget. Touches on the add and sub buttons move value within intMin..intMax,
 * redraw the text, and grey out whichever button sits exactly on a bound. Presses past a bound go
 * to the extreme listener instead. On each button release the change listener fires; when a delay
 * listener is set, a HorizontalDelayThread is also started unless delaying is already true.
 */
package cc.quatavel.haohaitao.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;

import com.obsatia.mylibrary.util.VersionAdapterUtil;

public class HorizontalAddSub  extends LinearLayout  implements View.OnTouchListener{
	int value = 0;
	private Button addButton;
	private Button subButton;
	private  TextView valueText;
	/**
	 * Default bounds are 0 and 99. setIntMax and setIntMin each drag the other bound along when
	 * they would cross, so intMin never exceeds intMax after either setter.
	 */
	private int intMax = 99;
	private int intMin = 0;
	public final int step = 1;
	private ActionCallback extremeListener;
	private SimpleCallback changeListener;
	DelayListener delayListener;
	/**
	 * Holds value as it was just before the most recent increase or decrease.
	 */
	int lastValue = 0;
	boolean addPressed = false;
	boolean subPressed = false;
	/**
	 * Set to 1 on every button release while a delay listener is present.
	 */
	int  delayPending = 0;
	boolean delaying = false;
	private Handler handler = new HorizontalAddSubHandler(this);
	

	public HorizontalAddSub(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.horizontal_add_sub, this, true);
		addButton = (Button) findViewById(R.id.btn_add);
		subButton = (Button) findViewById(R.id.btn_sub);
		valueText= (TextView) findViewById(R.id.tv_value);
		addButton.setOnTouchListener(this);
		subButton.setOnTouchListener(this);		
		updateButtons();
	}
	
	final void increase(){
		lastValue = value;
		// At the maximum the press fires onConfirm and value stays put: with intMax 99 and value
		// 99, the text is rewritten as 99 and the add button stays grey.
		if(value == intMax){
			if(extremeListener != null){
				extremeListener.onConfirm();
			}
			value = intMax;
		}else{
			value++;
		}
		updateText();
		
	}
	
	final void decrease(){
		lastValue = value;
		// At or below the minimum (setText may show 0 under a minimum of 1), every press fires
		// onCancel and neither the value nor the text changes.
		if(value <= intMin){
			if(extremeListener != null){
				extremeListener.onCancel();
			}
		}else{
			value--;
			updateText();
		}
	}
	
	private void updateText(){
		valueText.setText(value +"");
		updateButtons();
	}
	
	public void updateButtons(){
		if(value == intMax){
			VersionAdapterUtil.setBackground(getResources().getDrawable(R.drawable.add_grey),addButton);
		}else{
			VersionAdapterUtil.setBackground(getResources().getDrawable(R.drawable.add_black),addButton);
		}
		
		// Exact equality is used, so a value below intMin (reachable through setText) leaves the
		// sub button black.
		if(value == intMin){
			VersionAdapterUtil.setBackground(getResources().getDrawable(R.drawable.sub_grey),subButton);
		}else{
			VersionAdapterUtil.setBackground(getResources().getDrawable(R.drawable.sub_black), subButton);
		}
		
	}
	
	public int getIntMax() {
		return intMax;
	}

	public int getIntMin() {
		return intMin;
	}

	public int getText() {
		return value;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if(view.getId() == R.id.btn_add){
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				addPressed = true;
				increase();
			}else
			if(event.getAction() == MotionEvent.ACTION_UP){
				addPressed = false;
				if(changeListener != null){
					changeListener.onAction();
				}
				if(delayListener != null){
					delayPending = 1;
					if(!delaying){
						// A thread starts only while delaying is false, so a release during an
						// active delay just sets delayPending again.
						new HorizontalDelayThread(this).start();
					}
				}
			}
		}else if(view.getId() == R.id.btn_sub){
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				subPressed = true;
				decrease();
			}else
			if(event.getAction() == MotionEvent.ACTION_UP){
				subPressed = false;
				if(changeListener != null){
					changeListener.onAction();
				}
				if(delayListener != null){
					delayPending = 1;
					if(!delaying){
						new HorizontalDelayThread(this).start();
					}
				}
			}
		}
		// Returning false leaves the buttons' own touch handling, such as pressed-state drawing,
		// in place.
		return false;
	}
	
	public void setChangleListener(SimpleCallback callback){
		changeListener = callback;
	}
	
	public void setDelayListener( DelayListener delayListener){
		this.delayListener = delayListener;
	}
	
	public void setExtremeListener( ActionCallback callback){
		extremeListener = callback;
	}
	
	public void setIntMax(int max){
		intMax = max;
		if(value > max){
			value = max;
			updateText();
		}
		if(max < intMin){
			intMin = max;
		}
		updateButtons();
	}
	
	public void setIntMin(int min){
		intMin = min;
		// A value under the new minimum is raised to it: with value 2, setIntMin(5) sets value to
		// 5 and redraws the text.
		if(value <min){
			value = min;
			updateText();
		}
		if(intMax < min){
			intMax = min;
		}
		updateButtons();		
	}
	
	public void setText(int value){
		// Clamps above to intMax but below to 0 rather than to intMin.
		if(value > intMax){
			this.value = intMax;
		}else if(value >= 0){
			this.value = value;
		}else
		if(value < 0){
			this.value  = 0;
		}
		valueText.setText(this.value+"");
		updateButtons();
	}

	public void setValueClickListener( OnClickListener listener){
		valueText.setOnClickListener(listener);
	}

}
