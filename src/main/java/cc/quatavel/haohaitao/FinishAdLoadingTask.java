/*
 * Runnable posted by AdImageLoadCallback that finishes the loading activity that callback holds.
 */
package cc.quatavel.haohaitao;

class FinishAdLoadingTask implements Runnable {
	
	final AdImageLoadCallback loader;
	
	FinishAdLoadingTask(AdImageLoadCallback loader){
		
		this.loader = loader;
	}

	@Override
	public void run() {

		loader.activity.finish();
	}
}
