/*
 * Swaps the HomeFragment's web view for its image view and clears isWebViewShow so the flag
 * matches what is visible.
 */
package cc.quatavel.haohaitao.activity.home;

import android.view.View;

class HideWebRunnable implements Runnable {
		final HomeFragment fragment;
		HideWebRunnable(HomeFragment homeFragment) {
		fragment=homeFragment;
		}
		@Override
		public void run() {
			fragment.imgWb.setVisibility(View.VISIBLE);
			fragment.wb.setVisibility(View.GONE);
			fragment.isWebViewShow = false;
		}
		
	}
