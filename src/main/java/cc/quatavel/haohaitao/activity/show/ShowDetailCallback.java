/*
 * Applies a loaded ShowDetail to the screen. It stores the object in activity.detail, which lets
 * onClick act, then fills the name, time, praise checkbox, avatar, counts and content. It then
 * rebuilds the image column with one square, full-width ImageView per image. Each picture is
 * fetched through requestPic, with a DefaultImageCallback bound to that view.
 */
package cc.quatavel.haohaitao.activity.show;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cc.quatavel.haohaitao.define.ShowDetail;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.util.AQUtility;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class ShowDetailCallback extends NetSuccessCallback<ShowDetail>{
    final ShowDetailActivity activity;

    ShowDetailCallback(ShowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean success(String url, ShowDetail object, AjaxStatus status) {
        activity.progressDialogDissmiss();
        activity.detail = object;
        activity.nameText.setText(activity.detail.getNickname());
        activity.timeText.setText(activity.detail.getPushTime());
        // Only the exact string "1" checks the praise box; any other value clears it, so a refresh
        // also corrects a stale state.
        if(activity.detail.getIsFavorite().equals("1")){
        	activity.praiseCheckBox.setChecked(true);
        }else{
        	activity.praiseCheckBox.setChecked(false);
        }
        activity.headImage.setImageURI(Uri.parse(activity.application.getExtraInfo()+activity.detail.getAvatar()));
        activity.commentCountText.setText(activity.detail.getCommentNum() + "");
        activity.updatePraiseCount();
        activity.contentText.setText(activity.detail.getContent());
        // Old images are removed first because pull-down refresh calls loadDetail again; without
        // this the images would be added a second time.
        activity.imagesLayout.removeAllViews();
        for(int i=0; i<activity.detail.getImageArray().length; i++){
            ImageView imageView = new ImageView(activity.context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Each image gets a displayWidth-by-displayWidth square with a 5dp bottom gap, and
            // FIT_CENTER keeps the picture's proportions inside that square.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(activity.displayWidth,activity.displayWidth);
            layoutParams.setMargins(0,0,0,AQUtility.dip2pixel(activity.context,5f));
            imageView.setLayoutParams(layoutParams);
            activity.requestPic(imageView,activity.detail.getImageArray()[i].getSmall(),new DefaultImageCallback(this,imageView));
            activity.imagesLayout.addView(imageView);
        }
        return false;
    }

}
