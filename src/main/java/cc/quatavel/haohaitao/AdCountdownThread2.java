/*
 * Background thread that sleeps four seconds per carousel image and stops at the first index whose
 * loaded flag is false, acting once on the start image's ad settings. If every flag is true it
 * exits without acting.
 */
package cc.quatavel.haohaitao;

class AdCountdownThread2 extends Thread{

	final FirstADActivity activity;
	
	AdCountdownThread2(FirstADActivity activity){
		
		this.activity = activity;
	}
	
	
	public void run(){
		
		for (int i =0; i<activity.startImage.getCarouselImg().length; i++){
			
			try {
				
				Thread.sleep(4000);
			
			}catch (InterruptedException e) {
				
				e.printStackTrace();
			}
			
			if (activity.loadedFlags.get(i)){
				
				continue;
				
			}else if (activity.startImage.getAdvDisabled() == 0){
				
				// With ads enabled, advObject 2 with isNew true, 1 with isNew false, or 0 call
				// launchNext, and any other pairing posts the ad task. A nonzero advDisabled also
				// posts the ad task.
				if (activity.startImage.getAdvObject() == 2 && activity.startImage.isNew()){
				
					activity.launchNext();
					
				}else if (activity.startImage.getAdvObject() == 1 && !activity.startImage.isNew()){
					
					activity.launchNext();
					
				}else if (activity.startImage.getAdvObject() == 0){
					
					activity.launchNext();
					
				}else {
					
					activity.postAdTask();

				}
			
			}else {
			
				activity.postAdTask();
			
			}
			
			break;
		}
		
		
	}
	
}
