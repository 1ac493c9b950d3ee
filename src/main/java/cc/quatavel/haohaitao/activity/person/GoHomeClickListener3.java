/*
 * Opens TabActivity from CollectionActivity's context when clicked. The intent carries one string
 * extra, the home label, under the key cc.quatavel.haohaitaovalue, and no flags.
 */
package cc.quatavel.haohaitao.activity.person;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.activity.home.TabActivity;

class GoHomeClickListener3 implements View.OnClickListener{

	final CollectionActivity activity;
	
	GoHomeClickListener3(CollectionActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context,TabActivity.class);
    	intent.putExtra("cc.quatavel.haohaitaovalue","首页");
    	activity.startActivity(intent);
	}
}
