/*
 * Holds one points entry: an int amount with a string id, reason and time, each kept in a plain
 * getter and setter pair.
 */
package cc.quatavel.haohaitao.define;

public class PointArray {

	private int point;  //本次积分
	
	private String pointId;
	
	private String reason;
	
	/**
	 * Time is kept as unparsed text.
	 */
	private String time;

	public int getPoint() {
		return point;
	}

	public String getPointId() {
		return pointId;
	}

	public String getReason() {
		return reason;
	}

	public String getTime() {
		return time;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public void setPointId(String pointId) {
		this.pointId = pointId;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setTime(String time) {
		this.time = time;
	}
	
}
