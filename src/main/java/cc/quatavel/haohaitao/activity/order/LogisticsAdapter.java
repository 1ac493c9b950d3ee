/*
 * Renders the activity's logistics entries as a vertical timeline, one row per entry with date,
 * time, text and a node image. A row's position relative to the ends picks the node drawable and
 * colours: the first row is green, later rows are grey with a black hour, and a lone entry gets
 * its own drawable. Every call reads activity.logistics afresh, so the rows reflect whatever the
 * activity holds when the list is redrawn.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.LogisticsData;

class LogisticsAdapter extends BaseAdapter {
	final LogisticsActivity activity;

	@Override
	public int getCount() {
		// A null logistics object gives a count of zero, so no rows are built before data arrives.
		return activity.logistics == null ? 0 : activity.logistics.getDataArray().length;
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
		// Recycled rows keep their old visibility, drawable and colours, which is why each of
		// these is set again below.
		if (convertView == null) convertView = LayoutInflater.from(activity.context).inflate(R.layout.logistics_item, null);
		LogisticsData data = activity.logistics.getDataArray()[position];
		TextView yearText = (TextView) convertView.findViewById(R.id.tv_year);
		TextView hourText = (TextView) convertView.findViewById(R.id.tv_hour);
		ImageView logisticImage = (ImageView) convertView.findViewById(R.id.img_logistics);
		TextView contextText = (TextView) convertView.findViewById(R.id.tv_info);
		View view = convertView.findViewById(R.id.v_bottom);

		contextText.setText(data.getContext());
		hourText.setText(data.getHour());
		yearText.setText(data.getYear());
		// Reset first because a recycled row may have been the last one; only the last row hides
		// the v_bottom view.
		view.setVisibility(View.VISIBLE);
		if (position == activity.logistics.getDataArray().length - 1) view.setVisibility(View.GONE);

		// Example: with one entry, the row gets logictics_one in green and returns here. With two
		// entries, row 0 gets the top drawable in green and row 1 the bottom drawable in grey, and
		// the general branch below then applies the same choice.
		switch (activity.logistics.getDataArray().length) {
		case 1:
			logisticImage.setBackgroundResource(R.drawable.logictics_one);
			contextText.setTextColor(activity.getResources().getColor(R.color.common_style_green));
			hourText.setTextColor(activity.getResources().getColor(R.color.common_style_green));
			yearText.setTextColor(activity.getResources().getColor(R.color.common_style_green));
			return convertView;
		case 2:
			if (position == 0) {
				logisticImage.setBackgroundResource(R.drawable.logictics_top);
				contextText.setTextColor(activity.getResources().getColor(R.color.common_style_green));
				hourText.setTextColor(activity.getResources().getColor(R.color.common_style_green));
				yearText.setTextColor(activity.getResources().getColor(R.color.common_style_green));
			} else {
				logisticImage.setBackgroundResource(R.drawable.logictics_bottom);
				contextText.setTextColor(activity.getResources().getColor(R.color.dark_grey));
				hourText.setTextColor(activity.getResources().getColor(R.color.black));
				yearText.setTextColor(activity.getResources().getColor(R.color.dark_grey));
			}
			break;
		}

		// For three or more entries, e.g. five: row 0 uses the top drawable, row 4 the bottom one,
		// and rows 1 to 3 the middle one. Every row but row 0 gets dark grey text with a black
		// hour.
		if (position == 0) {
			logisticImage.setBackgroundResource(R.drawable.logictics_top);
			contextText.setTextColor(activity.getResources().getColor(R.color.common_style_green));
			hourText.setTextColor(activity.getResources().getColor(R.color.common_style_green));
			yearText.setTextColor(activity.getResources().getColor(R.color.common_style_green));
		} else if (position == activity.logistics.getDataArray().length - 1) {
			logisticImage.setBackgroundResource(R.drawable.logictics_bottom);
			contextText.setTextColor(activity.getResources().getColor(R.color.dark_grey));
			hourText.setTextColor(activity.getResources().getColor(R.color.black));
			yearText.setTextColor(activity.getResources().getColor(R.color.dark_grey));
		} else {
			logisticImage.setBackgroundResource(R.drawable.logictics_middle);
			contextText.setTextColor(activity.getResources().getColor(R.color.dark_grey));
			hourText.setTextColor(activity.getResources().getColor(R.color.black));
			yearText.setTextColor(activity.getResources().getColor(R.color.dark_grey));
		}
		return convertView;
	}

	LogisticsAdapter(LogisticsActivity activity) {
		this.activity = activity;
	}
}
