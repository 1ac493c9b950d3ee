/*
 * Runnable that reports a finished share to the page by calling its shareSuccess function with
 * '-1'.
 */
package cc.quatavel.haohaitao;

class ShareCompleteNotifier implements Runnable {
	
	final SharePlatformListener owner;
	
	ShareCompleteNotifier(SharePlatformListener owner){
		
		this.owner = owner;
	}


	@Override
	public void run() {

		owner.owner.activity.wb.loadUrl(String.format("javascript:shareSuccess('-1')"));
	
	}

}
