/*
 * Serializable holder for an invoice title and content pair, with getters and setters only; both
 * start null until set.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

public class Invoice implements Serializable {

	// 發票抬頭
	private String receiptTitle;
	// 發票內容
	private String receiptContent;

	public String getReceiptContent() {
		return receiptContent;
	}

	public String getReceiptTitle() {
		return receiptTitle;
	}

	public void setReceiptContent(String receiptContent) {
		this.receiptContent = receiptContent;
	}

	public void setReceiptTitle(String receiptTitle) {
		this.receiptTitle = receiptTitle;
	}

}
