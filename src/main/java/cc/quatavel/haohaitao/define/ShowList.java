/*
 * Adds to PagingParam a ShowArray[] that is stored under the name shareArray.
 */
package cc.quatavel.haohaitao.define;

public class ShowList extends PagingParam {

	private ShowArray[] shareArray;
	
	public ShowArray[] getShareArray() {
		return shareArray;
	}
	
	public void setShareArray(ShowArray[] shareArray) {
		this.shareArray = shareArray;
	}
	
}
