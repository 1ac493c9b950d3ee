/*
 * Adds the carrier name, the waybill number and the array of tracking points to the shared status
 * fields.
 */
package cc.quatavel.haohaitao.define;

/**
 * 物流信息
 */
public class Logistics extends GenralParam {

	// 物流公司
	private String companyName;
	// 运单号
	private String logiNo;
	// 物流轨迹, 最新的在前
	private LogisticsData[] dataArray;

	public String getCompanyName() {
		return companyName;
	}

	public String getLogiNo() {
		return logiNo;
	}

	/**
	 * Returns the held array itself, or null when never set.
	 */
	public LogisticsData[] getDataArray() {
		return dataArray;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setLogiNo(String logiNo) {
		this.logiNo = logiNo;
	}

	public void setDataArray(LogisticsData[] dataArray) {
		this.dataArray = dataArray;
	}
}
