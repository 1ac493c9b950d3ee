/*
 * Shows AddressListActivity's addressList in a list view, wrapping each address_item row in a
 * swipeable SwipeItemView. Each bind fills the name, phone, joined address and the validation and
 * default badges. It then attaches new click, slide and touch listeners that call back into the
 * activity to set the default, delete or open the address.
 */
package cc.quatavel.haohaitao.activity.person;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Address;

import com.obsatia.mylibrary.widget.swipeitemview.SwipeItemView;

class AddressListAdapter extends BaseAdapter {
	final AddressListActivity activity;

	AddressListAdapter(AddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Zero rows until the activity has loaded addressList, so the list can be shown before the
		// first response arrives.
		return activity.addressList != null ? activity.addressList
				.getAddressList().size() : 0;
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
		View view;
		SwipeItemView itemView;
		// Recycled views are always SwipeItemView wrappers because this method only returns
		// itemView, which keeps the cast in the else branch valid.
		if (convertView == null) {
			view = LayoutInflater.from(activity.context).inflate(
					R.layout.address_item, null);
			itemView = new SwipeItemView(activity.context);
			itemView.setContentView(view);
		} else {
			itemView = (SwipeItemView) convertView;
		}
		itemView.setOnSlideListener(new AddressSlideListener(this));
		Address address = activity.addressList.getAddressList().get(position);
		TextView nameText = (TextView) itemView.findViewById(R.id.tv_name);
		TextView phoneText = (TextView) itemView.findViewById(R.id.tv_phone);
		TextView addressText = (TextView) itemView
				.findViewById(R.id.tv_address);
		TextView validationed = (TextView) itemView
				.findViewById(R.id.tv_validationed);
		TextView unvalidation = (TextView) itemView
				.findViewById(R.id.tv_unvalidation);
		TextView defaulf = (TextView) itemView.findViewById(R.id.defaulf);
		TextView delete = (TextView) itemView.findViewById(R.id.delete);
		TextView defalutShow = (TextView) itemView
				.findViewById(R.id.tv_defalut_show);

		// Both badges are hidden first because a recycled row may still show the previous
		// address's badge; exactly one is then made visible.
		validationed.setVisibility(View.GONE);
		unvalidation.setVisibility(View.GONE);
		nameText.setText(address.getName());
		phoneText.setText(address.getMobile());
		// The parts are joined by single spaces: province A, city B, region C and street D give "A
		// B C D".
		addressText.setText(address.getProvinceName() + " "
				+ address.getCityName() + " " + address.getRegionName() + " "
				+ address.getAddress());
		// Any value other than 1 shows the unvalidated badge.
		if (address.getCardIsValid() == 1) {
			validationed.setVisibility(View.VISIBLE);
		} else {
			unvalidation.setVisibility(View.VISIBLE);
		}
		if (address.isDefault() == 1) {
			defalutShow.setVisibility(View.VISIBLE);
		} else {
			defalutShow.setVisibility(View.GONE);
		}

		// Listeners are replaced on every bind so that a recycled row acts on its current address
		// rather than the one it showed before.
		delete.setOnClickListener(new AddressDeleteClickListener(this, address));

		defaulf.setOnClickListener(new AddressDefaultClickListener(this,
				address));
		itemView.setOnSingleTouchListener(new AddressTouchListener(this,
				address));
		return itemView;
	}
}
