/*
 * Adds to PagingParam a PointArray[] of entries and a sumPoint total that is kept as text rather
 * than a number.
 */
package cc.quatavel.haohaitao.define;

public class PointHistory extends PagingParam {

	/**
	 * Null until setPointArray runs.
	 */
	private PointArray[] pointArray;
	
	private String sumPoint;  //历史累计积分

	public PointArray[] getPointArray() {
		return pointArray;
	}

	public String getSumPoint() {
		return sumPoint;
	}

	public void setPointArray(PointArray[] pointArray) {
		this.pointArray = pointArray;
	}

	public void setSumPoint(String sumPoint) {
		this.sumPoint = sumPoint;
	}
	
}
