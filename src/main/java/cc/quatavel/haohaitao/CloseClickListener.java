/*
 * Click handler that closes the trial screen by finishing the TrialActivity it holds.
 */
package cc.quatavel.haohaitao;

import android.view.View;

class CloseClickListener implements View.OnClickListener{

	final TrialActivity activity;
	
	CloseClickListener(TrialActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
	
		activity.finish();
	}

}
