/*
 * Shows a short toast for a failed request, with the text chosen from the AjaxStatus code.
 */
package com.obsatia.mylibrary.util;

import android.content.Context;
import android.widget.Toast;

import com.androidquery.callback.AjaxStatus;

/**
 * 网络请求失败提示
 */
public class PromptUtil {

	/**
	 * 按请求状态提示；网络可用却连不上时提示服务器地址
	 */
	public static void netWorkPrompt(AjaxStatus status, Context context, String apiUrl) {
		// The server address is shown only for a network error while the device is online; a null
		// status falls through and shows the network message.
		if (status != null && status.getCode() == AjaxStatus.NETWORK_ERROR && DeviceUtil.isNetworkAvailable(context)) {
			Toast.makeText(context, "无法连接服务器：" + apiUrl, Toast.LENGTH_SHORT).show();
		} else {
			netWorkPrompt(status, context);
		}
	}

	/**
	 * 按请求状态提示
	 */
	public static void netWorkPrompt(AjaxStatus status, Context context) {
		String message;
		int code = status == null ? AjaxStatus.NETWORK_ERROR : status.getCode();
		if (code == AjaxStatus.NETWORK_ERROR) {
			message = "网络连接失败，请检查网络设置";
		} else if (code == AjaxStatus.TRANSFORM_ERROR || code == 200) {
			// 200 here means the reply came but could not be read.
			message = "数据解析失败";
		} else {
			// Any other code is shown in the text, e.g. 500 gives 服务器异常（500）.
			message = "服务器异常（" + code + "）";
		}
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

}
