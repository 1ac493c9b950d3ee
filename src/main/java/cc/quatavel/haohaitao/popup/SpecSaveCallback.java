/*
 * Handles the reply to the spec-save request from SpecPickPopup. On success it closes the progress
 * dialog, updates the cart data held in the popup, calls the host view's uiUpdate with an empty
 * map and dismisses the popup. The failure handler does nothing and returns false.
 */
package cc.quatavel.haohaitao.popup;

import cc.quatavel.haohaitao.define.SpeDelete;
import cc.quatavel.haohaitao.define.StoreArray;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

import java.util.HashMap;
import java.util.Map;

class SpecSaveCallback implements NetCallback<SpeDelete> {

	final SpecPickPopup host;

                SpecSaveCallback(SpecPickPopup specpickpopup) {
                        host = specpickpopup;
                }

                @Override
                public boolean success(String url, SpeDelete data, AjaxStatus status) {
                        return onSaveSuccess(url, data, status);
                }

                @Override
                public boolean failure(String url, SpeDelete data, AjaxStatus status) {
                        return onSaveFailure(url, data, status);
                }

                public boolean onSaveSuccess(String url, SpeDelete data, AjaxStatus status) {
                        host.host.progressDialogDissmiss();
                        // An isDelete of 1 sets the old goods' UIdelete flag. Any other value
                        // marks the returned data with setCarSelect(true) and stores it in place
                        // of the goods at storeIndex and goodsIndex in stores.
                        if (data.getIsDelete() == 1) {
                                host.goods.setUIdelete(true);
                        } else {
                                data.setCarSelect(true);
                                ((StoreArray) host.stores
                                                .get(host.storeIndex))
                                                .getGoodsArray()[host.goodsIndex] = data;
                        }

                        Map<String, String> map = new HashMap<String, String>();
                        host.host.uiUpdate(map);
                        host.dismiss();
                        return false;
                }

                public boolean onSaveFailure(String url, SpeDelete data, AjaxStatus status) {
                        return false;
                }

            }
