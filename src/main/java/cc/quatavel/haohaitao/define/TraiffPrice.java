/*
 * Holds a depot type code and two double amounts, the postal tax amount and the tariff ratio, on
 * top of GenralParam; here depotType is an int that defaults to 0.
 */
package cc.quatavel.haohaitao.define;

public class TraiffPrice extends GenralParam {

	private int    depotType;   /** 仓库类型 */
	private double traiffPrice; /** 商品行邮金额 */
	private double traiffRatio; /** 关税配置 */
	
	public int    getDepotType()   { return depotType; }
	public double getTraiffPrice() { return traiffPrice; }
	public double getTraiffRatio() { return traiffRatio; }
	public void   setDepotType(int depotType) { this.depotType = depotType; }
	public void   setTraiffPrice(double traiffPrice) { this.traiffPrice = traiffPrice; }
	public void   setTraiffRatio(double traiffRatio) { this.traiffRatio = traiffRatio; }
}
