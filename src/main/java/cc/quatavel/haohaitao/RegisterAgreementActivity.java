/*
 * Shows the registration agreement layout under a fixed user-agreement title.
 */
package cc.quatavel.haohaitao;

import android.os.Bundle;

public class RegisterAgreementActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.register_agreement);
		
		// 标题
		setTitle("用户协议");
	}
}
