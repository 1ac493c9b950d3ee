/*
 * Same amounts as TraiffPrice on GenralParam, but depotType is kept as a String that starts as the
 * Constant.DepotType.PAYTAXE code; both doubles start at 0.0 until set.
 */
package cc.quatavel.haohaitao.define;

public class TraiffPriceDetail extends GenralParam {

	private String       depotType   = Constant.DepotType.PAYTAXE.getCode(); /** 仓库类型 */
	private double traiffPrice; /** 商品行邮金额 */
	private double traiffRatio; /** 关税配置 */
	
	public String       getDepotType()   { return depotType; }
	public double       getTraiffPrice() { return traiffPrice; }
	public double       getTraiffRatio() { return traiffRatio; }
	public void         setDepotType(String depotType) { this.depotType = depotType; }
	public void         setTraiffPrice(double traiffPrice) { this.traiffPrice = traiffPrice; }
	public void         setTraiffRatio(double traiffRatio) { this.traiffRatio = traiffRatio; }
	
}
