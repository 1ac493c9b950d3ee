/*
 * Limit callback for the quantity stepper, which always refuses further increments. At the limit
 * it toasts a purchase-limit message when the quantity is below spec stock and a limit is set, and
 * a stock-limit message otherwise.
 */
package cc.quatavel.haohaitao.popup;

import cc.quatavel.haohaitao.define.GoodDetail;
import cc.quatavel.haohaitao.widget.LimitCallback;

class QuantityExtremeListener implements LimitCallback {
	final GoodSpecPopup popup;
	private final GoodDetail good;

	QuantityExtremeListener(GoodSpecPopup popup, GoodDetail good) {

		this.popup = popup;
		this.good = good;
	}

	@Override
	public boolean canIncrement() {

		return false;
	}

	@Override
	public boolean showLimitToast() {
		if (popup.addSub.getText() < good.getGoodSpeStore()
				&& good.getLimitBuyNum() > 0) {
			popup.activity.showShortToast("已达到限购数量!");
		} else {
			popup.activity.showShortToast("已达到库存上限!");
		}
		return false;
	}

}
