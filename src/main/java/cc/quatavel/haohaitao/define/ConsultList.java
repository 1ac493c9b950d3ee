/*
 * Wraps one page of consultation entries in a ConsultArray array, alongside the paging fields
 * inherited from PagingParam.
 */
package cc.quatavel.haohaitao.define;

/**
 * 咨询列表
 * 
 * 
 */
public class ConsultList extends PagingParam {
	private ConsultArray[] consultArray;

	public ConsultArray[] getConsultArray() {
		return consultArray;
	}

	public void setConsultArray(ConsultArray[] consultArray) {
		this.consultArray = consultArray;
	}

}
