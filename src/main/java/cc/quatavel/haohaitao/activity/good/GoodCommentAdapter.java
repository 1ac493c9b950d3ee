/*
 * Renders the product comment list, one row per entry in the activity's comments list. Each row
 * shows the text, time, user name, rating, a line of spec name/value pairs and an optional strip
 * of thumbnails. Thumbnails load through the activity's requestPic with a callback that can set a
 * placeholder. A tap on a thumbnail opens the image viewer on that picture, with the comment's
 * full URL list.
 */
package cc.quatavel.haohaitao.activity.good;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.CommentArray;

import com.androidquery.util.AQUtility;

import java.util.ArrayList;

class GoodCommentAdapter extends BaseAdapter {

  final GoodIntroduceActivity activity;

  GoodCommentAdapter(GoodIntroduceActivity activity) {
    this.activity = activity;
  }

  @Override
  public int getCount() {
    return activity.comments.size();
  }

  /**
   * Rows read straight from activity.comments, so getItem and getItemId return fixed values.
   */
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
    // Recycled rows are reused; every field is set again below, and the thumbnail strip is emptied
    // first.
    if (convertView == null) {
      convertView = LayoutInflater.from(activity.context).inflate(R.layout.comments_item,
          null);
    }
    TextView tvContent = (TextView) convertView.findViewById(R.id.tv_content);
    TextView tvName = (TextView) convertView.findViewById(R.id.tv_user);
    TextView tvTime = (TextView) convertView.findViewById(R.id.tv_time);
    RatingBar ratingBar = (RatingBar) convertView
        .findViewById(R.id.rb_commment);
    LinearLayout lImgLayout = (LinearLayout) convertView
        .findViewById(R.id.l_img);
    HorizontalScrollView hsImg = (HorizontalScrollView) convertView.findViewById(R.id.hs);
    TextView tvSpe = (TextView) convertView.findViewById(R.id.tv_spe);
    CommentArray comment = activity.comments.get(position);
    tvContent.setText(comment.getCommentContent());
    tvTime.setText(comment.getCommentTime());
    tvName.setText(comment.getCommentUsername());
    ratingBar.setRating(comment.getGrade());
    // Each spec is appended as name:value followed by four spaces, so two specs give "Color:Red
    // Size:M    ", trailing spaces included.
    StringBuffer sb = new StringBuffer();
    for(int i=0;i<comment.getSpecArray().length;i++){
      sb.append(comment.getSpecArray()[i].getName()+":"+comment.getSpecArray()[i].getValue()+"    ");
    }
    tvSpe.setText(sb.toString());
    // A recycled row still holds the previous comment's thumbnails, so the strip must be emptied
    // before new ones are added.
    lImgLayout.removeAllViews();
    // With no pictures, the whole scroll strip is hidden rather than left empty.
    if (comment.getCommentLogo().length == 0) {
      hsImg.setVisibility(View.GONE);
    } else {
      hsImg.setVisibility(View.VISIBLE);
      for (int i = 0; i < comment.getCommentLogo().length; i++) {
        LinearLayout lImage = (LinearLayout) LayoutInflater.from(activity.context)
            .inflate(R.layout.commont_img_item, null);
        ImageView img = (ImageView) lImage.findViewById(R.id.img_product);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img
            .getLayoutParams();
        // Four thumbnails fit across the screen after 60 dp are taken off: on a 1080-pixel screen
        // at density 3, (1080 - 180) / 4 = 225 pixels square.
        params.width = ((activity.displayWidth - AQUtility.dip2pixel(activity.context,
            60)) / 4);
        params.height = ((activity.displayWidth - AQUtility.dip2pixel(activity.context,
            60)) / 4);
        img.setLayoutParams(params);
        // all image urls of this comment, shown in the viewer starting at index i
        ArrayList<String> urls = new ArrayList<String>();
        // The URL list is rebuilt for each thumbnail, so a comment with n pictures builds n lists
        // of n URLs.
        for (int j = 0; j < comment.getCommentLogo().length; j++) {
          urls.add(comment.getCommentLogo()[j].getUrl());
        }
        img.setOnClickListener(new CommentImageClickListener2(this,urls,i));
        // Each thumbnail gets its own callback bound to its own ImageView, so the placeholder
        // lands on the right picture.
        activity.requestPic(img,
            comment.getCommentLogo()[i].getUrl(),
            new CommentImageLoadCallback(this,img));
        lImgLayout.addView(lImage);
      }
    }
    return convertView;
  }

}
