/*
 * Feeds the evaluation screen's photo grid from the activity's upload list, one cell per entry.
 * Each cell shows either the entry's bitmap with a delete button, or the upload placeholder
 * without one. Every bind gives the cell fresh tap and delete listeners tied to its position.
 */
package cc.quatavel.haohaitao.activity.order;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import cc.quatavel.haohaitao.R;

class UploadImageAdapter extends BaseAdapter {
	final OrderGoodEvaluationActivity activity;

	UploadImageAdapter(OrderGoodEvaluationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.uploadEntities.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Reused cells skip inflation; inflating with a null parent leaves the layout params
			// to the grid.
			convertView = LayoutInflater.from(activity.context).inflate(
					R.layout.upload_btn,
					null);
		}
		final ImageView imageView = (ImageView) convertView
				.findViewById(R.id.img_upload);
		final ImageButton delBtn = (ImageButton) convertView
				.findViewById(R.id.btn_delete);
		// Each bind points the entry at the cell's current image view, so a recycled cell is
		// reattached to whichever entry it now shows.
		activity.uploadEntities.get(position).setImageView(imageView);
		if (activity.uploadEntities.get(position).getBmp() == null) {
			imageView.setImageResource(R.drawable.upload);
			delBtn.setVisibility(View.GONE);
		} else {
			@SuppressWarnings("deprecation")
			BitmapDrawable bd = new BitmapDrawable(
					activity.getResources(),
					activity.uploadEntities.get(position).getBmp());
			imageView.setImageDrawable(bd);
			delBtn.setVisibility(View.VISIBLE);
		}

		// The listeners are created on every bind because a recycled cell may now stand at a
		// different position.
		imageView.setOnClickListener(new UploadImageClickListener(this, position));

		delBtn.setOnClickListener(new UploadImageDeleteListener(this, position));
		return convertView;
	}
}
