/*
 * Adapter that binds CollectionActivity's storeItems, a list of FavoriteStore, to rows inflated
 * from collection_store_item. Each row gets the store name, an image from the application's
 * extra-info prefix plus the item's img path, and new check, delete and open listeners tied to
 * that store. Check state is read from activity.storeChecked by favorite id.
 */
package cc.quatavel.haohaitao.activity.person;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.FavoriteStore;

import com.facebook.drawee.view.SimpleDraweeView;

class FavoriteStoreAdapter extends BaseAdapter {
	final CollectionActivity activity;

	FavoriteStoreAdapter(CollectionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.storeItems.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		if (arg1 == null)
			arg1 = LayoutInflater.from(activity). inflate(R.layout.collection_store_item, null);

		// storeChecked needs an entry for every store's favorite id. The Boolean read below is
		// unboxed, and a missing key throws NullPointerException.
		FavoriteStore item = (FavoriteStore) activity.storeItems.get(arg0);
		SimpleDraweeView image = (SimpleDraweeView) arg1.findViewById(R.id.img_store);
		ImageButton deleteButton = (ImageButton) arg1.findViewById(R.id.btn_delete);
		CheckBox checkBox = (CheckBox) arg1.findViewById(R.id.cbx_delete);
		TextView storeText = (TextView) arg1.findViewById(R.id.tv_name);

		storeText.setText(item.getName());
		// 设置选中状态
		checkBox.setChecked((Boolean) activity.storeChecked.get(item.getFavoriteId()));
		// 图片显示
		image.setImageURI(Uri.parse(activity.application.getExtraInfo() + item.getImg()));
		// 添加相关监听
		checkBox.setOnClickListener(new FavoriteStoreCheckListener(this, item, checkBox));
		// New listeners are made on every bind, so a recycled row always acts on the store it
		// currently shows.
		deleteButton.setOnClickListener(new FavoriteStoreDeleteListener(this, item));
		arg1.setOnClickListener(new FavoriteStoreOpenListener(this, item));
		return arg1;
	}
}
