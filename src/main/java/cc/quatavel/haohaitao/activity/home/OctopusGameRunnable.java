package cc.quatavel.haohaitao.activity.home;

class OctopusGameRunnable implements Runnable{
		final HomeFragment fragment;
		OctopusGameRunnable(HomeFragment homeFragment) {
		fragment=homeFragment;
		}

		@Override
		public void run() {
			fragment.octopusGame();
		}
		
	}
