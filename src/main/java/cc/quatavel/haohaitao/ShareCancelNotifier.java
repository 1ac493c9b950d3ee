/*
 * Runnable that reports a cancelled share to the page by calling its shareFail function with '-1'.
 */
package cc.quatavel.haohaitao;

class ShareCancelNotifier implements Runnable{

	final SharePlatformListener owner;
	
	ShareCancelNotifier(SharePlatformListener owner){
		
		this.owner = owner;
	}

	@Override
	public void run() {
		
		owner.owner.activity.wb.loadUrl(String.format("javascript:shareFail('-1')"));
	
	}

}
