/*
 * Builds and drives the shop's home screen: a pull-to-refresh list whose rows show guess-you-like
 * goods, topped by one header view that holds the ad carousel, category grid, flash-sale pager,
 * group-buy sections and featured stores. onCreateView inflates the layout once, keeps it in a
 * field and calls init, which wires listeners, sizes banner areas from displayWidth and fires a
 * batch of ajax requests. Each request gets a callback object built with this fragment, and those
 * callbacks fill the shared fields and adapters declared here. An embedded WebView and the
 * fragment exchange data in both directions. Methods annotated with JavascriptInterface hand their
 * UI work to the main thread through AQUtility.post, and initUser pushes user data into the page
 * through a javascript: URL. onResume and onPause switch the marketing manager's timing on and
 * off, and onDestroy stops the pagers and the timer.
 */
package cc.quatavel.haohaitao.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cc.quatavel.haohaitao.BaseFragment;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.buy.CarActivity;
import cc.quatavel.haohaitao.activity.group.GroupSingleSilidingActivity;
import cc.quatavel.haohaitao.activity.group.GroupThemeListActivity;
import cc.quatavel.haohaitao.activity.person.LoginActivity;
import cc.quatavel.haohaitao.activity.person.PasswordSettingActivity;
import cc.quatavel.haohaitao.activity.person.PersonActivity;
import cc.quatavel.haohaitao.activity.search.GlobalSearchActivity;
import cc.quatavel.haohaitao.activity.secondkill.SecondKillActivity;
import cc.quatavel.haohaitao.activity.store.StoreRecommendListActivity;
import cc.quatavel.haohaitao.adapter.GoodsListAdapter;
import cc.quatavel.haohaitao.adapter.GoodsPairAdapter;
import cc.quatavel.haohaitao.define.AdvArray;
import cc.quatavel.haohaitao.define.Cat;
import cc.quatavel.haohaitao.define.CountryRecommend;
import cc.quatavel.haohaitao.define.FeatureStore;
import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.GoodList;
import cc.quatavel.haohaitao.define.GoodsArray;
import cc.quatavel.haohaitao.define.IndexAlertAdv;
import cc.quatavel.haohaitao.define.IndexFrameAdv;
import cc.quatavel.haohaitao.define.Login;
import cc.quatavel.haohaitao.define.OctopusGame;
import cc.quatavel.haohaitao.define.RollingAdv;
import cc.quatavel.haohaitao.define.SecondRecommendList;
import cc.quatavel.haohaitao.define.TopicGroupList;
import cc.quatavel.haohaitao.define.Version;

import com.androidquery.util.AQUtility;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshMyListView;
import com.obsatia.mylibrary.util.DeviceUtil;
import com.obsatia.mylibrary.util.FileUtil;
import com.obsatia.mylibrary.util.VersionAdapterUtil;
import com.obsatia.mylibrary.widget.gridview.UnScrollGridView;
import com.obsatia.mylibrary.widget.listview.MyListView;
import com.obsatia.mylibrary.widget.listview.UnScrollListView;
import com.obsatia.mylibrary.widget.textview.TiltTextView;
import com.obsatia.mylibrary.widget.time.AcutionTimer;
import com.obsatia.mylibrary.widget.viewpager.CycleViewPager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetJavaScriptEnabled")
public class HomeFragment extends BaseFragment {

    /**
     * Pull-to-refresh wrapper around lv; lv is taken from it with getRefreshableView in
     * onCreateView, and HomeRefreshListener is attached to it in init.
     */
    PullToRefreshMyListView plv;
    MyListView lv;
    private ImageButton btnLogin;
    ImageButton btnTop;
    RelativeLayout rHomeTitle;
    private ImageButton btnScan;
    WebView wb;//提示的webview
    /**
     * Small placeholder image shown while wb is closed; onClick and close swap the visibility of
     * wb and this view, so exactly one of the two is shown.
     */
    ImageView imgWb;
    ImageView imgDlg;

    private ImageButton btnSearch;


    private LinearLayout lMoreThemeGroup;//theme
    private LinearLayout lMoreSingleGroup;//single
    private LinearLayout lMoreSecondskill;//second kill
    private LinearLayout lMoreStore;//more store

    private UnScrollGridView gvGuess;//猜你喜欢
    UnScrollGridView gvCountry;
    UnScrollGridView gvCat;


    ImageView imgAd;
    CycleViewPager vpAD;
    LinearLayout rgAd;
    private RelativeLayout rAD;

