/*
 * Shows one store's front page as a list. The list header holds the signage, an advert carousel,
 * the store name, a favourite toggle and the all/new/hot tabs, and the rows are the store's goods.
 * onCreate binds the views and sizes the signage and advert areas from the screen width. It then
 * sends three requests keyed by the store id from the launching intent: the index, the first goods
 * page and the categories. Each callback receives this activity. Click handling reads storeIndex
 * and storeCategory, treating null as not yet loaded. Analytics events are recorded on pause and
 * resume.
 */
package cc.quatavel.haohaitao.activity.store;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.JPushActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.person.LoginActivity;
import cc.quatavel.haohaitao.activity.search.StoreInsideSearchActivity;
import cc.quatavel.haohaitao.adapter.GoodsListAdapter;
import cc.quatavel.haohaitao.adapter.GoodsPairAdapter;
import cc.quatavel.haohaitao.analytics.AnalyticsHelper;
import cc.quatavel.haohaitao.define.AdvArray;
import cc.quatavel.haohaitao.define.Constant.GoodType;
import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.GoodDetail;
import cc.quatavel.haohaitao.define.GoodList;
import cc.quatavel.haohaitao.define.StoreCategory;
import cc.quatavel.haohaitao.define.StoreIndex;
import cc.quatavel.haohaitao.popup.CategoryPickPopup;

