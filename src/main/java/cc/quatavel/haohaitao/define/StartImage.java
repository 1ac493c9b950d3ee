package cc.quatavel.haohaitao.define;

/**
 * The defaults apply whenever the setters are never called. The splash ad then plays (advDisabled
 * 1) for advPassTime 3 to all audiences (advObject 0), and no jump target is set (advUrlType 0,
 * advUrlvalue "").
 */
public class StartImage extends GenralParam {
	
	/**
	 * 是否为新的轮播广告
	 */
	private boolean isNew = false;
	
	/**
	 * @return the isNew
	 */
	public boolean isNew() {
		return isNew;
	}
	/**
	 * @param isNew the isNew to set
	 */
	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}
	/**
	 * @return the advDisabled
	 */
	public int getAdvDisabled() {
		return advDisabled;
	}
	/**
	 * @return the isAdTodayFirst
	 */
	public boolean isAdTodayFirst() {
		return isAdTodayFirst;
	}
	/**
	 * @param isAdTodayFirst the isAdTodayFirst to set
	 */
	public void setAdTodayFirst(boolean isAdTodayFirst) {
		this.isAdTodayFirst = isAdTodayFirst;
	}
	/**
	 * @return the isCarouselTodayFirst
	 */
	public boolean isCarouselTodayFirst() {
		return isCarouselTodayFirst;
	}
	/**
	 * @param isCarouselTodayFirst the isCarouselTodayFirst to set
	 */
	public void setCarouselTodayFirst(boolean isCarouselTodayFirst) {
		this.isCarouselTodayFirst = isCarouselTodayFirst;
	}
	/**
	 * @return the advImg
	 */
	public AdvImg getAdvImg() {
		return advImg;
	}
	/**
	 * @param advDisabled the advDisabled to set
	 */
	public void setAdvDisabled(int advDisabled) {
		this.advDisabled = advDisabled;
	}
	/**
	 * @return the advUrlType
	 */
	public int getAdvUrlType() {
		return advUrlType;
	}
	/**
	 * @param advUrlType the advUrlType to set
	 */
	public void setAdvUrlType(int advUrlType) {
		this.advUrlType = advUrlType;
	}
	/**
	 * @return the advUrlvalue
	 */
	public String getAdvUrlvalue() {
		return advUrlvalue;
	}
	/**
	 * @param advUrlvalue the advUrlvalue to set
	 */
	public void setAdvUrlvalue(String advUrlvalue) {
		this.advUrlvalue = advUrlvalue;
	}
	/**
	 * @return the advPassTime
	 */
	public int getAdvPassTime() {
		return advPassTime;
	}
	/**
	 * @param advPassTime the advPassTime to set
	 */
	public void setAdvPassTime(int advPassTime) {
		this.advPassTime = advPassTime;
	}
	/**
	 * @return the advObject
	 */
	public int getAdvObject() {
		return advObject;
	}
	/**
	 * @param advObject the advObject to set
	 */
	public void setAdvObject(int advObject) {
		this.advObject = advObject;
	}
	/**
	 * @return the carouselDisabled
	 */
	public int getCarouselDisabled() {
		return carouselDisabled;
	}
	/**
	 * @param carouselDisabled the carouselDisabled to set
	 */
	public void setCarouselDisabled(int carouselDisabled) {
		this.carouselDisabled = carouselDisabled;
	}
	/**
	 * @return the carouselImg
	 */
	public CarouselImg[] getCarouselImg() {
		return carouselImg;
	}
	/**
	 * @param advImg the advImg to set
	 */
	public void setAdvImg(AdvImg advImg) {
		this.advImg = advImg;
	}
	/**
	 * @param carouselImg the carouselImg to set
	 */
	public void setCarouselImg(CarouselImg[] carouselImg) {
		this.carouselImg = carouselImg;
	}
	/**
	 * @return the carouselObject
	 */
	public int getCarouselObject() {
		return carouselObject;
	}
	/**
	 * @param carouselObject the carouselObject to set
	 */
	public void setCarouselObject(int carouselObject) {
		this.carouselObject = carouselObject;
	}
	private AdvImg advImg; //开屏广告
	private int advDisabled = 1; //开屏广告是否播放(0:不播放 1：播放)
	private int advUrlType = 0; //跳转页面 (10：商品详情 11：商城首页 20：拼团首页 21拼团详情 22：拼团专区 23：正在开团 30：优惠券页 40：超值特卖 41：特卖详情 42：话题详情 50：团队佣金 51：扫一扫 52：大转盘 53：分享赚)
	private String advUrlvalue = ""; //跳转页面对应的主键
	private int advPassTime = 3; //开屏广告播放时长
	private int advObject = 0; //广告对象（0：全部 1：新用户 2：普通用户）
	
	/**
	 * carouselDisabled and carouselObject use the same defaults as advDisabled and advObject.
	 * carouselImg stays null until it is set, so check it before iterating.
	 */
	private int carouselDisabled = 1; //轮播
	private int carouselObject = 0; 
	private CarouselImg[] carouselImg;
	
	/**
	 * Both flags start false and change only through their setters.
	 */
	private boolean isCarouselTodayFirst = false; //轮播业务今天是否首次调用
	private boolean isAdTodayFirst = false; //广告业务今天是否首次调用
}
