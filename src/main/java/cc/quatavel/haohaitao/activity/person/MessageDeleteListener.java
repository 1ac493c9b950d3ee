/*
 * On click, asks the activity to delete one message by sending its id as a one-element JSON array;
 * for example, id 42 gives [{"id":42}].
 */
package cc.quatavel.haohaitao.activity.person;

import android.view.View;

class MessageDeleteListener implements View.OnClickListener {
	
	final MessageAdapter adapter;
	
	private final int position;

	MessageDeleteListener(MessageAdapter adapter, int pos) {
		this.adapter = adapter;
		position = pos;
	}

	@Override
	public void onClick(View v) {
		String idJson = "[{\"id\":"
				+ adapter.activity.messages.get(position).getId() + "}]";
		adapter.activity.deleteMessages(idJson);
	}
}
