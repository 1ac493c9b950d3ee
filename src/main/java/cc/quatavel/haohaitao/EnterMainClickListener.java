/*
 * Click handler that opens TabActivity and then finishes FirstActivity, so going back from the tab
 * screen does not return to this screen.
 */
package cc.quatavel.haohaitao;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.home.TabActivity;

class EnterMainClickListener implements View.OnClickListener{
	final FirstActivity activity;
	EnterMainClickListener(FirstActivity activity){
	
		this.activity = activity;
	}
	@Override
	public void onClick(View arg0) {
	
		Intent intent = new Intent(activity, TabActivity.class);
		
		activity.startActivity(intent);
		
		activity.finish();
	}

}
