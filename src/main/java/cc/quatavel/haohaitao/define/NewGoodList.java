/*
 * Paged result, extending PagingParam, that carries an array of DaysArray entries and nothing
 * else.
 */
package cc.quatavel.haohaitao.define;

public class NewGoodList extends PagingParam {

	private DaysArray[] daysArray;

	public DaysArray[] getDaysArray() {
		return daysArray;
	}

	public void setDaysArray(DaysArray[] daysArray) {
		this.daysArray = daysArray;
	}
}
