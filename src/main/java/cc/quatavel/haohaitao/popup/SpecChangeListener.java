/*
 * Quantity-change callback for the spec popup's stepper. Each change recomputes the tariff
 * display, then reports the new quantity and redraws the total through refreshPrice.
 */
package cc.quatavel.haohaitao.popup;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.define.GoodDetail;
import cc.quatavel.haohaitao.widget.SimpleCallback;

class SpecChangeListener implements SimpleCallback {
	final GoodSpecPopup popup;

	private final GoodDetail good;

	private final BaseActivity activity;

	SpecChangeListener(GoodSpecPopup popup, BaseActivity activity,
			GoodDetail good) {
		this.popup = popup;
		this.activity = activity;
		this.good = good;
	}

	@Override
	public void onAction() {
		popup.refreshTax();
		popup.refreshPrice(activity, good);
	}
}
