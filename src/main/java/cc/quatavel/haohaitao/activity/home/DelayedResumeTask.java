/*
 * Runnable that, when run, calls octopusGame on the HomeFragment it was given.
 */
package cc.quatavel.haohaitao.activity.home;

class DelayedResumeTask implements Runnable{
		final HomeFragment fragment;
		DelayedResumeTask(HomeFragment homeFragment) {
		fragment=homeFragment;
		}

		@Override
		public void run() {
			fragment.octopusGame();
		}
		
	}
