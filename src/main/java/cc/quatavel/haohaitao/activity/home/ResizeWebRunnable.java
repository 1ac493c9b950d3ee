/*
 * Sets the HomeFragment web view height from the screen width: a fifth of displayWidth times
 * heightRatio. A width of 1080 with a ratio of 1.5 gives 216 × 1.5 = 324.
 */
package cc.quatavel.haohaitao.activity.home;

import android.widget.LinearLayout;

class ResizeWebRunnable implements Runnable {
		private final float heightRatio;
		final HomeFragment fragment;
		ResizeWebRunnable(HomeFragment homeFragment, float heightRatio) {
		fragment=homeFragment;
			this.heightRatio = heightRatio;
		}

		@Override
		public void run() {
			LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams) fragment.wb.getLayoutParams();
			ps.height = (int) ((fragment.displayWidth / 5) * heightRatio);
			fragment.wb.setLayoutParams(ps);
		}
		
	}
