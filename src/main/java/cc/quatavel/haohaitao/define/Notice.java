package cc.quatavel.haohaitao.define;

public class Notice extends PagingParam {

	/**
	 * The array is named messageArray, but its elements are NoticeArray.
	 */
	private NoticeArray[] messageArray;

	public NoticeArray[] getMessageArray() {
		return messageArray;
	}

	public void setMessageArray(NoticeArray[] messageArray) {
		this.messageArray = messageArray;
	}

}
