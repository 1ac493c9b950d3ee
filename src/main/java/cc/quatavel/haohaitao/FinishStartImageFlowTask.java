/*
 * Runnable posted by StartImageLoadCallback that finishes that callback's loading activity once
 * the next screens have been started.
 */
package cc.quatavel.haohaitao;

class FinishStartImageFlowTask implements Runnable {
	
	final StartImageLoadCallback loader;
	
	FinishStartImageFlowTask(StartImageLoadCallback loader){
		this.loader = loader;
	}


	@Override
	public void run() {

		loader.activity.finish();
	}
}
