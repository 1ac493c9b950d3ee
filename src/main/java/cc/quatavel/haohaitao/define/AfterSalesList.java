/*
 * One page of after-sales records: the paging fields come from PagingParam and the records sit in
 * afterSalesArray.
 */
package cc.quatavel.haohaitao.define;

public class AfterSalesList extends PagingParam{

	private AfterSalesArray[] afterSalesArray;

	public AfterSalesArray[] getAfterSalesArray() {
		return afterSalesArray;
	}

	public void setAfterSalesArray(AfterSalesArray[] afterSalesArray) {
		this.afterSalesArray = afterSalesArray;
	}
	
}
