/*
 * errCode starts at 0, which equals ERR_OK.
 */
package com.tencent.mm.sdk.modelbase;

/** Stand-in for the WeChat SDK's response: its result code. */
public class BaseResp {
	public int errCode;

	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_COMM = -1;
		int ERR_USER_CANCEL = -2;
	}
}
