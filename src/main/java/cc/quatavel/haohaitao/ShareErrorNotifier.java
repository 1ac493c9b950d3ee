/*
 * Runnable that reports a failed share to the page with shareFail('-1'), the same call used for
 * cancellation.
 */
package cc.quatavel.haohaitao;

class ShareErrorNotifier implements Runnable {
	
	final SharePlatformListener owner;
	
	ShareErrorNotifier(SharePlatformListener owner){
		
		this.owner = owner;
	}


	@Override
	public void run() {

		owner.owner.activity.wb.loadUrl(String.format("javascript:shareFail('-1')"));
	
	}

}
