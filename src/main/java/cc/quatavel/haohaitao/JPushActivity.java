/*
 * Intermediate screen opened from a push message. Back presses and the four listed back-button ids
 * all call jpushJump. If the application already tracks a TabActivity, jpushJump just closes this
 * screen; otherwise it opens TabActivity with the home value and then closes this screen.
 */
package cc.quatavel.haohaitao;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.home.TabActivity;

/**
 * 二次跳转页面，推送进入时转跳
 * */
public class JPushActivity extends BaseActivity {

	/**
	 * 首页已打开时直接关闭当前页面，否则跳转到首页
	 */
	public void jpushJump() {
		if (application.containActivity(TabActivity.class.getName())) {
			this.finish();
		} else {
			this.pushTarget();
		}
	}
	
	@Override
	public void onBackPressed() {
		jpushJump();
	}
	
	@Override
	public void onClick(View v) {
		
		switch(v.getId()){
		case R.id.btn_back:
		case R.id.l_bcak:
		case R.id.btn_store_back:
		case R.id.btn_country_back:
			jpushJump();
			break;
		default:
			// Any other id is handled by the base class.
			super.onClick(v);
			break;
		}
	}
	
	/**跳转到首页并关闭当前页面*/
	public void pushTarget(){

		Intent intent = new Intent(context, TabActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("cc.quatavel.haohaitaovalue", "首页");
		startActivity(intent);

		this.finish();
	}
	
}
