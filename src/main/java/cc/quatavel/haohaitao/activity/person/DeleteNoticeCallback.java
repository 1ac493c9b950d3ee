/*
 * Confirm action of the delete-notices dialog: closes the dialog, then asks MessageAcivity to
 * delete every notice currently in its messages list.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.NoticeArray;
import cc.quatavel.haohaitao.popup.CommonDialog;

import com.obsatia.mylibrary.dialog.DialogCallback;

class DeleteNoticeCallback implements DialogCallback {
	final MessageAcivity activity;
	private final CommonDialog dialog;

	DeleteNoticeCallback(MessageAcivity activity, CommonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public boolean callback() {
		dialog.closeDialog();
		// Build a JSON array of the ids of all listed notices
		StringBuffer ids = new StringBuffer();
		ids.append("[");
		for (int i = 0; i < activity.messages.size(); i++) {
			// The comma goes before every entry but the first, so ids 3 and 7 give
			// [{"id":3},{"id":7}] and an empty list yields []. Each entry is cast to NoticeArray.
			if (i != 0) {
				ids.append(",");
			}
			ids.append("{\"id\":" + ((NoticeArray) activity.messages.get(i)).getId() + "}");
		}
		ids.append("]");
		activity.deleteMessages(ids.toString());
		return false;
	}

}
