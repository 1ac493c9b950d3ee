/*
 * Reuses the loading layout with the common status bar colour and no title. The activity is
 * registered on the application in onCreate, and onDestroy clears that reference.
 */
package cc.quatavel.haohaitao;

import android.os.Bundle;
import android.view.View;

public class ReLoadingActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.loading);
		setStatusBarColor(getResources().getColor(R.color.common_style));
		setTitleVisible(View.GONE);
		application.setReloadingActivity(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		application.setReloadingActivity(null);
	}
}
