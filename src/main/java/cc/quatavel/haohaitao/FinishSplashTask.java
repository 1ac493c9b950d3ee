/*
 * Runnable posted by SplashThread that finishes the splash activity that thread holds.
 */
package cc.quatavel.haohaitao;

class FinishSplashTask implements Runnable{
	
	final SplashThread owner;
	
	FinishSplashTask(SplashThread owner){
		
		this.owner = owner;
	}
	
	
	@Override
	public void run() {
		
		owner.activity.finish();
	}

}
