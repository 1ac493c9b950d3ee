/*
 * Success handler for the device-token request from BaseFragment.addOrUpdateTokens; it casts the
 * result to GenralParam, uses nothing from it and returns false.
 */
package cc.quatavel.haohaitao;

import cc.quatavel.haohaitao.define.GenralParam;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class DeviceTokenCallback extends NetSuccessCallback {
    final BaseFragment fragment;

     DeviceTokenCallback(BaseFragment baseFragment) {
        this.fragment=baseFragment;
    }

    @Override
    public boolean success(String url, Object result, AjaxStatus status) {
        return handleParam(url,(GenralParam) result,status);
    }
    public boolean handleParam(String url, GenralParam result, AjaxStatus status) {
        return false;
    }
}
