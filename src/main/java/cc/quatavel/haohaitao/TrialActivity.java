/*
 * Shows the trial layout with the title bar hidden, and wires the layout's button to a
 * CloseClickListener bound to this activity.
 */
package cc.quatavel.haohaitao;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

/**
 * 试用
 *
 */
public class TrialActivity extends BaseActivity {

	@Override
	@SuppressLint("SimpleDateFormat")
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trial); 
		
        setTitleVisible(View.GONE);
        aq.id(R.id.btn).clicked(new CloseClickListener(this));
	}
}