    private UnScrollGridView gvSingleGroup;//单品团

    private UnScrollGridView gvThemeGroup1;
    private UnScrollGridView gvThemeGroup2;
    private UnScrollListView lvThemeGroup;//主题团

    CycleViewPager vpSecond;//秒杀
    LinearLayout rgAdSecond;
    Button btnHour, btnMinute, btnSecond;

    private TextView tvSemicolon1;

    private TextView tvSemicolon2;
    RelativeLayout rSecond;
    private UnScrollListView lvStore;// 特色商店

    private View view;
    /**
     * Set in init as displayWidth * 419 / 720, e.g. 720 px gives 419 and 1080 px gives 628 after
     * integer truncation; getViewInit reads it, so init must run before any ad page is built.
     */
    private int adHeight;// 广告的高度
    /**
     * -1 means no colour has been chosen; onResume applies the value to rHomeTitle only when it
     * differs from -1.
     */
    int titleColor = -1;

    List adViews = new ArrayList();
    List rabNotices = new ArrayList();
    /**
     * The same list instance is handed to both guseeAdapter in init and lvAdapter in onCreateView.
     */
    ArrayList items = new ArrayList();
    List secondViews = new ArrayList();
    List rabSecond = new ArrayList();

    /**
     * Sent as the page parameter by getGuess; userChange resets it to 1 before reloading.
     */
    public int intPage = 1;// 页码

    GoodsPairAdapter lvAdapter;
    private GoodsListAdapter guseeAdapter;
    /**
     * These adapters are created at field initialisation with a reference to this fragment, before
     * any view exists; init later attaches them to their lists.
     */
    FeatureStoreAdapter storeAdapter = new FeatureStoreAdapter(this);
    TopicGroupAdapter themeGroupAdapter = new TopicGroupAdapter(this);
    GoodsListAdapter singleGroupAdapter;
    /**
     * Backing list handed to singleGroupAdapter when init creates it.
     */
    ArrayList singleGroupItems = new ArrayList();
    private GoodList singleGroupList;
    private HomeThemeGroup1Adapter themeGroupAdapter1 = new HomeThemeGroup1Adapter(this);
    private ThemeGroup2Adapter themeGroupAdapter2 = new ThemeGroup2Adapter(this);
    SecondRecommendList secondKillList;

    RollingAdv rollingAdv;
    TopicGroupList topicGroupList;
    CountryRecommend countryRecommend;
    FeatureStore featureStore;//推荐商店
    /**
     * Never assigned in this class; onDestroy stops it only when it is non-null.
     */
    AcutionTimer timer;

    /**
     * True while wb is visible; onClick (img_wb) sets it to true and close sets it to false.
     */
    boolean isWebViewShow = true;
    CatAdapter catAdapter = new CatAdapter(this);

