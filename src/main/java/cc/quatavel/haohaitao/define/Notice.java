package cc.quatavel.haohaitao.define;

import java.util.ArrayList;
import java.util.Arrays;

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

	// 消息列表 (a new list of messageArray's elements)
	public ArrayList<NoticeDetail> getList() {
		return messageArray == null ? new ArrayList<NoticeDetail>() : new ArrayList<NoticeDetail>(Arrays.asList(messageArray));
	}

	// 消息总数
	public int getTotal() {
		return getTotalCount();
	}

}
