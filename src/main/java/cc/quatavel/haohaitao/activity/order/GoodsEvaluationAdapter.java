/*
 * Feeds the goods of the activity's current order into a list, one row per item, showing image,
 * name, price and either an evaluate button or a submitted marker. Each evaluate button gets its
 * own GoodsEvaluationClickListener bound to that item and row index, which opens the per-item
 * evaluation screen.
 */
package cc.quatavel.haohaitao.activity.order;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.facebook.drawee.view.SimpleDraweeView;

class GoodsEvaluationAdapter extends BaseAdapter {
	final OrderStoreEvaluationActivity activity;

	@Override
	public int getCount() {
		// Assumes activity.orderArray and its goods array are already set; the row count is that
		// array's length.
		return activity.orderArray.getGoodsArray().length;
	}

	@Override
	public Object getItem(int position) {
		// getView reads goods directly by position, so neither this nor getItemId carries item
		// data.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflates only when no recycled row is supplied; recycled rows are refilled below, so
			// each call sets every visible state again.
			convertView = LayoutInflater.from(activity.context).inflate(R.layout.good_evaluation_item, null);
		}
		GoodsArray good = activity.orderArray.getGoodsArray()[position];
		TextView nameText = (TextView) convertView.findViewById(R.id.tv_name);
		SimpleDraweeView goodImage = (SimpleDraweeView) convertView.findViewById(R.id.img_product);
		TextView priceText = (TextView) convertView.findViewById(R.id.tv_price);
		Button submittedButton = (Button) convertView.findViewById(R.id.btn_status);
		Button evaluationButton = (Button) convertView.findViewById(R.id.btn_evaluation);
		// Reads the commented flag from the application's order array, which OrderDetailCallback
		// sets from activity.orderArray. Only the exact string "1" counts as commented; any other
		// value shows the evaluate button.
		if (activity.application.getOrderArray().getGoodsArray()[position].getGoodsCommented().equals("1")) {
			evaluationButton.setVisibility(View.GONE);
			submittedButton.setVisibility(View.VISIBLE);
		} else {
			evaluationButton.setVisibility(View.VISIBLE);
			submittedButton.setVisibility(View.GONE);
		}
		// The image URL is the application's extra info string with the item's image path appended
		// directly, with no separator added.
		goodImage.setImageURI(Uri.parse(activity.application.getExtraInfo() + good.getImage()));
		nameText.setText(good.getName());
		priceText.setText(good.getPrice() + "");
		evaluationButton.setOnClickListener(new GoodsEvaluationClickListener(this, good, position));
		return convertView;
	}

	GoodsEvaluationAdapter(OrderStoreEvaluationActivity activity) {
		this.activity = activity;
	}
}
