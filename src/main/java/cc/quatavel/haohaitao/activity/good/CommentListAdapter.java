/*
 * Binds the activity's full comment list to a list view, using one comments_item layout per
 * comment. Each row shows the comment text, author, time, star grade, avatar, an optional seller
 * reply and the spec pairs, then rebuilds a horizontal strip of square thumbnails. Each thumbnail
 * gets a CommentImageClickListener that opens the image viewer at that image's index. Rows are
 * recycled, so getView resets the contents and visibility it uses on every call.
 */
package cc.quatavel.haohaitao.activity.good;

import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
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

import com.androidquery.util.AQUtility;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

class CommentListAdapter extends BaseAdapter {

    final GoodsDetailActivity activity;

    @Override
    public int getCount() {
        // The row count reads commentItems directly, so the adapter must be notified after that
        // list changes.
        return activity.commentItems.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId carry no data; getView looks rows up by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The layout is inflated with no parent, so its root gets default layout params rather
            // than ones from the list.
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
        View line1 = convertView.findViewById(R.id.v_light);
        LinearLayout commentReplyLayout = (LinearLayout) convertView.findViewById(R.id.l_reply);
        TextView commentReply = (TextView) convertView.findViewById(R.id.tv_reply);

        CommentArray model = (CommentArray) activity.commentItems.get(position);
        commentContent.setText(model.getCommentContent());
        commentTime.setText(model.getCommentTime());
        commentUser.setText(model.getCommentUsername());
        // The prefix is exactly six characters (two brackets and four letters), so the span 0..6
        // styles only the label with comment_reply_notice and leaves the reply text in the normal
        // style.
        SpannableString spaString = new SpannableString("【卖家回复】" + model.getReply());
        spaString.setSpan(new TextAppearanceSpan(activity.context, R.style.comment_reply_notice), 0, 6,
                          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        commentReply.setText(spaString);
        commetRatingBar.setRating(model.getGrade());
        imgHead.setImageURI(Uri.parse(model.getAvatar()));

        // An empty reply hides the whole reply block. The reply text is already set above, so
        // getReply must not be null here.
        if (model.getReply().equals("")) {
            commentReplyLayout.setVisibility(View.GONE);
        } else {
            commentReplyLayout.setVisibility(View.VISIBLE);
        }

        // Joins each spec as name:value followed by four spaces, so two specs give "Color:Red
        // Size:M    " with the trailing spaces kept.
        StringBuffer spe = new StringBuffer();
        for (int i = 0; i < model.getSpecArray().length; i++) {
            spe = spe
                  .append(model.getSpecArray()[i].getName() + ":" + model.getSpecArray()[i].getValue() + "    ");
        }
        commentSpe.setText(spe.toString());
        commentTime.setVisibility(View.VISIBLE);
        line1.setVisibility(View.VISIBLE);
        // The row may be a recycled view, so its old thumbnails are cleared first; otherwise they
        // would pile up beside the new ones.
        commentImgLayout.removeAllViews();

        // With no images, the whole scroll strip is hidden.
        if (model.getCommentLogo().length == 0) {
            hs.setVisibility(View.GONE);
        } else {
            hs.setVisibility(View.VISIBLE);
            for (int i = 0; i < model.getCommentLogo().length; i++) {
                LinearLayout lin = (LinearLayout) LayoutInflater.from(activity.context).inflate(R.layout.commont_img_item, null);
                SimpleDraweeView img = (SimpleDraweeView) lin.findViewById(R.id.img_product);
                ViewGroup.LayoutParams para;
                para = img.getLayoutParams();
                // The side length fits four thumbnails after reserving 60dp. For example, on a
                // 1080px-wide screen where 60dp is 180px, each side is (1080-180)/4 = 225px.
                para.width = (activity.displayWidth - AQUtility.dip2pixel(activity.context, 60)) / 4;
                para.height = (activity.displayWidth - AQUtility.dip2pixel(activity.context, 60)) / 4;
                img.setLayoutParams(para);
                // Every thumbnail gets the same list of large-image URLs; only the index i
                // differs, and it tells the viewer where to start.
                ArrayList<String> urlList = new ArrayList<String>();
                for (int j = 0; j < model.getCommentLogo().length; j++) {
                    urlList.add(model.getCommentLogo()[j].getBig());
                }
                img.setOnClickListener(new CommentImageClickListener(this, urlList, i));
                // The thumbnail URL is the tiny path prefixed with the application's extra info
                // string.
                img.setImageURI(Uri.parse(activity.application.getExtraInfo() + model.getCommentLogo()[i].getTiny()));
                commentImgLayout.addView(lin);
            }
        }

        return convertView;
    }

    CommentListAdapter(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }
}
