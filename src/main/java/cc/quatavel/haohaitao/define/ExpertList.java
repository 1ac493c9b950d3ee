/*
 * Holds one page of ExpertArray profiles together with the paging fields from PagingParam.
 */
package cc.quatavel.haohaitao.define;

/***
 * 老庄列表对象
 * 
 * 
 */
public class ExpertList extends PagingParam {
	private ExpertArray[] expertArray;

	public ExpertArray[] getExpertArray() {
		return expertArray;
	}

	public void setExpertArray(ExpertArray[] expertArray) {
		this.expertArray = expertArray;
	}

}
