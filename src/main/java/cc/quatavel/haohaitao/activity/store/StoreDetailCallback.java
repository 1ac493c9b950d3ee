/*
 * Fills the store detail screen once its request succeeds. success casts the response to a
 * StoreDetail and passes it to onDetailLoaded. That method dismisses the progress dialog, keeps
 * the detail on the activity, attaches the share, call and QR-code listeners (each given this
 * callback), and copies every field into the activity's views. It writes straight into
 * package-visible fields of StoreDetailActivity, so those views must already be bound when the
 * response arrives.
 */
package cc.quatavel.haohaitao.activity.store;

import android.net.Uri;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.StoreDetail;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class StoreDetailCallback extends NetSuccessCallback {
    /**
     * Screen whose views and storeDetail field this callback writes.
     */
    final StoreDetailActivity activity;

    StoreDetailCallback(StoreDetailActivity storedetailactivity) {
        super();
        activity = storedetailactivity;
    }

    public boolean onDetailLoaded(String s, StoreDetail storedetail, AjaxStatus ajaxstatus) {
        activity.progressDialogDissmiss();
        // The detail is stored on the activity before any listener is attached, so it is already
        // set by the time one of them can fire.
        activity.storeDetail = storedetail;
        activity.setSettingListenner(new ShareClickListener(this));
        activity.areaView.setText(activity.storeDetail.getAddress());
        activity.companyView.setText(activity.storeDetail.getEpName());
        activity.introView.setText(activity.storeDetail.getIntro());
        activity.nameView.setText(activity.storeDetail.getStoreName());
        // StringBuilder turns the favourite count into text whatever its type, e.g. 12 becomes
        // "12".
        activity.numView.setText((new StringBuilder()).append(activity.storeDetail.getFavoriteNum()).toString());
        activity.phoneView.setText(activity.storeDetail.getPhone());
        activity.sourceAttitudeView.setText(activity.storeDetail.getService());
        activity.sourceDescribeView.setText(activity.storeDetail.getDescription());
        activity.sourceLogisticsView.setText(activity.storeDetail.getSped());
        activity.sourceAttitudeCompareView.setText(activity.storeDetail.getServiceCompare());
        activity.sourceDescribeCompareView.setText(activity.storeDetail.getDescriptionCompare());
        activity.sourceLogisticsCompareView.setText(activity.storeDetail.getSpedCompare());
        // Each of the three scores and its comparison text switch to the common_style colour only
        // when the comparison text contains the fixed marker substring; otherwise they keep the
        // layout's colour. The three comparison strings must be non-null for contains to run.
        if (activity.storeDetail.getServiceCompare().contains("\u9AD8\u4E8E")) {
            activity.sourceAttitudeView.setTextColor(activity.getResources().getColor(R.color.common_style));
            activity.sourceAttitudeCompareView.setTextColor(activity.getResources().getColor(R.color.common_style));
        }
        if (activity.storeDetail.getSpedCompare().contains("\u9AD8\u4E8E")) {
            activity.sourceLogisticsView.setTextColor(activity.getResources().getColor(R.color.common_style));
            activity.sourceLogisticsCompareView.setTextColor(activity.getResources().getColor(R.color.common_style));
        }
        if (activity.storeDetail.getDescriptionCompare().contains("\u9AD8\u4E8E")) {
            activity.sourceDescribeView.setTextColor(activity.getResources().getColor(R.color.common_style));
            activity.sourceDescribeCompareView.setTextColor(activity.getResources().getColor(R.color.common_style));
        }
        activity.timeView.setText(activity.storeDetail.getTime());
        // The flag is compared as a string: only exactly "1" checks the box, any other non-null
        // value clears it.
        if (storedetail.getIsFavorite().equals("1")) {
            activity.collectCheckBox.setChecked(true);
        } else {
            activity.collectCheckBox.setChecked(false);
        }
        activity.phoneLayout.setOnClickListener(new CallClickListener(this));
        // The logo URI is the application's getExtraInfo prefix followed directly by the logo
        // path, with no separator added between them.
        activity.storeImage.setImageURI(Uri.parse((new StringBuilder()).append(activity.application.getExtraInfo()).append(storedetail.getLogo()).toString()));
        activity.codeLayout.setOnClickListener(new QrCodeClickListener(this));
        return false;
    }

    /**
     * Casts the untyped response to StoreDetail; a response of another type fails the cast before
     * any view is touched.
     */
    @Override
    public boolean success(String s, Object obj, AjaxStatus ajaxstatus) {
        return onDetailLoaded(s, (StoreDetail)obj, ajaxstatus);
    }
}
