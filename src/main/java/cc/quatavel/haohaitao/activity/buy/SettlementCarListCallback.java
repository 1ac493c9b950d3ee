/*
 * Applies recalculated settlement prices to the settlement screen. It copies each store's real
 * prices and purchase-limit flags into the activity's storeList, shows the order total, logistics
 * and tax, and rebinds the depot list. Submitting is enabled only when no store is limit-blocked.
 * showProgress says whether a progress dialog must now be closed.
 */
package cc.quatavel.haohaitao.activity.buy;

import android.view.View;

import cc.quatavel.haohaitao.define.CarList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

/**
 * 结算价格数据回调
 */
class SettlementCarListCallback extends NetSuccessCallback {
	final SettlementActivity activity;
	private final boolean showProgress;
	SettlementCarListCallback(final SettlementActivity activity, final boolean showProgress) {
		this.activity = activity;
		this.showProgress = showProgress;
	}
	public boolean updateSettlement(String url, CarList carList, AjaxStatus status) {
		if (showProgress)
			activity.progressDialogDissmiss();
		// Stores are matched by position, so storeList must hold at least as many entries as the
		// reply's store array, in the same order.
		for (int i = 0; i < carList.getStoreArray().length; i++) {
			activity.storeList.get(i).setGoodsPrice(carList.getStoreArray()[i].getRealGoodsPrice());
			activity.storeList.get(i).setShippingPrice(carList.getStoreArray()[i].getRealShippingPrice());
			activity.storeList.get(i).setTariff(carList.getStoreArray()[i].getRealTariff());
			activity.storeList.get(i).setOrderPrice(carList.getStoreArray()[i].getRealOrderPrice());
			activity.storeList.get(i).setDiscountPrice(carList.getStoreArray()[i].getRealDiscountPrice());
			activity.storeList.get(i).setCouponPrice(carList.getStoreArray()[i].getRealCouponPrice());
			activity.storeList.get(i).setsumGoodsTax(carList.getStoreArray()[i].getRealsumGoodsTax());
			activity.storeList.get(i).setIsLimit(carList.getStoreArray()[i].getIsLimit());
			activity.storeList.get(i).setIsLimitValue(carList.getStoreArray()[i].getIsLimitValue());
		}
		// The order amount string goes through parseDouble, which throws NumberFormatException for
		// non-numeric text, before df formats it.
		activity.totalText.setText(activity.df.format(Double.parseDouble(carList.getOrderAmount())));
		activity.totalLogisticsText.setText(carList.getTotalLogistic());
		activity.totalTaxText.setText(carList.getTotalTax());
		// Setting the adapter again redraws the depot rows with the new prices.
		activity.depotList.setAdapter(activity.depotAdapter);
		// A result of -1 means no limited store was found; any other index keeps submit disabled
		// and shows the limit notice.
		if (activity.findLimitedStoreIndex() == -1) {
			activity.submitButton.setEnabled(true);
			activity.limitNoticeText.setVisibility(View.GONE);
		} else {
			activity.submitButton.setEnabled(false);
			activity.limitNoticeText.setVisibility(View.VISIBLE);
		}
		return false;
	}

	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return updateSettlement(url, (CarList)json, status);
	}
}
