/*
 * Holds a template's shipping fee rules and builds heading text for first and continuing charges.
 * valuationType chooses the unit: 0 per item, 1 by weight in kg, 2 by volume in cubic metres.
 */
package cc.quatavel.haohaitao.define;

import android.content.Context;

import cc.quatavel.haohaitao.R;

/***
 * <b>物流费用</b>
 * 
 * 
 */
public class DlyTypeList extends GenralParam {

	/**
	 * valuationType dlyTypeArray
	 */
	private int valuationType=0;
	private DlyTypeArray[] dlyTypeArray;

	public String getContinue(Context context) {
		String str="";
		// Values outside 0-2 fall to default and get the per-item wording, same as 0. For 1, the
		// result is 续重(kg)/价格( followed by the rmb string resource and then ).
		switch (valuationType) {
		//按件
		case 0:
			str="续件/价格("+context.getResources().getString(R.string.rmb)+")";
			break;
		//按重 (重量单位为kg)
		case 1:
			str="续重(kg)/价格("+context.getResources().getString(R.string.rmb)+")";
			break;
		//按体积
		case 2:
			str="续体积(m³)/价格("+context.getResources().getString(R.string.rmb)+")";
			break;
		default:
			str="续件/价格("+context.getResources().getString(R.string.rmb)+")";
			break;
		}
		return str;
	}

	public DlyTypeArray[] getDlyTypeArray() {
		return dlyTypeArray;
	}

	/**
	 * Same switch as getContinue with first-unit wording; context must not be null, since every
	 * branch reads its resources.
	 */
	public String getFirst(Context context) {
		String str="";
		switch (valuationType) {
		//按件
		case 0:
			str="首件/价格("+context.getResources().getString(R.string.rmb)+")";
			break;
		//按重 (重量单位为kg)
		case 1:
			str="首重(kg)/价格("+context.getResources().getString(R.string.rmb)+")";
			break;
		//按体积
		case 2:
			str="首体积(m³)/价格("+context.getResources().getString(R.string.rmb)+")";
			break;
		default:
			str="首件/价格("+context.getResources().getString(R.string.rmb)+")";
			break;
		}
		return str;
	}

	/** 计价方式（值为0/1/2,按件/按重(重量单位为kg)/按体积） **/
	public int getValuationType() {
		return valuationType;
	}

	public void setDlyTypeArray(DlyTypeArray[] dlyTypeArray) {
		this.dlyTypeArray = dlyTypeArray;
	}

	/** 计价方式（值为0/1/2,按件/按重(重量单位为kg)/按体积） **/
	public void setValuationType(int valuationType) {
		this.valuationType = valuationType;
	}

}
