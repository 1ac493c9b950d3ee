/*
 * Picks the address shown on the goods detail page from the user's address list reply, then
 * requests a logistics price. The first address flagged as default wins; if none is flagged, the
 * first address is used. With an empty list it falls back to the address string in the user info,
 * or to a "未设置收货地址" notice with an empty region id. The failure path leaves the address unchanged
 * but still requests the price.
 */
package cc.quatavel.haohaitao.activity.good;

import cc.quatavel.haohaitao.define.AddressList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class DefaultAddressCallback implements NetCallback {

	final GoodsDetailActivity activity;

	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return onAddressListLoaded(url, (AddressList) json, status);
	}

	@Override
	public boolean failure(String url, Object json, AjaxStatus status) {
		return onAddressListFailed(url, (AddressList) json, status);
	}

	public boolean onAddressListLoaded(String url, AddressList json, AjaxStatus status) {
		if (json.getAddressArray().length >= 1) {
			boolean isHasDef = false;
			for (int i = 0; i < json.getAddressArray().length; i++) {
				// isDefault returns an int, and 1 marks the default address. The loop stops at the
				// first match.
				if (json.getAddressArray()[i].isDefault() == 1) {
					activity.addressText.setText(new StringBuilder()
							.append(json.getAddressArray()[i].getProvinceName()).append(">")
							.append(json.getAddressArray()[i].getCityName()).append(">")
							.append(json.getAddressArray()[i].getRegionName()).toString());
					// The region id holds the city id converted to text by string concatenation,
					// shown as province>city>region.
					activity.selectedRegionId = json.getAddressArray()[i].getCityId() + "";
					isHasDef = true;
					break;
				}
			}
			if (!isHasDef) {
				activity.addressText.setText(new StringBuilder()
						.append(json.getAddressArray()[0].getProvinceName()).append(">")
						.append(json.getAddressArray()[0].getCityName()).append(">")
						.append(json.getAddressArray()[0].getRegionName()).toString());
				activity.selectedRegionId = json.getAddressArray()[0].getCityId() + "";
			}
		} else {

			// An empty addressStr in the user info means no saved address, so the region id is
			// cleared.
			if (!activity.application.getUserInfo().getAddressStr().equals("")) {
				activity.selectedRegionId = activity.application.getUserInfo().getAddressId();
				activity.addressText.setText(activity.application.getUserInfo().getAddressStr());
			} else {
				activity.selectedRegionId = "";
				activity.addressText.setText("未设置收货地址");
			}
		}
		// Every branch above has set selectedRegionId and the address text before this call.
		activity.requestLogisticsPrice();
		return false;
	}

	public boolean onAddressListFailed(String url, AddressList json, AjaxStatus status) {
		activity.requestLogisticsPrice();
		return false;
	}

	DefaultAddressCallback(final GoodsDetailActivity activity) {
		this.activity = activity;
	}
}
