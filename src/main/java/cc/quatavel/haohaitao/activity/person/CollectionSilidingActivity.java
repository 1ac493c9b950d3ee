/*
 * Hosts a sliding tab screen for saved items with three tabs: goods, stores and activities. Each
 * tab is backed by one fragment. onCreate builds a text tab view for each title and passes the tab
 * views and fragments to the base class, which pairs them by index. It then styles the scroll
 * strip and indicator and selects the first tab.
 */
package cc.quatavel.haohaitao.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.SlidingNavigation;
import cc.quatavel.haohaitao.define.Constant;

import java.util.ArrayList;

/**
 * 我的关注
 */
public class CollectionSilidingActivity extends SlidingNavigation {
    private LinearLayout screenLayout;

    private TextView screenText;
    private ArrayList fragmentList = new ArrayList();
    private ArrayList tabViews3 = new ArrayList();
    /**
     * Titles and fragments are paired by position, so both arrays must keep the same length and
     * order.
     */
    private String[] tabTitles = {"商品", "店铺", "活动"};

    private FavoriteListFragment goodsFragment = new FavoriteListFragment();
    private FavoriteStoreFragment storeFragment= new FavoriteStoreFragment();
    private CollectionActivity2 historyFragment=new CollectionActivity2();


    private Fragment[] fragments5 = {
            goodsFragment,
            storeFragment,
            historyFragment,

    };
    String status=Constant.OrderStatus.ALL.getCode();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("我的关注");
        this.setLogoVisible(View.GONE);
        this.setTitleVisible(View.VISIBLE);
        // Each title is inflated from the shared tab text layout and wrapped in a RelativeLayout
        // filling the tab slot.
        for (int i = 0; i < tabTitles.length; i++) {
            RelativeLayout r = new RelativeLayout(this);
            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.order_siliding_tv, null);
            textView.setText(tabTitles[i]);
            r.addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tabViews3.add(r);
        }
        for (int i = 0; i < fragments5.length; i++) {
            fragmentList.add(fragments5[i]);
        }
        setScrollMargin(60);
        // The tab and fragment lists must both be complete before this call, since the base class
        // receives them together.
        setTabsAndFragments(tabViews3, fragmentList);
        setScrollBackgroundColor(getResources().getColor(R.color.white));
        setIndicatorBackgroundColor(getResources().getColor(R.color.common_style));
        setIndicatorResource(R.drawable.classfiy_line);

        // Index 0 opens the goods tab first.
        updateTabSelection(0);


        screenLayout = (LinearLayout) findViewById(R.id.l_screen);
        screenText = (TextView) findViewById(R.id.tv_screen);
        screenLayout.setOnClickListener(this);

        // Reads the "type" extra from the launching intent.
        Intent intent = getIntent();
        String type = intent.getStringExtra("cc.quatavel.haohaitaotype");

    }
}
