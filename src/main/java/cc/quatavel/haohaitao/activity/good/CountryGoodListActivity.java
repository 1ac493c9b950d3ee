/*
 * Shows the goods of one region, whose id comes from an intent extra. onCreate builds the screen
 * and calls loadCountries, whose response goes to CountryGoodHeaderCallback as a CountryMuseum
 * holding the region list and the adverts. loadGoods requests pages of ten goods for the region,
 * handled by CountryGoodListCallback, and the items list backs the grid adapter. updateEmptyState
 * switches between the goods view and a recommendation view, moving the single ad block between
 * the goods header and the empty view's top area. regionViews and the museum's country array are
 * read together by index.
 */
package cc.quatavel.haohaitao.activity.good;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.JPushActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.search.GlobalSearchActivity;
import cc.quatavel.haohaitao.adapter.GoodsListAdapter;
import cc.quatavel.haohaitao.define.AdvArray;
import cc.quatavel.haohaitao.define.CountryMuseum;
import cc.quatavel.haohaitao.define.GoodList;
import cc.quatavel.haohaitao.widget.GuessListView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshMyScrollView;
import com.obsatia.mylibrary.widget.gridview.UnScrollGridView;
import com.obsatia.mylibrary.widget.scrollview.MyScrollView;
import com.obsatia.mylibrary.widget.viewpager.CycleViewPager;

import java.util.ArrayList;
import java.util.List;

public class CountryGoodListActivity extends JPushActivity {
    
    private RelativeLayout adLayout;
    private RelativeLayout emptyLayout;
    private LinearLayout headerLayout;
    UnScrollGridView gridView;
    /**
     * The grid's GoodsListAdapter is constructed around this same list.
     */
    ArrayList items = new ArrayList();
    GoodsListAdapter categoryAdapter;
    
    LinearLayout adIndicator;
    ImageView adImage;
    
    CycleViewPager adPager;
    /**
     * The page number sent with each goods request; it starts at 1.
     */
    public int page;
    private int adHeight;
    ViewPager countryPager;
    
    CountryMuseum museum;
    String regionId;
    
    PullToRefreshMyScrollView refreshView;
    private MyScrollView scrollView;
    List pendingViews;
    List loadedViews;
    /**
     * Holds one view per region tab. highlightCountry reads the country array at the same index,
     * so the two must share their order.
     */
    public List<View> regionViews;
    private TextView titleView;
    private ImageButton backButton;
    private ImageButton searchButton;
    
    private GuessListView guessList;
    
    public CountryGoodListActivity()
    {
    	super();
        
        page = 1;
        pendingViews = new ArrayList();
        loadedViews = new ArrayList();
        regionViews = new ArrayList();
        keyword = "";
    }
    
