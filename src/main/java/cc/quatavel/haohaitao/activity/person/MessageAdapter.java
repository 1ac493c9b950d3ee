/*
 * Binds MessageAcivity's messages list to rows of the message_item layout, each with a delete
 * button that reports its row position back to the activity.
 */
package cc.quatavel.haohaitao.activity.person;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;

class MessageAdapter extends BaseAdapter {
	
	final MessageAcivity activity;

	MessageAdapter(MessageAcivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Reads the activity's current list, so a list replaced by MessageListCallback is counted
		// after the next notifyDataSetChanged.
		return activity.messages.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when the list has none to reuse; a reused row is filled again
		// below.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.message_item, null);
		}

		TextView date = (TextView) convertView.findViewById(R.id.tv_in);
		TextView content = (TextView) convertView
				.findViewById(R.id.tv_content);
		TextView time = (TextView) convertView.findViewById(R.id.tv_time);
		ImageButton delete = (ImageButton) convertView
				.findViewById(R.id.btn_delete);
		content.setText(activity.messages.get(position).getContent());
		time.setText(activity.messages.get(position).getCreateTime());
		date.setText(activity.messages.get(position).getTitle());
		// A fresh listener on every bind keeps the position current when a recycled row moves to
		// another item.
		delete.setOnClickListener(new MessageDeleteListener(this, position));

		return convertView;
	}

}
