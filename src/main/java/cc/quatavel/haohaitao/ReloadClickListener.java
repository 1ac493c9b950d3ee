/*
 * Click handler that reloads the current page in the activity's WebView directly and clears its
 * error-page flag.
 */
package cc.quatavel.haohaitao;

import android.view.View;

class ReloadClickListener implements View.OnClickListener{

	final WebActivity activity;
	
	ReloadClickListener(WebActivity activity){
		
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		
		activity.wb.reload();
	    
		activity.mIsErrorPage = false;
	
	}

}
