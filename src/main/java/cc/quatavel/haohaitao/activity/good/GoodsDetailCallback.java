/*
 * Handles the response to a follow request on the goods detail screen. Success dismisses the
 * progress dialog, shows the server's message, saves the follow state and sends a tracking event.
 * The event carries page, store and product names only when goodDetail is loaded. Failure flips
 * the checkbox back, resets its label and saves the state again.
 */
package cc.quatavel.haohaitao.activity.good;

import cc.quatavel.haohaitao.define.GoodDetail;

import com.androidquery.callback.AjaxStatus;
import com.talrezo.sdk.dplus.Dplus;
import com.obsatia.mylibrary.net.NetCallback;

import java.util.HashMap;

class GoodsDetailCallback implements NetCallback {

  final GoodsDetailActivity activity;

  GoodsDetailCallback(GoodsDetailActivity activity) {
    this.activity = activity;
  }

  public boolean onDetailSuccess(String url, GoodDetail json,
      AjaxStatus status) {
    activity.progressDialogDissmiss();
    activity.showShortToast(json.getMessage());
    activity.saveCollectState();
    HashMap hashMap = activity.getUDpusBasicParam();
    if (activity.goodDetail != null) {
      hashMap.put("页面名称", "商品详情页");
      hashMap.put("店铺名称", activity.goodDetail.getStoreName());
      hashMap.put("商品名称", activity.goodDetail.getGoodsName());
    }
    Dplus.track("收藏商品", hashMap);
    return false;
  }

  public boolean onDetailFailure(String url, GoodDetail json,
      AjaxStatus status) {
    // Inverting the checkbox reverts it before saving, so saveCollectState records the reverted
    // value.
    activity.collectCheck.setChecked(!activity.collectCheck.isChecked());
    activity.collectCheck.setText("  关注  ");
    activity.saveCollectState();
    return false;
  }

  @Override
  public boolean failure(String url, Object json, AjaxStatus status) {
    return onDetailFailure(url, (GoodDetail) json, status);
  }

  @Override
  public boolean success(String url, Object json, AjaxStatus status) {
    return onDetailSuccess(url, (GoodDetail) json, status);
  }

}
