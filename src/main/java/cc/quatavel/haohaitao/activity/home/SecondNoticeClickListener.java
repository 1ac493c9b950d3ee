/*
 * Tap handler that requires a login. With an empty user token it opens LoginActivity; otherwise it
 * passes the goods entry and both buttons to the fragment's secondNotice. The two buttons are held
 * only to be forwarded.
 */
package cc.quatavel.haohaitao.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import cc.quatavel.haohaitao.activity.person.LoginActivity;
import cc.quatavel.haohaitao.define.GoodsArray;

class SecondNoticeClickListener implements View.OnClickListener {

	final HomeFragment fragment;
	
	private final GoodsArray array;
	private final Button firstButton;
	private final Button secondButton;
	
	SecondNoticeClickListener(HomeFragment fragment, final GoodsArray array, final Button first, final Button second){
		this.fragment = fragment;
		this.array = array;
		this.firstButton = first;
		this.secondButton = second;
	}
	
	@Override
	public void onClick(View v) {
		// The token is compared with equals on the returned value, so getUserInfo and getToken
		// must not return null here.
		if(fragment.application.getUserInfo().getToken().equals("")){
			Intent i = new Intent(fragment.context,LoginActivity.class);
			fragment.startActivity(i);
		}else{
			fragment.secondNotice(array, firstButton, secondButton);
		}
	}

}
