/*
 * Handles the success of a cart-id request: it casts the payload to CarIdsList and passes its
 * depot JSON to the activity's checkout. Only success is overridden here; failure is left to
 * NetSuccessCallback.
 */
package cc.quatavel.haohaitao.activity.good;

import cc.quatavel.haohaitao.define.CarIdsList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class GoodsDetailCarCallback extends NetSuccessCallback {
  final GoodsDetailActivity activity;

  GoodsDetailCarCallback(GoodsDetailActivity activity) {
    this.activity = activity;
  }

  public boolean onCarIdsSuccess(String url, CarIdsList json,
      AjaxStatus status) {
    activity.checkout(json.getDepotJson());
    return false;
  }

  @Override
  public boolean success(String url, Object json, AjaxStatus status) {
    return onCarIdsSuccess(url, (CarIdsList) json, status);
  }

}
