/*
 * Reloads the HomeWebFragment page, rechecking the network, when the oper panel is tapped.
 */
package cc.quatavel.haohaitao.activity.home;

import android.view.View;

class OperClickListener implements View.OnClickListener{
		final HomeWebFragment fragment;
		OperClickListener(HomeWebFragment homeWebFragment) {
		fragment=homeWebFragment;
		}

		@Override
		public void onClick(View v) {
			fragment.reloadWeb();
		}
		
		
	}
