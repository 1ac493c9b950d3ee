/*
 * Sets a comment row's avatar ImageView for an image request made by CommentAdapter. isAvailable
 * puts the default head drawable in place, and accept shows the loaded bitmap cut round by
 * BitmapUtil.
 */
package cc.quatavel.haohaitao.activity.show;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.util.BitmapFilter;

import com.obsatia.mylibrary.util.BitmapUtil;

class AvatarLoadCallback implements BitmapFilter {
    final CommentAdapter adapter;
    private final ImageView avatarView;

	AvatarLoadCallback(CommentAdapter commentAdapter, ImageView avatarView) {
        adapter = commentAdapter;
        this.avatarView=avatarView;
    }

    @Override
    public boolean isAvailable() {
        // The resources come through the adapter's activity, since this callback keeps no Context
        // of its own.
        avatarView.setImageBitmap(BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.head_default));
        return false;
    }

    @Override
    public boolean accept(Bitmap bitmap) {
        avatarView.setImageBitmap(BitmapUtil.toRoundBitmap(bitmap));
        return false;
    }
}
