package cc.quatavel.haohaitao.define;

/**
 * Store home page response. favoriteNum defaults to 0, while every String field and advArray stay
 * null until they are set. The goods counts are held as unparsed strings.
 */
public class StoreIndex extends GenralParam{

	/**
	 * @return the favoriteNum
	 */
	public int getFavoriteNum() {
		return favoriteNum;
	}
	/**
	 * @param favoriteNum the favoriteNum to set
	 */
	public void setFavoriteNum(int favoriteNum) {
		this.favoriteNum = favoriteNum;
	}
	/**
	 * @return the shopSign
	 */
	public String getShopSign() {
		return shopSign;
	}
	/**
	 * @param shopSign the shopSign to set
	 */
	public void setShopSign(String shopSign) {
		this.shopSign = shopSign;
	}
	/**
	 * @return the storeId
	 */
	public String getStoreId() {
		return storeId;
	}
	/**
	 * @param storeId the storeId to set
	 */
	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}
	/**
	 * @return the storeName
	 */
	public String getStoreName() {
		return storeName;
	}
	/**
	 * @param storeName the storeName to set
	 */
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
	/**
	 * @return the logo
	 */
	public String getLogo() {
		return logo;
	}
	/**
	 * @param logo the logo to set
	 */
	public void setLogo(String logo) {
		this.logo = logo;
	}
	/**
	 * @return 在售商品数量
	 */
	public String getSellingNum() {
		return sellingNum;
	}
	/**
	 * @param sellingNum 在售商品数量
	 */
	public void setSellingNum(String sellingNum) {
		this.sellingNum = sellingNum;
	}
	/**
	 * @return the newNum
	 */
	public String getNewNum() {
		return newNum;
	}
	/**
	 * @param newNum the newNum to set
	 */
	public void setNewNum(String newNum) {
		this.newNum = newNum;
	}
	/**
	 * @return the allGoodsNum
	 */
	public String getAllGoodsNum() {
		return allGoodsNum;
	}
	/**
	 * @param allGoodsNum the allGoodsNum to set
	 */
	public void setAllGoodsNum(String allGoodsNum) {
		this.allGoodsNum = allGoodsNum;
	}
	
	/**
	 * @return the isFavorite
	 */
	public String getIsFavorite() {
		return isFavorite;
	}
	/**
	 * @param isFavorite the isFavorite to set
	 */
	public void setIsFavorite(String isFavorite) {
		this.isFavorite = isFavorite;
	}
	
	/**
	 * @return the sellerQQ
	 */
	public String getQq() {
		return qq;
	}
	/**
	 * @param sellerQQ the sellerQQ to set
	 */
	public void setQq(String sellerQQ) {
		this.qq = sellerQQ;
	}
	/**
	 * @return the advArray
	 */
	public AdvArray[] getAdvArray() {
		return advArray;
	}
	/**
	 * @param advArray the advArray to set
	 */
	public void setAdvArray(AdvArray[] advArray) {
		this.advArray = advArray;
	}
	/*店铺ID*/
	private String storeId;
	/*店铺名称*/
	private String storeName;
	/*店铺Logo*/
	private String logo;
	/*收藏人数*/
	private int favoriteNum = 0;
	/*是否收藏*/
	private String isFavorite;
	private String newNum;
	/*在售商品数量*/
	private String sellingNum;


	private String shopSign;

	/*全部商品数量*/
	private String allGoodsNum;
	
	/*商家qq*/
	private String qq;
	
	/*广告列表*/
	private AdvArray[] advArray;
	
}
