/*
 * Builds the rows of the address-choose list from the owning activity's addressList. Each row
 * shows the name, mobile number, full address and an ID-card validation badge. When the caller
 * passed a current address id in the intent, the matching row gets the checked tick and all others
 * get the plain tick. Each bound row carries an AddressClickListener that returns that row's
 * Address to the caller. The list stays empty until AddressListCallback stores the loaded list and
 * calls notifyDataSetChanged.
 */
package cc.quatavel.haohaitao.activity.buy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Address;

class AddressAdapter extends BaseAdapter {
    /**
     * Owning screen: the source of addressList and of the incoming intent, and the inflation
     * context; AddressClickListener reaches it through this field to set the result and finish.
     */
    final AddressChooseActivity activity;

    AddressAdapter(AddressChooseActivity activity) {
        this.activity = activity;

    }

    @Override
    public int getCount() {

        // addressList stays null until the list request returns, so the list shows zero rows
        // before then.
        if (activity.addressList != null) {
            return activity.addressList.getAddressArray().length;
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int arg0) {

        // Rows are never looked up through the adapter; getView reads addressList directly by
        // position.
        return null;
    }

    @Override
    public long getItemId(int arg0) {

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused as is, and a new row is inflated only when none is given.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.address_item, null);

        }
        Address address = activity.addressList.getAddressArray()[position];
        TextView addressNameText = (TextView)convertView.findViewById(R.id.tv_name);
        TextView addressPhoneText = (TextView)convertView.findViewById(R.id.tv_phone);
        TextView addressText = (TextView)convertView.findViewById(R.id.tv_address);
        ImageView checkImage = (ImageView)convertView.findViewById(R.id.cbx_address);
        TextView validatedText = (TextView)convertView.findViewById(R.id.tv_validationed);
        TextView unvalidatedText = (TextView)convertView.findViewById(R.id.tv_unvalidation);
        // Both validation badges are hidden first and then exactly one is re-shown below, so a
        // reused row never shows both.
        checkImage.setVisibility(View.VISIBLE);

        validatedText.setVisibility(View.GONE);
        unvalidatedText.setVisibility(View.GONE);
        // The tick image is changed only when the caller supplied an address id; without that
        // extra it is left as it is.
        if (activity.getIntent().getStringExtra("cc.quatavel.haohaitaoaddress.id") != null) {
            if (address.getAddressId().equals(activity.getIntent().getStringExtra("cc.quatavel.haohaitaoaddress.id"))) {
                checkImage.setImageResource(R.drawable.tick_checked);
            } else {
                checkImage.setImageResource(R.drawable.tick_normal);
            }
        }
        addressNameText.setText(address.getName());
        addressPhoneText.setText(address.getMobile());
        addressText.setText(address.getProvinceName() + " " + address.getCityName() + " " + address.getRegionName()
                + " " + address.getAddress());
        // A cardIsValid of 1 shows the validated badge, and any other value shows the unvalidated
        // one.
        if (address.getCardIsValid() == 1) {
            validatedText.setVisibility(View.VISIBLE);
        } else {
            unvalidatedText.setVisibility(View.VISIBLE);
        }
        // A new listener is attached on every bind, so a reused view always returns the address at
        // its current position.
        convertView.setOnClickListener(new AddressClickListener(this, address));
        return convertView;
    }

}
