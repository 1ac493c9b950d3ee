/*
 * Runnable that finishes the LoadingActivity it was built with whenever it runs.
 */
package cc.quatavel.haohaitao;

class FinishLoadingTask implements Runnable {
	
	final LoadingActivity activity;
	
	FinishLoadingTask(LoadingActivity activity){
		this.activity = activity;
	}


	@Override
	public void run() {

		activity.finish();
	
	}

}
