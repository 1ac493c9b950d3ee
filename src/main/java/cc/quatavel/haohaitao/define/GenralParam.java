/*
 * Base of the reply classes here: Login, Logistics, Message, OrderNum, PagingParam and Upload
 * extend it, so each of them exposes code, message and errorCode.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

/**
 * 接口返回的公共字段. code "1" means success; message and errorCode default to "" so the
 * response handlers can compare them when the server leaves them out.
 */
public class GenralParam implements Serializable {

	// 结果代码 ("1" 成功)
	private String code = "";
	// 提示信息
	private String message = "";
	// 错误代码
	private String errorCode = "";

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public String getErrorCode() {
		return errorCode;
	}

	/**
	 * Storing null here replaces the empty-string default.
	 */
	public void setCode(String code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
}