import com.talrezo.sdk.dplus.Dplus;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshListView;
import com.obsatia.mylibrary.widget.viewpager.CycleViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreIndexActivity extends JPushActivity {
    private ImageButton backButton;
    private LinearLayout searchLayout;
    private TextView searchText;
    /**
     * Null until set from outside onCreate; the tab clicks and onPause check it before use, while
     * createAdView reads its advert array without a check.
     */
    public StoreIndex storeIndex;
    SimpleDraweeView storeImage;
    TextView storeNameText;
    TextView favoriteNumText;
    CheckBox collectCheckBox;
    private LinearLayout allLayout;
    TextView allText;
    private LinearLayout newLayout;
    TextView newText;
    private LinearLayout hotLayout;
    TextView hotText;

    private LinearLayout classLayout;
    private TextView detailText;
    TextView serviceText;

    GoodList goodList;
    PullToRefreshListView pullList;
    ListView listView;
    private GoodsListAdapter gridAdapter;
    GoodsPairAdapter listAdapter;

    private RelativeLayout signageLayout;
    SimpleDraweeView signageImage;
    private RelativeLayout adLayout;
    ImageView adImage;
    CycleViewPager adPager;
    LinearLayout adIndicatorLayout;

    /**
     * Pixel heights derived from displayWidth in onCreate; adHeight is reused for every carousel
     * page built by createAdView.
     */
    private int signageHeight;
    private int adHeight;

    /**
     * While this is null, a click on the category row requests the categories again instead of
     * opening the popup.
     */
    StoreCategory storeCategory;
    /**
     * Page number sent by loadGoods, starting at 1; it is not advanced anywhere in this class.
     */
    int page = 1;
    List adItems = new ArrayList<>();
    List listItems = new ArrayList<>();
    /**
     * Both goodItems adapters are built over this same list, so adding to it shows in whichever
     * adapter is notified.
     */
    ArrayList goodItems = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store);
        setTitleVisible(View.GONE);
        classLayout = (LinearLayout) findViewById(R.id.l_class);
        detailText = (TextView) findViewById(R.id.tv_detail);
        serviceText = (TextView) findViewById(R.id.tv_service);
        pullList = (PullToRefreshListView) this.findViewById(R.id.plv);
        listView  = (ListView) pullList.getRefreshableView();
        listView.setDivider(null);

        pullList.setOnRefreshListener(new StoreIndexRefreshListener(this));

        LayoutInflater inflater = LayoutInflater.from(context);
        // The header layout is inflated with no parent, so its views are found on gridView rather
        // than through the activity's findViewById; it is attached as the list header further
        // down.
        View gridView = inflater.inflate(R.layout.v_store,null);
        adImage = (ImageView) gridView.findViewById(R.id.img_ad);
        adPager = (CycleViewPager) gridView.findViewById(R.id.vp_ad);
        adIndicatorLayout = (LinearLayout) gridView.findViewById(R.id.rg_ad);
        adLayout = (RelativeLayout) gridView.findViewById(R.id.r_ad);
        signageImage = (SimpleDraweeView) gridView.findViewById(R.id.img_signage);
        signageLayout =  (RelativeLayout) gridView.findViewById(R.id.r_signage);

        backButton = (ImageButton) gridView.findViewById(R.id.btn_store_back);
        searchLayout = (LinearLayout) gridView.findViewById(R.id.l_search);

        storeImage = (SimpleDraweeView) gridView.findViewById(R.id.img_store);
        storeNameText = (TextView) gridView.findViewById(R.id.tv_store);
        favoriteNumText = (TextView) gridView.findViewById(R.id.tv_num);
        collectCheckBox = (CheckBox) gridView.findViewById(R.id.cbx_collect);

        allLayout = (LinearLayout) gridView.findViewById(R.id.l_all);
        newLayout = (LinearLayout) gridView.findViewById(R.id.l_new);
        hotLayout = (LinearLayout) gridView.findViewById(R.id.l_hot);

        allText = (TextView) gridView.findViewById(R.id.tv_all);
        newText = (TextView) gridView.findViewById(R.id.tv_new);
        hotText = (TextView) gridView.findViewById(R.id.tv_hot);

        searchText = (TextView) gridView.findViewById(R.id.tv_search);

        // This activity is the click listener for the header and tab views; onClick dispatches on
        // the view id.
        backButton.setOnClickListener(this);

        searchLayout.setOnClickListener(this);
        collectCheckBox.setOnClickListener(this);

        allLayout.setOnClickListener(this);
        newLayout.setOnClickListener(this);
        hotLayout.setOnClickListener(this);
        classLayout.setOnClickListener(this);
        detailText.setOnClickListener(this);
        searchText.setOnClickListener(this);

        gridAdapter = new GoodsListAdapter(goodItems,this);

        // Signage height is 5/16 of the screen width, e.g. 1080 px gives 337.5, truncated to 337;
        // both the container and the image get this height.
        signageHeight =  (int)(displayWidth*5.0/16);
        // These casts require signageLayout and adLayout to sit in LinearLayouts and the two
        // images in RelativeLayouts in v_store; another parent type throws ClassCastException.
        LinearLayout.LayoutParams signageLp = (LinearLayout.LayoutParams ) signageLayout.getLayoutParams();
        signageLp.height = signageHeight;
        signageLayout.setLayoutParams(signageLp);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)signageImage.getLayoutParams();
        lp.height = signageHeight;
        signageImage.setLayoutParams(lp);
        // Advert height is 8/17 of the width, e.g. 1080 px gives 8640 / 17 = 508.2, truncated to
        // 508.
        adHeight =  (int)(displayWidth*8.0/17);
        LinearLayout.LayoutParams adLp = (LinearLayout.LayoutParams ) adLayout.getLayoutParams();
        adLp.height = adHeight;
        adLayout.setLayoutParams(adLp);
        RelativeLayout.LayoutParams adlp = (RelativeLayout.LayoutParams)adImage.getLayoutParams();
        adlp.height = adHeight;
        adImage.setLayoutParams(adlp);

        listAdapter = new GoodsPairAdapter(goodItems,this);
        // The header is added before setAdapter because older platform versions reject
        // addHeaderView once an adapter is set.
        listView.addHeaderView(gridView);
        listView.setAdapter(listAdapter);

        // Touches on these three views are routed to the listener obtained from adPager.
        detailText.setOnTouchListener(adPager.getTouchListener());
        serviceText.setOnTouchListener(adPager.getTouchListener());
        classLayout.setOnTouchListener(adPager.getTouchListener());

        // The three requests go out one after another without waiting. Each method first rebuilds
        // the inherited param field from getBasicParam before its own ajax call.
        loadStoreIndex();
        loadGoods();
        loadCategories();

    }

    /**
     * Requests the store index for the intent's store id, parsed as StoreIndex and handled by
     * StoreIndexCallback; also rerun by userChange.
     */
    final void loadStoreIndex(){
        param = this.getBasicParam();
        param.put("storeId",this.getIntent().getStringExtra("cc.quatavel.haohaitaostore.id"));
        ajax("mobileStore!storeIndex.do",param,true,StoreIndex.class,new StoreIndexCallback(this));
    }

    /**
     * Requests one page of 10 goods for the current page value, which is not changed here, so a
     * caller wanting another page sets it first.
     */
    final void loadGoods(){
        param = this.getBasicParam();
        param.put("page",page);
        param.put("pageSize",10);
        param.put("storeId",this.getIntent().getStringExtra("cc.quatavel.haohaitaostore.id"));
        ajax("mobileStore!goodsSearch.do",param,true,GoodList.class,new StoreGoodsCallback(this));
    }

    /**
     * Shows the progress dialog and asks the server to add this store to the favourites; the reply
     * is parsed as GoodDetail.
     */
    private void favoriteStore(){
        param = this.getBasicParam();
        param.put("storeId",this.getIntent().getStringExtra("cc.quatavel.haohaitaostore.id"));
        this.progressDialogShow();
        ajax("mobileStore!favoriteStore.do",param,true,GoodDetail.class,new FavoriteStoreCallback(this));
    }


    /**
     * Counterpart of favoriteStore that removes the favourite; the reply is parsed as GenralParam.
     */
    private void cancelFavorite(){
        param = this.getBasicParam();
        param.put("storeId",this.getIntent().getStringExtra("cc.quatavel.haohaitaostore.id"));
        this.progressDialogShow();
        ajax("mobileStore!cancelFavorite.do",param,true,GenralParam.class,new UnfavoriteStoreCallback(this));
    }

    /**
     * Also retried from the category row click while storeCategory is still null.
     */
    final void loadCategories(){
        param = this.getBasicParam();
        param.put("storeId", this.getIntent().getStringExtra("cc.quatavel.haohaitaostore.id"));
        ajax("mobileStore!storeCategory.do", param,true,StoreCategory.class, new StoreCategoryCallback2(this));
    }

    /**
     * Builds one carousel page for the advert at position. It inflates store_ad_item, gives the
     * image the header's adHeight, and loads getExtraInfo followed by the advert's image path.
     * Taps go to StoreAdvClickListener. storeIndex must be set and position must lie within its
     * advert array, or this throws.
     */
    public View createAdView(int position){
        LayoutInflater inflater = LayoutInflater.from(context);
        RelativeLayout imageView = (RelativeLayout) inflater.inflate(R.layout.store_ad_item,null);
        final AdvArray ad = storeIndex.getAdvArray()[position];

        SimpleDraweeView img = (SimpleDraweeView)imageView.findViewById(R.id.img_ad);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)img.getLayoutParams();
        lp.height = adHeight;
        img.setLayoutParams(lp);
        img.setImageURI(Uri.parse(application.getExtraInfo()+ad.getImg()));
        imageView.setOnClickListener(new StoreAdvClickListener(this,ad));
        return imageView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK){
            favoriteNumText.setText(data.getStringExtra("cc.quatavel.haohaitaofavorite.num"));
            // Only "1" checks the box; any other value clears it.
            if(data.getStringExtra("cc.quatavel.haohaitaois.favorite").equals("1")){
                collectCheckBox.setChecked(true);
            }else{
                collectCheckBox.setChecked(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.l_search:
            case R.id.tv_search:
                Intent itt1 = new Intent(context, StoreInsideSearchActivity.class);
                itt1.putExtra("cc.quatavel.haohaitaostore.id",this.getIntent().getStringExtra("cc.quatavel.haohaitaostore.id"));
                this.startActivity(itt1);
                break;
            case R.id.btn_store_back:
                this.finish();
                break;
            case R.id.cbx_collect:
                // An empty token means no user is signed in, so the login screen opens and the
                // tick the click just made is undone. The token must be non-null for equals to
                // run.
                if(this.application.getUserInfo().getToken().equals("")){
                    this.startActivity(new Intent(this,LoginActivity.class));
                    collectCheckBox.setChecked(false);
                }else {
                    // isChecked already holds the toggled state when onClick runs, so checked
                    // means the user just asked to favourite the store.
                    if (collectCheckBox.isChecked()) {
                        favoriteStore();
                    } else {
                        cancelFavorite();
                    }
                }
                break;
            case R.id.tv_detail:
                Intent itt2 = new Intent(context, StoreDetailActivity.class);
                itt2.putExtra("cc.quatavel.haohaitaostore.id",this.getIntent().getStringExtra("cc.quatavel.haohaitaostore.id"));
                // Started for result with request code 1 so onActivityResult can copy the
                // favourite count and state back.
                this.startActivityForResult(itt2, 1);
                break;
            case R.id.l_class:
                // Once categories are loaded, the popup opens at the bottom of the main view.
                // Before that, the click only requests them again, so the user must tap once more
                // after they arrive.
                if(storeCategory != null){
                    CategoryPickPopup categoryPickPopup = new CategoryPickPopup(this,storeCategory,true);
                    categoryPickPopup.showAtLocation((View) this.findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }else{
                    loadCategories();
                }

                break;
            case R.id.l_all:
                // Each tab opens StoreGoodListActivity only when the index is loaded and its
                // matching count is not "0". All three pass the store id, the getQq value, the
                // store name and a value of "-1", differing only in the GoodType code.
                if(storeIndex != null && !storeIndex.getAllGoodsNum().equals("0")) {
                    Intent itt4 = new Intent(context, StoreGoodListActivity.class);
                    itt4.putExtra("cc.quatavel.haohaitaotype", GoodType.ALL.getCode());
                    itt4.putExtra("cc.quatavel.haohaitaostore.id", this.getIntent().getStringExtra("cc.quatavel.haohaitaostore.id"));
                    itt4.putExtra("cc.quatavel.haohaitaoqq", storeIndex.getQq());
                    itt4.putExtra("cc.quatavel.haohaitaovalue","-1");
                    itt4.putExtra("cc.quatavel.haohaitaostore.name", storeIndex.getStoreName());
                    this.startActivity(itt4);
                }
                break;
            case R.id.l_new:
                if(storeIndex != null && !storeIndex.getNewNum().equals("0")) {
                    Intent itt5 = new Intent(context, StoreGoodListActivity.class);
                    itt5.putExtra("cc.quatavel.haohaitaotype", GoodType.NEW.getCode());
                    itt5.putExtra("cc.quatavel.haohaitaostore.id", this.getIntent().getStringExtra("cc.quatavel.haohaitaostore.id"));
                    itt5.putExtra("cc.quatavel.haohaitaoqq", storeIndex.getQq());
                    itt5.putExtra("cc.quatavel.haohaitaovalue","-1");
                    itt5.putExtra("cc.quatavel.haohaitaostore.name", storeIndex.getStoreName());
                    this.startActivity(itt5);
                }
                break;
            case R.id.l_hot:
                if(storeIndex != null && !storeIndex.getSellingNum().equals("0")) {
                    Intent itt6 = new Intent(context, StoreGoodListActivity.class);
                    itt6.putExtra("cc.quatavel.haohaitaotype", GoodType.HOT.getCode());
                    itt6.putExtra("cc.quatavel.haohaitaostore.id", this.getIntent().getStringExtra("cc.quatavel.haohaitaostore.id"));
                    itt6.putExtra("cc.quatavel.haohaitaoqq", storeIndex.getQq());
                    itt6.putExtra("cc.quatavel.haohaitaovalue","-1");
                    itt6.putExtra("cc.quatavel.haohaitaostore.name", storeIndex.getStoreName());
                    this.startActivity(itt6);
                }
                break;
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        adPager.stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page-name and store-name properties are added only once the index is loaded;
        // otherwise the event is tracked with the basic parameters alone.
        HashMap map = getUDpusBasicParam();
        if(storeIndex != null) {
            map.put("页面名称","店铺首页");
            map.put("店铺名称",storeIndex.getStoreName());
        }
        Dplus.track("浏览页面",map);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Timing starts again on every resume, pairing with the page-view event tracked in
        // onPause.
        AnalyticsHelper.recordTimeEvent();
        Dplus.timeEvent("收藏店铺");
    }

    /**
     * After a user change only the index is reloaded; goods and categories stay as they were.
     */
    @Override
    public void userChange(){
        super.userChange();
        this.loadStoreIndex();
    }
}
