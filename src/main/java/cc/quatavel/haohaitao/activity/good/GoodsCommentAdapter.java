/*
 * Preview adapter for the goods detail page that shows at most the first three comments from the
 * activity's comment data. Each row reuses the comments_item layout but fills in only the text,
 * author, time, grade and avatar, and always hides the spec line. This adapter never looks up the
 * image strip or the reply views in that layout.
 */
package cc.quatavel.haohaitao.activity.good;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.CommentArray;

import com.facebook.drawee.view.SimpleDraweeView;

 class GoodsCommentAdapter extends BaseAdapter {

    final GoodsDetailActivity activity;

    @Override
    public int getCount() {
        // The count is min(length, 3), or 0 before comment data arrives. For example, 5 comments
        // give 3 rows and 2 comments give 2.
        return activity.commentData == null ? 0 : activity.commentData.getCommentArray().length  < 3 ?
               activity.commentData.getCommentArray().length : 3;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(activity.context).inflate(R.layout.comments_item, null);
        }

        TextView commentContent = (TextView) convertView.findViewById(R.id.tv_content);
        TextView commentUser = (TextView) convertView.findViewById(R.id.tv_user);
        TextView commentTime = (TextView) convertView.findViewById(R.id.tv_time);
        RatingBar commetRatingBar = (RatingBar) convertView.findViewById(R.id.rb_commment);
        LinearLayout commentImgLayout = (LinearLayout) convertView.findViewById(R.id.l_img);
        final HorizontalScrollView hs = (HorizontalScrollView) convertView.findViewById(R.id.hs);
        TextView commentSpe = (TextView) convertView.findViewById(R.id.tv_spe);
        SimpleDraweeView imgHead = (SimpleDraweeView) convertView.findViewById(R.id.img_head);

        commentSpe.setVisibility(View.GONE);
        // commentData is read without a null check, which relies on getCount returning 0 while it
        // is null.
        final CommentArray model = activity.commentData.getCommentArray()[position];
        commentContent.setText(model.getCommentContent());
        commentTime.setText(model.getCommentTime());
        commentUser.setText(model.getCommentUsername());
        commetRatingBar.setRating(model.getGrade());
        imgHead.setImageURI(Uri.parse(model.getAvatar()));
        StringBuffer spe = new StringBuffer();
        return convertView;
    }

    GoodsCommentAdapter(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }
}