    /**
     * Routes taps for every view that registers this fragment as its listener; the base class
     * handles the tap first. Account-related targets send a logged-out user, detected by an empty
     * token, to LoginActivity instead.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent;

        switch (v.getId()) {
            case R.id.btn_search:
                intent = new Intent(context, GlobalSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_scan:
                intent = new Intent(context, MipcaActivityCapture.class);
                startActivity(intent);
                break;
            case R.id.btn_login:

                // For the login button, an empty token opens LoginActivity. A logged-in user whose
                // type is "0" goes to PasswordSettingActivity, and any other type goes to
                // PersonActivity.
                if (application.getUserInfo().getToken().equals("")) {
                    intent = new Intent(context, LoginActivity.class);
                } else {
                    if (application.getUserInfo().getType().equals("0")) {
                        intent = new Intent(context, PasswordSettingActivity.class);
                    } else {
                        intent = new Intent(context, PersonActivity.class);
                    }
                }

                startActivity(intent);


                break;
            case R.id.btn_car:

                if (application.getUserInfo().getToken().equals("")) {
                    intent = new Intent(context, LoginActivity.class);
                } else {
                    intent = new Intent(context, CarActivity.class);
                }
                startActivity(intent);

                break;
            case R.id.img_wb:
                // Reopens the collapsed web panel, undoing what close did.
                imgWb.setVisibility(View.GONE);
                wb.setVisibility(View.VISIBLE);
                isWebViewShow = true;
                break;
            case R.id.l_more_secondskill:
                intent = new Intent(context, SecondKillActivity.class);
                startActivity(intent);
                break;
            case R.id.l_more_group_theme:
                intent = new Intent(context, GroupThemeListActivity.class);
                startActivity(intent);
                break;
            case R.id.l_more_single_group:
                intent = new Intent(context, GroupSingleSilidingActivity.class);
                startActivity(intent);
                break;
            case R.id.l_more_store:
                intent = new Intent(context, StoreRecommendListActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds one flash-sale page for position index of secondKillList, which must already be
     * loaded. The page shows the goods data, picks one of three states (not started, running,
     * ended) and attaches listeners that each keep the item and this fragment.
     */
    public View getSecondViewInit(final int index) {
        final View v = LayoutInflater.from(context).inflate(R.layout.home_second_item, null);
        final GoodsArray item = secondKillList.getGoodsArray()[index];
        TextView tvName = (TextView) v.findViewById(R.id.tv_name);
        SimpleDraweeView imgProduct = (SimpleDraweeView) v.findViewById(R.id.img_product);
        SimpleDraweeView imgFlag = (SimpleDraweeView) v.findViewById(R.id.img_flag);
        TextView tvPrice = (TextView) v.findViewById(R.id.tv_price);
        TextView tvCountry = (TextView) v.findViewById(R.id.tv_country);
        TextView tvDescribe = (TextView) v.findViewById(R.id.tv_describe);
        TextView tvOrign = (TextView) v.findViewById(R.id.tv_orign_price);
        TextView tvRmb = (TextView) v.findViewById(R.id.tv_rmb);
        ImageView imgOver = (ImageView) v.findViewById(R.id.img_saleout);
        Button btnJoin = (Button) v.findViewById(R.id.btn_join);
        Button btnNotice = (Button) v.findViewById(R.id.btn_notice);
        Button btnNoticed = (Button) v.findViewById(R.id.btn_noticed);
        Button btnStore = (Button) v.findViewById(R.id.btn_store);
        // Names and ids are crossed over here: rStart holds r_unstart and is shown before the sale
        // starts, while rUnstart holds r_starting and is shown while the sale runs.
        RelativeLayout rStart = (RelativeLayout) v.findViewById(R.id.r_unstart);
        RelativeLayout rUnstart = (RelativeLayout) v.findViewById(R.id.r_starting);
        RelativeLayout rEnd = (RelativeLayout) v.findViewById(R.id.r_end);
        SeekBar sb = (SeekBar) v.findViewById(R.id.sb);
        TextView tvP = (TextView) v.findViewById(R.id.tv_progress);
        RelativeLayout rImg = (RelativeLayout) v.findViewById(R.id.r_img);
        TiltTextView tvDiscount = (TiltTextView) v.findViewById(R.id.tv_discount);
        ImageView imgPos = (ImageView) v.findViewById(R.id.img_badge);
        tvName.setText(item.getName());
        tvPrice.setText(item.getPrice() + "");
        tvCountry.setText(item.getLocationName());
        tvDescribe.setText(item.getSalesPoint());
        tvOrign.setText(item.getMktPrice() + "");
        tvDiscount.setText(item.getDiscount() + "折");
        // Strike-through marks the market price and the RMB label as the old price; setFlags
        // replaces every paint flag, so anti-aliasing is added back explicitly.
        tvOrign.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                | Paint.ANTI_ALIAS_FLAG);// 中间加分隔线
        tvRmb.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                | Paint.ANTI_ALIAS_FLAG);
        // Every state view is hidden first so that only the views chosen by the branch below end
        // up visible.
        rUnstart.setVisibility(View.GONE);
        rStart.setVisibility(View.GONE);
        rEnd.setVisibility(View.GONE);
        btnJoin.setVisibility(View.GONE);
        btnNotice.setVisibility(View.GONE);
        btnNoticed.setVisibility(View.GONE);
        btnStore.setVisibility(View.GONE);
        imgOver.setVisibility(View.GONE);
        // The seek bar only displays sale progress and is disabled so the user cannot drag it.
        sb.setEnabled(false);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgProduct
                .getLayoutParams();
        // Width is 405/720 of the screen and height keeps a 405:300 ratio, with integer truncation
        // at each step. At 720 px this gives 405 x 300; at 1080 px it gives 607 x 449.
        params.width = displayWidth * 405 / 720;
        params.height = displayWidth * 405 / 720 * 300 / 405;
        imgProduct.setLayoutParams(params);
        // The image container gets the same params object, so it matches the image size exactly.
        rImg.setLayoutParams(params);

        // The state comes from server time minus the item's start and end times. For example,
        // current 100 with start 150 gives -50, so the sale has not started. Current 200 with
        // start 150 and end 300 means the sale is running. Anything at or past the end counts as
        // ended.
        if (secondKillList.getCurrentTime()
                - secondKillList.getGoodsArray()[index].getStartTime() < 0) {
            rStart.setVisibility(View.VISIBLE);
            // An isFavorite value of "1" means a start reminder is already set, so the cancel
            // button btnNoticed is shown instead of btnNotice.
            if (item.getIsFavorite().equals("1")) {
                btnNoticed.setVisibility(View.VISIBLE);
            } else {
                btnNotice.setVisibility(View.VISIBLE);
            }
        } else if (secondKillList.getCurrentTime()
                - secondKillList.getGoodsArray()[index].getStartTime() >= 0
                && secondKillList.getCurrentTime()
                - secondKillList.getGoodsArray()[index].getEndTime() < 0) {
            rUnstart.setVisibility(View.VISIBLE);
            // A stock of zero while the sale is running shows the sold-out overlay and btnStore
            // instead of the join button.
            if (item.getStore() == 0) {
                imgOver.setVisibility(View.VISIBLE);
                btnStore.setVisibility(View.VISIBLE);
            } else {
                btnJoin.setVisibility(View.VISIBLE);
            }
            int p = 0;
            if (item.getStore() == 0) {
                p = 100;
            } else {
                // Percentage sold is bought / (stock + bought). For example, 30 bought with 70
                // left gives 3000 / 100 = 30, shown as 已抢30%. A zero stock skips the division and
                // shows 100.
                p = item.getBuyCount() * 100
                        / (item.getStore() + item.getBuyCount());
                // The result is capped at 100, e.g. a negative stock of -10 with 30 bought would
                // give 150.
                if (p > 100) {
                    p = 100;
                }
            }
            sb.setProgress(p);
            tvP.setText("已抢" + p + "%");
        } else {
            btnStore.setVisibility(View.VISIBLE);
            rEnd.setVisibility(View.VISIBLE);
        }
        // Image paths from the server are relative; application.getExtraInfo() supplies the prefix
        // that turns them into full URIs.
        imgProduct.setImageURI(Uri.parse(application.getExtraInfo() + item.getLogo()));
        imgFlag.setImageURI(Uri.parse(application.getExtraInfo() + item.getLocationImg()));
        v.setOnClickListener(new HotGoodsClickListener(this, item));
        btnJoin.setOnClickListener(new GoodsClickListener(
                this, item));
        // Both reminder listeners receive both buttons so that a request in either direction can
        // swap which one is visible.
        btnNotice.setOnClickListener(new SecondNoticeClickListener(this, item,
                btnNotice, btnNoticed));
        btnNoticed.setOnClickListener(new SecondDisNoticeClickListener(this, item,
                btnNotice, btnNoticed));
        btnStore.setOnClickListener(new StoreClickListener(this, item));

        return v;
    }

    /**
     * Builds one carousel page for position index of rollingAdv. The image height is forced to
     * adHeight so that every page matches the rAD container that init sized.
     */
    public View getViewInit(final int index) {
        RelativeLayout r = (RelativeLayout) LayoutInflater.from(
                getActivity()).inflate(R.layout.ad_item, null);
        AdvArray ad = rollingAdv.getAdvArray()[index];
        SimpleDraweeView imgAds = (SimpleDraweeView) r.findViewById(R.id.img_ad);
        RelativeLayout.LayoutParams pr = (RelativeLayout.LayoutParams) imgAds
                .getLayoutParams();
        pr.height = adHeight;
        imgAds.setLayoutParams(pr);
        imgAds.setImageURI(Uri.parse(application.getExtraInfo() + ad.getAdvImgUrl()));
        r.setOnClickListener(new AdvClickListener2(this, ad));
        // A touch listener sits beside the click listener on the same view; the click listener
        // opens the ad through AdvClickListener2.
        r.setOnTouchListener(new PressTouchListener(this));
        return r;
    }

    /**
     * Called from page script on a non-UI thread, so the toast, which shows the passed string, is
     * posted to the main thread.
     */
    @JavascriptInterface
    public void notice(final String type) {
        AQUtility.post(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(getActivity(), type, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Must run once after onCreateView has found every view, because it dereferences those fields.
     * The order is: listeners, sizes computed from displayWidth, adapters, and then all network
     * loads.
     */
    @SuppressLint("JavascriptInterface")
    public void init() {
        pdPrompt.setCancelable(true);
        lv.setVerticalScrollBarEnabled(false);

        //点击事件
        btnLogin.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        btnScan.setOnClickListener(this);
        imgWb.setOnClickListener(this);
        btnTop.setOnClickListener(new BackToTopListener(this));
        // INVISIBLE keeps the button's layout space while hiding it, unlike GONE.
        btnTop.setVisibility(View.INVISIBLE);
        lv.setOnScrollListener(new HomeScrollListener(this));


        plv.setOnRefreshListener(new HomeRefreshListener(this));
        adHeight = displayWidth * 419 / 720;
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) rAD.getLayoutParams();
        p.height = adHeight;
        rAD.setLayoutParams(p);

        RelativeLayout.LayoutParams p2 = (RelativeLayout.LayoutParams) imgAd.getLayoutParams();
        p2.height = adHeight;
        imgAd.setLayoutParams(p2);

        lMoreSecondskill.setOnClickListener(this);
        lMoreSingleGroup.setOnClickListener(this);
        lMoreThemeGroup.setOnClickListener(this);
        lMoreStore.setOnClickListener(this);

        //猜你喜欢的适配器
        guseeAdapter = new GoodsListAdapter(items, HomeFragment.this);
        gvGuess.setAdapter(guseeAdapter);

        // 分类的列数随分类个数变化
        if (application.getCat() != null) {
            if (application.getCat().getCatArray().length == 5) {
                gvCat.setNumColumns(5);
            } else if (application.getCat().getCatArray().length == 6) {
                gvCat.setNumColumns(3);
            } else {
                gvCat.setNumColumns(4);
            }
        }
        gvCat.setAdapter(catAdapter);

        //调整秒杀的高度
        LinearLayout.LayoutParams secondParams = (LinearLayout.LayoutParams) rSecond
                .getLayoutParams();
        // Height of the flash-sale area uses the same width ratio as getSecondViewInit with 298
        // instead of 300, plus 10 dp of padding. At 720 px this is 298 px plus 10 dp converted to
        // pixels.
        secondParams.height = displayWidth * 405 / 720 * 298 / 405
                + AQUtility.dip2pixel(context, 10);
        rSecond.setLayoutParams(secondParams);


        ///主题团的listview适配器
        lvThemeGroup.setAdapter(themeGroupAdapter);
        //单品团的适配器
        singleGroupAdapter = new GoodsListAdapter(singleGroupItems, HomeFragment.this);
        gvSingleGroup.setAdapter(singleGroupAdapter);


        lvStore.setAdapter(storeAdapter);
        // Each loader refills the shared param field immediately before its own ajax call. Results
        // come back through the callback objects, which receive this fragment.
        getindexFrameAdv();
        getGuess();//获取猜你喜欢
        getRollingAdv();
        getCountry();
        getTopicGroupGroup();
        getSingleGroupList();
        getSecondRecommend();
        getCart();
        octopusGame();
        getindexAlertAdv();
        getStoreList();
        // The badge count is refreshed every time the home screen is built.
        application.getBadgeView().refreshCount();


    }

    /**
     * Loads the framed index advert; IndexFrameAdvCallback handles the reply.
     */
    final void getindexFrameAdv() {
        param = this.getBasicParam();
        ajax("mobileIndex!indexFrameAdv.do", param, false, IndexFrameAdv.class, new IndexFrameAdvCallback(this));
    }

    // 弹窗广告
    final void getindexAlertAdv() {
        param = this.getBasicParam();
        ajax("mobileIndex!indexAlertAdv.do", param, false, IndexAlertAdv.class, new IndexAlertCallback(this));
    }

    /**
     * Loads recommended theme group-buys; the reply is parsed as TopicGroupList and handed to
     * TopicGroupCallback.
     */
    final void getTopicGroupGroup() {
        param = this.getBasicParam();
        ajax("mobileIndex!groupbuyActivityRecommend.do",
                param, true, TopicGroupList.class,
                new TopicGroupCallback(this));
    }

    /**
     * Loads recommended single-item group-buys as a GoodList for GoodListCallback.
     */
    final void getSingleGroupList() {
        param = this.getBasicParam();
        ajax("mobileIndex!groupbuyGoodsRecommend.do", param,
                true, GoodList.class, new GoodListCallback(this));
    }

    /**
     * Loads country recommendations for CountryRecommendCallback.
     */
    final void getCountry() {
        param = this.getBasicParam();
        ajax("mobileIndex!countryRecommend.do", param, false,
                CountryRecommend.class, new CountryRecommendCallback(this));
    }

    /**
     * Loads categories in two stages. First, a Cat object cached in the file "cat" is read and
     * stored in the application so the grid can show it at once. Then catList is requested from
     * the server for CatCallback.
     */
    final void getCart() {
        param = this.getBasicParam();
        Cat c;
        try {
            c = (Cat) FileUtil.readObject(FileUtil
                    .getFile("cat", context.getPackageName(), context));
            application.setCat(c);
        } catch (StreamCorruptedException e1) {
            e1.printStackTrace();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (ClassNotFoundException e1) {
            e1.printStackTrace();
        }
        if (application.getCat() != null) {
            if (application.getCat().getCatArray().length == 5) {
                gvCat.setNumColumns(5);
            } else if (application.getCat().getCatArray().length == 6) {
                gvCat.setNumColumns(3);
            } else {
                gvCat.setNumColumns(4);
            }
            // The adapter is refreshed only when some category data exists, either just read from
            // the file or held by the application from before.
            catAdapter.notifyDataSetChanged();
        }
        ajax("mobileGoods!catList.do", param, false,
                Cat.class, new CatCallback(this));
    }

    /**
     * Copies the current user's fields into a Login object, serialises it to JSON with Gson and
     * passes the result to the page function setUserInfo.
     */
    public void initUser() {
        Login demo = new Login();
        demo.setAvatar(application.getUserInfo().getAvatar());
        demo.setEmail(application.getUserInfo().getEmail());
        demo.setUserId(application.getUserInfo().getId());
        demo.setUserName(application.getUserInfo().getName());
        demo.setPhone(application.getUserInfo().getPhone());
        demo.setToken(application.getUserInfo().getToken());
        demo.setType(application.getUserInfo().getType());
        demo.setLeverDiscount(application.getUserInfo().getLeverDiscount());
        demo.setLeverId(application.getUserInfo().getLeverId());
        demo.setLeverName(application.getUserInfo().getLeverName());
        demo.setLeverPoint(application.getUserInfo().getLeverPoint());
        demo.setBirthday(application.getUserInfo().getBirthday());
        demo.setSex(application.getUserInfo().getSex());
        demo.setNickName(application.getUserInfo().getNickName());
        // canModify is "1" for a third-party account and "0" otherwise.
        if (application.getUserInfo().isThird()) {
            demo.setCanModify("1");
        } else {
            demo.setCanModify("0");
        }
        demo.setProvinceName(application.getUserInfo().getProvinceName());
        demo.setProvinceId(application.getUserInfo().getProvinceId());
        demo.setCityId(application.getUserInfo().getCityId());
        demo.setCityName(application.getUserInfo().getCityName());
        demo.setRegionName(application.getUserInfo().getRegionName());
        demo.setRegionId(application.getUserInfo().getRegionId());

        final Gson gson = new Gson();

        // A logged-out user, detected by an empty token, is sent to the page as an empty string
        // argument rather than as JSON.
        if (application.getUserInfo().getToken().equals("")) {
            // The string contains no format specifiers, so String.format returns it unchanged.
            wb.loadUrl(String.format("javascript:setUserInfo('"
                    + "" + "')"));
        } else {
            wb.loadUrl("javascript:setUserInfo('"
                    + gson.toJson(demo) + "')");

        }
    }


    /**
     * Page script reports its content height in dp. The value is converted to pixels on the main
     * thread and applied as wb's height, e.g. 80 becomes 80 dp in pixels.
     */
    @JavascriptInterface
    public void startFunction(final float type) {

        AQUtility.post(new Runnable() {

            @Override
            public void run() {
                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) wb
                        .getLayoutParams();
                p.height = AQUtility.dip2pixel(context, type);
                wb.setLayoutParams(p);
            }
        });

    }

    /**
     * Page script asks to collapse the panel: wb is hidden and imgWb shown. Tapping imgWb reverses
     * this through onClick.
     */
    @JavascriptInterface
    public void close() {
        AQUtility.post(new Runnable() {

            @Override
            public void run() {
                wb.setVisibility(View.GONE);
                imgWb.setVisibility(View.VISIBLE);
                isWebViewShow = false;
            }
        });
    }

    /**
     * Loads the game detail parsed as OctopusGame for OctopusGameCallback.
     */
    final void octopusGame() {
        param = this.getBasicParam();//章鱼游戏
        ajax("mobileGame!octopusHauntDetail.do", param, false,
                OctopusGame.class, new OctopusGameCallback(this));
    }

    /**
     * Loads featured stores for FeatureStoreCallback; storeAdapter, attached in init, shows them
     * in lvStore.
     */
    final void getStoreList() {
        param = this.getBasicParam();//特色商店
        ajax("mobileIndex!indexFeatureStore.do", param, true,
                FeatureStore.class, new FeatureStoreCallback(this));
    }

    /**
     * Loads the rolling adverts; rollingAdv, used by getViewInit, is read by index from this data.
     */
    final void getRollingAdv() {
        param = this.getBasicParam();
        ajax("mobileIndex!indexRollingAdv.do", param, true,
                RollingAdv.class, new RollingAdvCallback(this));
    }

    /**
     * Loads flash-sale recommendations; getSecondViewInit reads pages from secondKillList by
     * index.
     */
    final void getSecondRecommend() {
        param = this.getBasicParam();
        ajax("mobileIndex!seckillGoodsRecommend.do", param,
                true, SecondRecommendList.class,
                new SecondRecommendCallback(this));
    }

    /**
     * Loads one page of 50 guess-you-like goods for the page number intPage. Logged-out users also
     * send tagId "1".
     */
    final void getGuess() {
        param = this.getBasicParam();
        if (application.getUserInfo().getToken().equals("")) {
            param.put("tagId", "1");
        }
        param.put("page", intPage);
        param.put("pageSize", 50);
        ajax("mobileGoods!guessLikeGoods.do", param, false,
                GoodList.class, new GoodListCallback4(this));
    }

    // 秒杀开始提醒
    final void secondNotice(GoodsArray item, Button btnNotice, Button btnNoticed) {
        param = this.getBasicParam();
        param.put("seckillId", item.getSeckillId());
        ajax("mobileSeckill!favorite.do", param, true,
                GenralParam.class, new SecondNoticeCallback(this, btnNotice, btnNoticed, item));
    }

    // 取消秒杀提醒
    final void secondDisNotice(GoodsArray item, Button btnNotice, Button btnNoticed) {
        param = this.getBasicParam();
        param.put("seckillId", item.getSeckillId());
        ajax("mobileSeckill!cancelFavorite.do", param, true,
                GenralParam.class, new SecondDisNoticeCallback(this, btnNotice, btnNoticed, item));
    }

    /**
     * The countdown buttons get the normal rounded background when c equals the common_style
     * colour and the grey one for any other colour. The two separators always take c itself.
     */
    public void setTimeColor(int c) {

        if (c == getResources().getColor(R.color.common_style)) {
            VersionAdapterUtil.setBackground(getResources().getDrawable(R.drawable.common_btn_corner_normal), btnHour);
            VersionAdapterUtil.setBackground(getResources().getDrawable(R.drawable.common_btn_corner_normal), btnMinute);
            VersionAdapterUtil.setBackground(getResources().getDrawable(R.drawable.common_btn_corner_normal), btnSecond);
        } else {
            VersionAdapterUtil.setBackground(getResources().getDrawable(R.drawable.common_btn_corner_timegrey), btnHour);
            VersionAdapterUtil.setBackground(getResources().getDrawable(R.drawable.common_btn_corner_timegrey), btnMinute);
            VersionAdapterUtil.setBackground(getResources().getDrawable(R.drawable.common_btn_corner_timegrey), btnSecond);
        }
        tvSemicolon1.setTextColor(c);
        tvSemicolon2.setTextColor(c);
    }

    /**
     * 用户改变之后重新加载猜你喜欢和秒杀
     */
    @Override
    public void userChange() {
        super.userChange();
        // Paging restarts at 1 for the new user. Flash-sale cards are reloaded too because they
        // carry per-item reminder state.
        intPage = 1;
        getGuess();
        getSecondRecommend();
    }


    /**
     * version 检查版本号
     */
    private void getVerson() { //检查更新
        // Unlike the other loaders, this calls aq.ajax directly with the full API URL. It sends
        // whatever the shared param field holds at that moment.
        aq.ajax(application.getApiUrl() + "mobileUtil!appVersionList.do", param, Version.class, new VersionCheckCallback(this));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reapplies a title colour chosen earlier, since the kept view may return after a pause.
        if (titleColor != -1) {
            rHomeTitle.setBackgroundColor(titleColor);
        }
        // DelayedResumeTask holds this fragment and runs through AQUtility's shared handler.
        AQUtility.getHandler().postAtTime(new DelayedResumeTask(this), 1000);

        // application.getMarketingManager() may be null. Timing is switched on here and off again in onPause.
        if (application.getMarketingManager() != null) {
            application.getMarketingManager().setTiming(true);
            application.getMarketingManager().setToken(this);
        }
        // 仅在wifi下检查版本
        if (DeviceUtil.isWifiActive(context)) {
            getVerson();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (application.getMarketingManager() != null) {
            application.getMarketingManager().setTiming(false);
        }
    }

    /**
     * The inflated view is kept in a field, so the layout and init run only on the first call;
     * later calls hand back the same view with all its loaded data.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        if (view == null) {
            view = inflater.inflate(R.layout.home, null);
            plv = (PullToRefreshMyListView) view.findViewById(R.id.plv);
            lv = plv.getRefreshableView();
            lv.setDivider(null);
            // Refresh is triggered only by pulling down from the top of the list.
            plv.setMode(Mode.PULL_FROM_START);
            btnLogin = (ImageButton) view.findViewById(R.id.btn_login);
            btnTop = (ImageButton) view.findViewById(R.id.btn_top);
            rHomeTitle = (RelativeLayout) view
                    .findViewById(R.id.r_home_title);
            btnScan = (ImageButton) view.findViewById(R.id.btn_scan);
            wb = (WebView) view.findViewById(R.id.wb);

            imgWb = (ImageView) view.findViewById(R.id.img_wb);
            imgDlg = (ImageView) view.findViewById(R.id.img_dlg);
            btnSearch = (ImageButton) view.findViewById(R.id.btn_search);

            // v_home is inflated separately and becomes the list header, so every section above
            // the goods rows scrolls together with them.
            View v = LayoutInflater.from(context).inflate(R.layout.v_home, null);
            lMoreThemeGroup = (LinearLayout) v.findViewById(R.id.l_more_group_theme);
            lMoreSingleGroup = (LinearLayout) v.findViewById(R.id.l_more_single_group);
            lMoreSecondskill = (LinearLayout) v.findViewById(R.id.l_more_secondskill);
            lMoreStore = (LinearLayout) v.findViewById(R.id.l_more_store);

            gvGuess = (UnScrollGridView) v.findViewById(R.id.gv_guess);
            gvCountry = (UnScrollGridView) v.findViewById(R.id.gv_country);
            gvCat = (UnScrollGridView) v.findViewById(R.id.gv_cat);

            imgAd = (ImageView) v.findViewById(R.id.img_ad);
            vpAD = (CycleViewPager) v.findViewById(R.id.vp_ad);
            rgAd = (LinearLayout) v.findViewById(R.id.rg_ad);
            rAD = (RelativeLayout) v.findViewById(R.id.r_ad);

            lvThemeGroup = (UnScrollListView) v.findViewById(R.id.lv_theme_group);
            gvSingleGroup = (UnScrollGridView) v.findViewById(R.id.gv_single_group);

            gvThemeGroup1 = (UnScrollGridView) v.findViewById(R.id.gv_theme_group1);
            gvThemeGroup2 = (UnScrollGridView) v.findViewById(R.id.gv_theme_group2);

            vpSecond = (CycleViewPager) v.findViewById(R.id.vp_secondskill);
            rgAdSecond = (LinearLayout) v.findViewById(R.id.rg_secondskill);
            btnHour = (Button) v.findViewById(R.id.btn_hour);
            btnMinute = (Button) v.findViewById(R.id.btn_minute);
            btnSecond = (Button) v.findViewById(R.id.btn_second);
            tvSemicolon1 = (TextView) v.findViewById(R.id.tv_semicolon_1);
            tvSemicolon2 = (TextView) v.findViewById(R.id.tv_semicolon_2);
            rSecond = (RelativeLayout) v.findViewById(R.id.r_secondskill);
            lvStore = (UnScrollListView) v
                    .findViewById(R.id.lv_store);

            // The header is added before setAdapter, which older ListView versions require.
            lv.addHeaderView(v);
            lvAdapter = new GoodsPairAdapter(items, HomeFragment.this);
            lv.setAdapter(lvAdapter);
            // init runs only after every header and title view has been found, because it
            // dereferences all of them.
            init();

        } else {
            // The kept view may still be attached to its previous parent. It must be removed first, or
            // the container adding it again throws IllegalStateException.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }

        return view;

    }

    /**
     * Stops both carousels so their paging stops with the fragment; the timer is stopped only if
     * something assigned it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        vpAD.stop();
        vpSecond.stop();
        if (timer != null) {
            timer.stop();
        }
    }


}
