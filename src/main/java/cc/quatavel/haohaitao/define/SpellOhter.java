package cc.quatavel.haohaitao.define;

import java.io.Serializable;

/**
 * All five fields start as "" rather than null, so a getter returns null only if a setter was
 * given null. dataType holds the codes "1", "2" and "3" as strings, not ints.
 */
@SuppressWarnings("serial")
public class SpellOhter implements Serializable{
	private String sId = ""; // 拼团制定id
	private String gId = ""; // 商品id
	private String sType = ""; //商品团购用户信息
	private String dataType = ""; // 价格类型（1：以拼团价购买 2：以原价购买 3：以定金购买）
	private String message = ""; // 提示信息
	
	/**
	 * @return the dataType
	 */
	public String getDataType() {
		return dataType;
	}
	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}
	/**
	 * @return the gId
	 */
	public String getgId() {
		return gId;
	}
	/**
	 * @return the sId
	 */
	public String getsId() {
		return sId;
	}
	/**
	 * @return the sType
	 */
	public String getsType() {
		return sType;
	}
	/**
	 * @param dataType the dataType to set
	 */
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
	/**
	 * @param message the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}
	/**
	 * @param gId the gId to set
	 */
	public void setgId(String gId) {
		this.gId = gId;
	}
	/**
	 * @param sId the sId to set
	 */
	public void setsId(String sId) {
		this.sId = sId;
	}
	/**
	 * @param sType the sType to set
	 */
	public void setsType(String sType) {
		this.sType = sType;
	}
	
	
	
	
}
