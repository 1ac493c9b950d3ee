/*
 * Shows one theme group in a pull-to-refresh scroll view that holds a banner pager, a coupon
 * strip, a topic list and a goods grid, all inflated from one layout. onCreate wires the views and
 * calls loadTopicDetail, whose reply goes to ThemeDetailCallback. favorite, cancelFavorite and
 * fetchCoupon each replace the shared param map, show the progress dialog and post one request to
 * their own callback. createAdView builds one banner page from the loaded detail at the given
 * index.
 */
package cc.quatavel.haohaitao.activity.group;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cc.quatavel.haohaitao.JPushActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.AdvArray;
import cc.quatavel.haohaitao.define.CouponList;
import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.GoodsArray;
import cc.quatavel.haohaitao.define.TopicGroupDetail;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshMyScrollView;
import com.obsatia.mylibrary.widget.gridview.UnScrollGridView;
import com.obsatia.mylibrary.widget.listview.UnScrollListView;
import com.obsatia.mylibrary.widget.scrollview.MyScrollView;
import com.obsatia.mylibrary.widget.viewpager.CycleViewPager;

import java.util.ArrayList;
import java.util.List;

public class GroupThemeActivity extends JPushActivity {

    private MyScrollView scrollView;
    PullToRefreshMyScrollView pullScroll;
    UnScrollListView topicList;
    UnScrollGridView goodsGrid;
    List groups;
    List couponItems;
    GroupGoodsAdapter adapter;
    private HorizontalScrollView horizontalScroll;
    LinearLayout couponsLayout;
    ImageView adImage;
    CycleViewPager adPager;
    LinearLayout topicLayout;
    private RelativeLayout adLayout;
    LinearLayout adIndicator;
    /**
     * Theme detail last loaded. createAdView reads its banner array, so it must be set before any
     * banner page is built.
     */
    TopicGroupDetail detail;
    ArrayList<GoodsArray> goods = new ArrayList<GoodsArray>();
    LayoutInflater inflater;
    /**
     * Page sent by the next loadTopicDetail.
     */
    public int page = 1;
    /**
     * Banner height in pixels. It is set once in onCreate and applied to the banner layout, the
     * fallback image and every pager image.
     */
    private int adHeight;

    public GroupThemeActivity() {
        groups = new ArrayList();
        couponItems = new ArrayList();
    }

    /**
     * "cc.quatavel.haohaitaovalue" carries the activityId that TopicItemClickListener puts into the
     * intent.
     */
    final void loadTopicDetail() {
        param = getBasicParam();
        param.put("page", page);
        param.put("pageSize", 10);
        param.put("activityId", getIntent().getStringExtra("cc.quatavel.haohaitaovalue"));
        ajax("mobileGroupBuy!topicGroupDetail.do", param, true, TopicGroupDetail.class, new ThemeDetailCallback(this));
    }

    /**
     * Posts the goods' group-buy id to the favorite endpoint and hands both buttons and the goods
     * item to FavoriteAddCallback. The progress dialog opened here is not closed in this method.
     */
    final void favorite(final GoodsArray goods1, final Button collectBtn, final Button noCollectBtn) {
        param = getBasicParam();
        param.put("groupbuyId", goods1.getGroupBuyId());
        progressDialogShow();
        ajax("mobileGroupBuy!favorite.do", param, true, GenralParam.class, new FavoriteAddCallback(this, collectBtn, noCollectBtn, goods1));
    }

    /**
     * Asks for one coupon by id. The reply is parsed as a CouponList and handled by
     * CouponCallback.
     */
    void fetchCoupon(String couponId) {
        param = getBasicParam();
        param.put("couponId", couponId);
        progressDialogShow();
        ajax("mobileMember!getCoupon.do", param, true, CouponList.class, new CouponCallback(this));
    }

    /**
     * Mirrors favorite, using the cancelFavorite endpoint and FavoriteRemoveCallback.
     */
    final void cancelFavorite(final GoodsArray goods1, Button button, Button noCollectBtn) {
        param = getBasicParam();
        param.put("groupbuyId", goods1.getGroupBuyId());
        progressDialogShow();
        ajax("mobileGroupBuy!cancelFavorite.do", param, true, GenralParam.class, new FavoriteRemoveCallback(this, button, noCollectBtn, goods1));
    }

    /**
     * position must lie within the detail's banner array, or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    public View createAdView(int position) {
        RelativeLayout viewLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.group_ad_item, null);
        final AdvArray adItem = detail.getAdvArray()[position];
        SimpleDraweeView adImageView = (SimpleDraweeView) viewLayout.findViewById(R.id.img_ad);
        RelativeLayout.LayoutParams adParams = (RelativeLayout.LayoutParams) adImageView.getLayoutParams();
        adParams.height = adHeight;
        adImageView.setLayoutParams(adParams);
        // The image URL is the application's extra info string followed by the banner's relative
        // image path.
        adImageView.setImageURI(Uri.parse(application.getExtraInfo() + adItem.getImageUrl()));
        // A click anywhere on the page, not only on the image, goes to ThemeBannerClickListener
        // for this banner.
        viewLayout.setOnClickListener(new ThemeBannerClickListener(this, adItem));
        return viewLayout;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.common_pull_scrollview);
        inflater = LayoutInflater.from(context);
        pullScroll = (PullToRefreshMyScrollView) findViewById(R.id.psv);
        scrollView = (MyScrollView) pullScroll.getRefreshableView();
        View topicView = LayoutInflater.from(context).inflate(R.layout.v_group_theme, null);
        horizontalScroll = (HorizontalScrollView) topicView.findViewById(R.id.hs);
        adImage = (ImageView) topicView.findViewById(R.id.img_ad);
        adPager = (CycleViewPager) topicView.findViewById(R.id.vp_ad);
        adIndicator = (LinearLayout) topicView.findViewById(R.id.rg_ad);
        adLayout = (RelativeLayout) topicView.findViewById(R.id.r_ad);
        topicList = (UnScrollListView) topicView.findViewById(R.id.lv);
        goodsGrid = (UnScrollGridView) topicView.findViewById(R.id.gv);
        topicLayout = (LinearLayout) topicView.findViewById(R.id.l_topic);
        couponsLayout = (LinearLayout) topicView.findViewById(R.id.l_coupons);
        // The inflated content becomes the scroll view's child, so the whole page scrolls
        // together.
        scrollView.addView(topicView);
        // Banner height keeps a 720:371 ratio to the screen width
        adHeight = (displayWidth * 371) / 720;
        // With a 1080-pixel width, 1080 * 371 / 720 gives 556 after integer division. Multiplying
        // first keeps the fraction from being lost before scaling.
        LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams) adLayout.getLayoutParams();
        layoutparams.height = adHeight;
        adLayout.setLayoutParams(layoutparams);
        RelativeLayout.LayoutParams relativeparams = (RelativeLayout.LayoutParams) adImage.getLayoutParams();
        relativeparams.height = adHeight;
        adImage.setLayoutParams(relativeparams);
        adapter = new GroupGoodsAdapter(this);
        topicList.setAdapter(adapter);
        topicList.setDivider(null);
        pullScroll.setOnRefreshListener(new ThemeRefreshListener(this));
        // Touches on the scroll view go to the listener that the banner pager supplies.
        scrollView.setOnTouchListener(adPager.getTouchListener());
        loadTopicDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the banner pager once the screen is destroyed.
        adPager.stop();
    }
}
