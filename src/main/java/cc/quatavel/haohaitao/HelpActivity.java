/*
 * Shows the static help layout, titled with the help string resource.
 */
package cc.quatavel.haohaitao;

import android.os.Bundle;

/** 
 * 帮助
 * */
public class HelpActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.help);
		
		// 标题
		setTitle(getResources().getString(R.string.title_help));
	}
}
