/*
 * Renders SourceAcivity's pointList as source_item rows, choosing the indicator, label and color
 * from the sign of each point and attaching a delete listener for the row's position. getCount
 * reads pointList directly, so the list must be non-null before the adapter is queried.
 */
package cc.quatavel.haohaitao.activity.person;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;

class SourceListAdapter extends BaseAdapter {
	final SourceAcivity activity;

	SourceListAdapter(SourceAcivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.pointList.size();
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
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.source_item,
					null);
		}
		TextView minus = (TextView) view.findViewById(R.id.tv_in);
		TextView plus = (TextView) view.findViewById(R.id.tv_out);
		TextView mContent = (TextView) view.findViewById(R.id.tv_content);
		TextView mTime = (TextView) view.findViewById(R.id.tv_time);
		TextView mSourceText = (TextView) view.findViewById(R.id.tv_source);
		TextView mMark = (TextView) view.findViewById(R.id.tv_notice);
		ImageButton cancel = (ImageButton) view.findViewById(R.id.btn_delete);

		// Negative points show tv_out (held in plus), the expense label and common_green. Zero and
		// positive points take the else branch, with tv_in and common_style.
		if (activity.pointList.get(position).getPoint() < 0) {
			plus.setVisibility(View.VISIBLE);
			minus.setVisibility(View.GONE);
			mMark.setText("支出");
			mSourceText
					.setTextColor(activity.getResources().getColor(
							R.color.common_green));
		} else {
			plus.setVisibility(View.GONE);
			minus.setVisibility(View.VISIBLE);
			mMark.setText("获得");
			mSourceText
					.setTextColor(activity.getResources().getColor(
							R.color.common_style));
		}
		// Only the magnitude is printed because the label already carries the sign; for example,
		// -30 shows "30" next to the expense label.
		mSourceText.setText(String.valueOf(Math
				.abs(activity.pointList.get(position).getPoint())));
		mContent.setText(activity.pointList.get(position).getReason());
		mTime.setText(activity.pointList.get(position).getTime());
		// The listener is replaced on every bind so that a recycled row deletes by its current
		// position.
		cancel.setOnClickListener(new SourceDeleteClickListener(this, position));
		return view;
	}
}
