package cc.quatavel.haohaitao.define;

import java.util.ArrayList;
import java.util.List;

/***
 * <b>按日期分的赞过老庄商品</b>
 * 
 * <p>
 * 用于老庄赞过宝贝
 * </p>
 * 
 * 
 */
public class DaysArray {
	/**
	 * time goodsArray
	 */
	private String time;
	private GoodsArray[] goodsArray;
	/**
	 * Starts as an empty ArrayList and is never filled from goodsArray here, so the two are kept
	 * separately. It is a raw List, so its elements are untyped.
	 */
	private List goodsList=new ArrayList<>();

	/**
	 * 
	 * @return 列表 固定1天
	 */
	public GoodsArray[] getGoodsArray() {
		return goodsArray;
	}
    
	public List getGoodsList()
	{
		return goodsList;
	}
	/**
	 * 
	 * @return 年月份 如2015-1-30 ，固定是一天
	 */
	public String getTime() {
		return time;
	}

	/**
	 * 
	 * @param goodsArray
	 *            设置 列表
	 */
	public void setGoodsArray(GoodsArray[] goodsArray) {
		this.goodsArray = goodsArray;
	}
    public void setGoodsList(List goodsList)
    {
    	this.goodsList=goodsList;
    }
	/**
	 * 
	 * @param time
	 *            年月份 如2015-1-30 ，固定是一天
	 */
	public void setTime(String time) {
		this.time = time;
	}

}
