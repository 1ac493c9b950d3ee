/*
 * Binds the fragment's stores list to collection_store_item rows. Each row shows the store name
 * and image and sets its delete box from checkedMap. Each row also gets check, single-delete and
 * open-store listeners tied to the store it now shows. Because views are recycled, every bind
 * resets the box state and the listeners.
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

class FavoriteStoreAdapter2 extends BaseAdapter {
    final FavoriteStoreFragment fragment;

    FavoriteStoreAdapter2(FavoriteStoreFragment favoritestorefragment) {
        fragment = favoritestorefragment;
    }

    @Override
    public int getCount() {
        // The count reads the fragment's stores field on each call. That field is replaced on page
        // 1, so the adapter always sees the current list.
        return fragment.stores.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem returns null and getItemId returns 0 for every position. getView reads the
        // stores list directly.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0L;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        if(view == null) {
            // A recycled view is reused as is, and a new one is inflated without a parent.
            view = LayoutInflater.from(fragment.context).inflate(R.layout.collection_store_item, null);
        }
        FavoriteStore favoritestore = (FavoriteStore)fragment.stores.get(i);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView)view.findViewById(R.id.img_store);
        ImageButton deleteButton = (ImageButton)view.findViewById(R.id.btn_delete);
        CheckBox deleteCheckBox = (CheckBox)view.findViewById(R.id.cbx_delete);
        ((TextView)view.findViewById(R.id.tv_name)).setText(favoritestore.getName());
        // Every shown store needs an entry in checkedMap, or unboxing the null Boolean throws
        // NullPointerException. The list callback adds false for each store it appends.
        deleteCheckBox.setChecked(((Boolean)fragment.checkedMap.get(favoritestore.getFavoriteId())).booleanValue());
        // The image URI is the application's extra-info string followed by the store's image path.
        simpleDraweeView.setImageURI(Uri.parse(fragment.application.getExtraInfo() + favoritestore.getImg()));
        // New listeners are made on every bind, so a recycled row acts on the store it now shows
        // and not the one it showed before.
        deleteCheckBox.setOnClickListener(new FavoriteStoreCheckListener2(this, favoritestore, deleteCheckBox));
        deleteButton.setOnClickListener(new FavoriteStoreDeleteListener2(this, favoritestore));
        view.setOnClickListener(new StoreOpenListener(this, favoritestore));
        return view;
    }
}
