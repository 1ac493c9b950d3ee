/*
 * Click handler on the login screen that starts RegisterActivity; LoginActivity is not finished,
 * so it stays underneath.
 */
package cc.quatavel.haohaitao.activity.person;

import android.content.Intent;
import android.view.View;

class RegisterClickListener implements View.OnClickListener {
	final LoginActivity activity;

	RegisterClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent registerIntent = new Intent(activity, RegisterActivity.class);
		activity.startActivity(registerIntent);
	}

}
