/*
 * Binds the store details layout, requests the details on create and again after a user change,
 * and turns taps on the favorite checkbox into add or remove requests. Each request method
 * rebuilds the inherited param map from getBasicParam plus the store id, shows the progress dialog
 * and passes the map to ajax with a response type and a callback that holds this activity. A tap
 * without a login token opens the login screen instead and unchecks the box. onPause sends a
 * page-view analytics event, and onResume's recordTimeEvent call is paired with it.
 */
package cc.quatavel.haohaitao.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.person.LoginActivity;
import cc.quatavel.haohaitao.analytics.AnalyticsHelper;
import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.GoodDetail;
import cc.quatavel.haohaitao.define.StoreDetail;

import com.talrezo.sdk.dplus.Dplus;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;

/**
 * Shows one store's details and lets a logged-in user add or remove it as a favorite. The store is
 * identified by the "cc.quatavel.haohaitaostore.id" extra, which every request here sends unchanged as
 * "storeId".
 */
public class StoreDetailActivity extends BaseActivity {

    /**
     * Read in onPause to add the store name to the page-view event; while it is null, that event
     * goes out without the page and store name keys.
     */
    StoreDetail storeDetail;
    TextView numView;
    TextView nameView;
    SimpleDraweeView storeImage;
    CheckBox collectCheckBox;
    TextView areaView;
    TextView companyView;
    TextView introView;
    TextView timeView;
    RelativeLayout codeLayout;
    LinearLayout phoneLayout;
    TextView phoneView;
    TextView sourceAttitudeView;
    TextView sourceDescribeView;
    TextView sourceLogisticsView;
    TextView sourceAttitudeCompareView;
    TextView sourceDescribeCompareView;
    TextView sourceLogisticsCompareView;

    private LinearLayout detailLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_detail);
        setTitle("店铺详情");
        setSettingVisible(View.VISIBLE);
        setSettingBackgrouond(getResources().getDrawable(R.drawable.store_share));
        storeImage = findViewById(R.id.img_store);
        areaView = findViewById(R.id.tv_area);
        companyView = findViewById(R.id.tv_company);
        introView = findViewById(R.id.tv_intro);
        nameView = findViewById(R.id.tv_name);
        numView = findViewById(R.id.tv_num);
        phoneView = findViewById(R.id.tv_phone);
        timeView = findViewById(R.id.tv_time);
        codeLayout = findViewById(R.id.r_code);
        collectCheckBox = findViewById(R.id.cbx_collect);
        sourceAttitudeView = findViewById(R.id.tv_source_attitude);
        sourceDescribeView = findViewById(R.id.tv_source_decribe);
        sourceLogisticsView = findViewById(R.id.tv_source_logistics);
        sourceAttitudeCompareView = findViewById(R.id.tv_source_attitude_compare);
        sourceDescribeCompareView = findViewById(R.id.tv_source_decribe_compare);
        sourceLogisticsCompareView = findViewById(R.id.tv_source_logistics_compare);
        detailLayout = findViewById(R.id.l_detail);
        phoneLayout = (LinearLayout) findViewById(R.id.l_phone);
        // Both listeners are this activity, so taps arrive in onClick, which first passes them to
        // BaseActivity.onClick.
        codeLayout.setOnClickListener(this);
        collectCheckBox.setOnClickListener(this);
        loadStoreDetail();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.cbx_collect:
                // An empty token counts as logged out. When onClick runs, the checkbox has already
                // toggled, so isChecked is the state the user asked for: checked sends the add
                // request and unchecked sends the remove request.
                if (!application.getUserInfo().getToken().equals("")) {
                    if (collectCheckBox.isChecked()) {
                        addFavorite();
                    } else {
                        cancelFavorite();
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                    // Undoes the toggle the tap made, because no favorite was added for a
                    // logged-out user.
                    collectCheckBox.setChecked(false);
                }
                break;
        }
    }

    private void loadStoreDetail() {
        progressDialogShow();
        // param is the inherited map that every request method overwrites, so the map built here
        // is the one handed to ajax below.
        param = getBasicParam();
        param.put("storeId", getIntent().getStringExtra("cc.quatavel.haohaitaostore.id"));
        progressDialogShow();
        // The details response is parsed as StoreDetail and handed to StoreDetailCallback.
        ajax("mobileStore!storeDetail.do", param, true, StoreDetail.class, new StoreDetailCallback(this));
    }

    private void addFavorite() {
        param = getBasicParam();
        param.put("storeId", getIntent().getStringExtra("cc.quatavel.haohaitaostore.id"));
        progressDialogShow();
        // The add response is parsed as GoodDetail, not StoreDetail.
        ajax("mobileStore!favoriteStore.do", param, true, GoodDetail.class, new FavoriteAddCallback(this));
    }

    private void cancelFavorite() {
        param = getBasicParam();
        param.put("storeId", getIntent().getStringExtra("cc.quatavel.haohaitaostore.id"));
        progressDialogShow();
        // The remove response is parsed as GenralParam and goes to a separate callback from the
        // add path.
        ajax("mobileStore!cancelFavorite.do", param, true, GenralParam.class,
                new FavoriteRemoveCallback(this));
    }

    @Override
    public void userChange() {
        super.userChange();
        // Requests the details again after BaseActivity's own user change handling has run.
        loadStoreDetail();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Starts from the base analytics params; the page name and store name entries are added
        // only when storeDetail is non-null.
        HashMap hashMap = getUDpusBasicParam();
        if (storeDetail != null) {
            hashMap.put("页面名称", "店铺详情页");
            hashMap.put("店铺名称", storeDetail.getStoreName());
        }
        Dplus.track("浏览页面", hashMap);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the page-view event tracked in onPause.
        AnalyticsHelper.recordTimeEvent();
    }
}
