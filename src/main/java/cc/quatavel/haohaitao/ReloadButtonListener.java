/*
 * Click handler that reloads the web activity's content through its reLoad method.
 */
package cc.quatavel.haohaitao;

import android.view.View;

class ReloadButtonListener implements View.OnClickListener{
	
	final WebActivity activity;
	
	ReloadButtonListener(WebActivity activity){
	
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
	
		activity.reLoad();
	
	}

}
