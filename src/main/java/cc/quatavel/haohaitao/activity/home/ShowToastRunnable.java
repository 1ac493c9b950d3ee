/*
 * Shows the stored message as a short toast through the HomeFragment when run.
 */
package cc.quatavel.haohaitao.activity.home;

class ShowToastRunnable implements Runnable {
		private final String message;
		final HomeFragment fragment;
		ShowToastRunnable(HomeFragment homeFragment, String message) {
		fragment=homeFragment;
			this.message = message;				
		}

		@Override
		public void run() {
			fragment.showShortToast(message);
		}
		
	}
