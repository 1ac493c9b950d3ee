/*
 * Shows a fixed set of welcome pages held as children of a MyScrollLayout, with one radio-button
 * dot per page. The layout's view-change callback and view clicks both go through
 * setCurrentIndicator, which keeps currentPage and the checked dot in step. Clicks also scroll to
 * the tapped page. The login button is handled by EnterMainClickListener.
 */
package cc.quatavel.haohaitao;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.androidquery.util.AQUtility;
import com.obsatia.mylibrary.widget.scrolllayout.MyScrollLayout;
import com.obsatia.mylibrary.widget.scrolllayout.OnViewChangeListener;

public class FirstActivity extends BaseActivity implements View.OnClickListener,OnViewChangeListener {
	private MyScrollLayout scrollLayout;
	private RadioGroup indicatorGroup;
	private RadioButton[] indicators;
	private int currentPage;
	private int pageCount;
	private Button loginButton;

	/**
	 * pageCount comes from the scroll layout's child count, so the number of dots follows the
	 * layout file. At least one child is required because indicators[0] is checked afterward.
	 */
	private void initViews(){

		indicatorGroup = (RadioGroup) findViewById(R.id.rg_ad);
		loginButton = (Button) findViewById(R.id.first_login_btn);
		loginButton.setOnClickListener(new EnterMainClickListener(this));
		scrollLayout = (MyScrollLayout) findViewById(R.id.ScrollLayout);
		pageCount = scrollLayout.getChildCount();
		indicators = new RadioButton[pageCount];
		for (int i = 0; i < pageCount; i++) {
			indicators[i] = new RadioButton(this);
			indicators[i].setButtonDrawable(getResources().getDrawable(R.drawable.loading_point));
			indicatorGroup.addView(indicators[i]);
			RadioGroup.LayoutParams params =(RadioGroup.LayoutParams) indicators[i].getLayoutParams();
			params.leftMargin=AQUtility.dip2pixel(this, 15);
			params.rightMargin=AQUtility.dip2pixel(this, 15);
			indicators[i].setLayoutParams(params);
		}
		indicators[0].setChecked(true);
		currentPage = 0;
		scrollLayout.SetOnViewChangeListener(this);
	}


	private void setCurrentIndicator(int position){
		// Positions outside 0 to pageCount-1 and the page already current are ignored. Checking a
		// button inside the RadioGroup unchecks the previous one, so only one dot stays set.
		if (position < 0 || position > pageCount - 1 || currentPage == position) {
			return;	
		}
		indicators[position].setChecked(true);
		currentPage = position;
	}

	
	@Override
	public void OnViewChange(int position) {
		setCurrentIndicator(position);
	}

	@Override
	public void onClick(View v) {
		// The clicked view's tag must be an Integer page index. A null tag fails when it is
		// unboxed.
		int tag = (Integer) v.getTag();
		setCurrentIndicator(tag);
		scrollLayout.snapToScreen(tag);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.first);
		// 隐藏标题
		setTitleVisible(View.GONE);
		
		initViews();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		hideFlow();
	}
}
