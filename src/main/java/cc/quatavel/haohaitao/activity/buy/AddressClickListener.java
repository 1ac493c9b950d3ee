/*
 * Handles a tap on an address row by putting the chosen Address into a result intent under
 * "cc.quatavel.haohaitaoaddress". It then sets RESULT_OK and finishes the choose screen, so the
 * caller's onActivityResult reads the address back as a Serializable extra.
 */
package cc.quatavel.haohaitao.activity.buy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cc.quatavel.haohaitao.define.Address;

class AddressClickListener implements OnClickListener {
    final AddressAdapter adapter;
    private final Address address;

    AddressClickListener(AddressAdapter adapter, Address address2) {
        this.adapter = adapter;
        this.address = address2;

    }

    @Override
    public void onClick(View v) {
        // 将选中的地址传值到结算界面，并退出当前界面
        Intent intent = new Intent();
        intent.putExtra("cc.quatavel.haohaitaoaddress", address);

        adapter.activity.setResult(Activity.RESULT_OK, intent);
        adapter.activity.finish();
    }
}