    private String keyword;
    
void updateEmptyState()
{
    // Move the ad header between the goods list and the empty-state header
    if(items.size() == 0)
    {
        emptyLayout.setVisibility(View.VISIBLE);
        refreshView.setVisibility(View.GONE);
        // adLayout is moved only when it sits in the other container. On Android a view can have
        // only one parent, so it must be detached before it is added elsewhere.
        if(adLayout.getParent() == headerLayout)
        {
            // Clearing headerLayout is what detaches adLayout before it is added to the empty
            // view's top area.
            headerLayout.removeAllViews();
            guessList.getEmptyHead().getLTop().addView(adLayout);
        }
    } else
    {
        emptyLayout.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
        if(adLayout.getParent() != headerLayout)
        {
            // The reverse move: clearing the empty view's top area frees adLayout so it can go
            // back into the goods header.
            guessList.getEmptyHead().getLTop().removeAllViews();
            headerLayout.addView(adLayout);
        }
    }
}

  
/**
 * A linear search over the museum's country array. An id that is not found returns 0, not -1. For
 * example, ids [A, B, C] with s = C return 2, and s = Z returns 0.
 */
int findCountryIndex(String s)
{
    int i = 0;
    do
    {
        if(i >= museum.getCountryArray().length)
            return 0;
        if(s.equals(museum.getCountryArray()[i].getRegionId()))
            return i;
        i++;
    } while(true);
}
  
void loadCountries()
{
    // param is an inherited field that is replaced with fresh basic parameters before each
    // request.
    param = getBasicParam();
    param.put("regionId", regionId);
    ajax("mobileIndex!countryMuseum.do", param, true, CountryMuseum.class,  new CountryGoodHeaderCallback(this));
}

/**
 * Needs museum to be loaded already. Because of the fallback in findCountryIndex, an unknown id
 * yields the first country's local name.
 */
String getCountryLocalName(String countryId) {
	int index = findCountryIndex(countryId);
	return museum.getCountryArray()[index].getLocalName();
}
  
void loadGoods()
{
    param = getBasicParam();
    param.put("page", page);
    // The page size is fixed at 10 items per request.
    int pageSize = 10;
    param.put("pageSize", pageSize);
    param.put("regionId", regionId);
    ajax("mobileGoods!search.do", param, true, GoodList.class,  new CountryGoodListCallback(this));
}
  
/**
 * Builds the advert page for position pos in the museum's advert array. Its image height is set to
 * adHeight, matching the ad container sized in onCreate, and a tap is routed to AdvClickListener.
 */
public View createAdView(int pos)
{
    RelativeLayout mView = (RelativeLayout)LayoutInflater.from(context).inflate(R.layout.country_ad_item, null);
    AdvArray adv = museum.getAdvArray()[pos];
    SimpleDraweeView img = (SimpleDraweeView)mView.findViewById(R.id.img_ad);
    android.widget.RelativeLayout.LayoutParams lpimg = (android.widget.RelativeLayout.LayoutParams)img.getLayoutParams();
    lpimg.height = adHeight;
    img.setLayoutParams(lpimg);
    img.setImageURI(Uri.parse(application.getExtraInfo() + adv.getAdvImg()));
    mView.setOnClickListener(new AdvClickListener(this,  adv));
    return mView;
}

public void highlightCountry(String countryId)
{
    for(int i = 0; i < regionViews.size(); i++)
    {
        TextView tv = (TextView)((View)regionViews.get(i)).findViewById(R.id.tv_name);
        View v = ((View)regionViews.get(i)).findViewById(R.id.v_bottom);
        // The matching tab gets the theme colour on its text and underline and a white background.
        // Every other tab gets grey text, and the country background colour on both its underline
        // and itself.
        if(countryId.equals(museum.getCountryArray()[i].getRegionId()))
        {
            tv.setTextColor(getResources().getColor(R.color.common_style));
            v.setBackgroundColor(getResources().getColor(R.color.common_style));
            ((View)regionViews.get(i)).setBackgroundColor(getResources().getColor(R.color.white));
        } else
        {
            tv.setTextColor(getResources().getColor(R.color.grey));
            v.setBackgroundColor(getResources().getColor(R.color.country_bg));
            ((View)regionViews.get(i)).setBackgroundColor(getResources().getColor(R.color.country_bg));
        }
    }

}

  
public void onClick(View v)
{
    super.onClick(v);
    switch(v.getId())
    {
    case R.id.btn_country_back:
    	finish();
        return;
    case R.id.btn_country_search:
    	Intent intent = new Intent(context, GlobalSearchActivity.class);
		// The search screen receives the region id under the same extra key this activity reads it
		// from.
		intent.putExtra("cc.quatavel.haohaitaovalue", regionId);
		startActivity(intent);
    	return;
    default:
        return;
    }
}
  
protected void onCreate(Bundle savedInstanceState)
{
    super.onCreate(savedInstanceState);
    setContentView(R.layout.country_good_list);
    setTitle("国家/地区");
    
    guessList =(GuessListView) findViewById(R.id.glv);
    emptyLayout = (RelativeLayout) findViewById(R.id.r_empty);
    // The recommendation list is set up and refreshed during creation, before any goods have been
    // requested.
    guessList.init(this);
    guessList.getEmptyHead().getHeadImageview().setImageResource(R.drawable.classify_empty);
	guessList.getEmptyHead().getNoticeTextview().setText("此地区的商品已售罄啦！\n看看我们为您推荐的商品吧！");
	guessList.getEmptyHead().getTypeTextview().setText("猜你喜欢");
	guessList.refresh();
    
    setSettingVisible(View.VISIBLE);
    setSettingListenner(new GlobalSearchClickListener(this));
    
    Intent intent = getIntent();
    // regionId must be read before loadCountries at the end of onCreate, which sends it as a
    // request parameter.
    regionId = intent.getStringExtra("cc.quatavel.haohaitaovalue");
    backButton = (ImageButton)findViewById(R.id.btn_country_back);
    searchButton = (ImageButton)findViewById(R.id.btn_country_search);
    titleView = (TextView)findViewById(R.id.tv_country_title);
    refreshView = (PullToRefreshMyScrollView)findViewById(R.id.psv);
    countryPager = (ViewPager)findViewById(R.id.vp_country);
    
    backButton.setOnClickListener(this);
    searchButton.setOnClickListener(this);
    
    // The v_country header is inflated by hand and added to the pull-to-refresh scroll view. It
    // holds the ad block, the goods grid and headerLayout.
    View view = LayoutInflater.from(context).inflate(R.layout.v_country, null);
    adImage = (ImageView)view.findViewById(R.id.img_ad);
    adPager = (CycleViewPager)view.findViewById(R.id.vp_ad);
    adIndicator = (LinearLayout)view.findViewById(R.id.rg_ad);
    adLayout = (RelativeLayout)view.findViewById(R.id.r_ad);
    gridView = (UnScrollGridView)view.findViewById(R.id.gv);
    headerLayout = (LinearLayout)view.findViewById(R.id.l_country);
    categoryAdapter = new GoodsListAdapter(items,this);
    gridView.setAdapter(categoryAdapter);
    android.widget.LinearLayout.LayoutParams lppager = (android.widget.LinearLayout.LayoutParams)countryPager.getLayoutParams();
    // The region strip is a fifth of the screen width tall; for example, a width of 1080 px gives
    // 216 px.
    lppager.height = displayWidth / 5;
    countryPager.setLayoutParams(lppager);
    // Adverts use a 360:120 ratio, so a width of 1080 px gives a height of 360 px. The same height
    // is applied to the ad layout, the ad image and each page from createAdView.
    adHeight = (displayWidth * 120) / 360;
    android.widget.LinearLayout.LayoutParams lpadlayout = (android.widget.LinearLayout.LayoutParams)adLayout.getLayoutParams();
    lpadlayout.height = adHeight;
    adLayout.setLayoutParams(lpadlayout);
    android.widget.RelativeLayout.LayoutParams lpadimg = (android.widget.RelativeLayout.LayoutParams)adImage.getLayoutParams();
    lpadimg.height = adHeight;
    adImage.setLayoutParams(lpadimg);
    scrollView = (MyScrollView)refreshView.getRefreshableView();
    scrollView.addView(view);
    refreshView.setOnRefreshListener(new CountryGoodListRefreshListener(this));
    scrollView.setOnTouchListener(adPager.getTouchListener());
    countryPager.setOnTouchListener(adPager.getTouchListener());
    // onCreate requests only the country data; goods are fetched through loadGoods.
    loadCountries();
}

public void onDestroy()
{
    super.onDestroy();
    // The cycling ad pager is stopped when the activity is destroyed.
    adPager.stop();
}

}
