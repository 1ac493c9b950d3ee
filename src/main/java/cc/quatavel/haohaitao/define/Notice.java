package cc.quatavel.haohaitao.define;

public class Notice extends PagingParam {

	/**
	 * The array is named messageArray, but its elements are NoticeDetail (a NoticeArray).
	 */
	private NoticeDetail[] messageArray;

	public NoticeDetail[] getMessageArray() {
		return messageArray;
	}

	public void setMessageArray(NoticeDetail[] messageArray) {
		this.messageArray = messageArray;
	}

}
