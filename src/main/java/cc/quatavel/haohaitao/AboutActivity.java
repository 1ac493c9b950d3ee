/*
 * Shows the about screen: after the base setup, it sets the about layout and title and fills the
 * version label with "v" followed by the app's version name.
 */
package cc.quatavel.haohaitao;

import android.os.Bundle;
import android.widget.TextView;

import com.obsatia.mylibrary.util.AppUtil;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.about);
		
		// 标题
		setTitle(getResources().getString(R.string.title_about));
		
		((TextView) findViewById(R.id.tv_version)).setText("v" + AppUtil.getVersionName(this));
	}
}
