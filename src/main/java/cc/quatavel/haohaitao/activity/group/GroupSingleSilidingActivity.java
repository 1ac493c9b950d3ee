/*
 * Builds a sliding tab pager of group-buy goods: one all-goods tab, then one tab per category held
 * by the application. Categories come from the application if it already has them. Otherwise they
 * come from a cached file named cat, and failing that from the catList endpoint through
 * CatCallback. Tab views and fragments are appended to two lists in the same order, so index i in
 * each list belongs to the same tab.
 */
package cc.quatavel.haohaitao.activity.group;

import android.view.View;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.SlidingNavigation;
import cc.quatavel.haohaitao.define.Cat;

import com.androidquery.util.AQUtility;
import com.obsatia.mylibrary.util.FileUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;

public class GroupSingleSilidingActivity extends SlidingNavigation {

    /**
     * Fragments in tab order, matching tabViews2 index for index.
     */
    private ArrayList fragments3;
    private ArrayList tabViews2;

    public GroupSingleSilidingActivity() {
        fragments3 = new ArrayList();
        tabViews2 = new ArrayList();
    }

    final void setupPager() {
        // Each tab is 90 dp wide, converted to pixels for this screen.
        setItemWidth(AQUtility.dip2pixel(context, 90F));
        RelativeLayout relativelayout = new RelativeLayout(this);
        // 17 is Gravity.CENTER, which centres the label in its tab.
        relativelayout.setGravity(17);
        TextView textview = (TextView) LayoutInflater.from(context).inflate(R.layout.group_siliding_tv, null);
        textview.setText("全部");
        // -2 is WRAP_CONTENT for both sizes, and this one params object is reused for every tab
        // label.
        android.view.ViewGroup.MarginLayoutParams marginlayoutparams = new android.view.ViewGroup.MarginLayoutParams(-2, -2);
        relativelayout.addView(textview, marginlayoutparams);
        tabViews2.add(relativelayout);
        // An empty category id makes the fragment load goods from all categories.
        CategoryGoodsFragment goodsfragment = new CategoryGoodsFragment("");
        fragments3.add(goodsfragment);
        for (int i = 0; i < application.getCat().getCatArray().length; i++) {
            RelativeLayout relativelayout1 = new RelativeLayout(this);
            relativelayout1.setGravity(17);
            TextView textview1 = (TextView) LayoutInflater.from(context).inflate(R.layout.group_siliding_tv, null);
            textview1.setText(application.getCat().getCatArray()[i].getCatName());
            relativelayout1.addView(textview1, marginlayoutparams);
            tabViews2.add(relativelayout1);
            CategoryGoodsFragment goodsfragment1 = new CategoryGoodsFragment(application.getCat().getCatArray()[i].getCartId());
            fragments3.add(goodsfragment1);
        }

        setTabsAndFragments(tabViews2, fragments3);
        setLineVisibility(View.GONE);
        setScrollBackgroundColor(getResources().getColor(R.color.common_backgroubd));
        // Selects the first tab, the all-goods one.
        updateTabSelection(0);
    }

    // Reads the cached category list, falling back to the network
    private void addTabViews() {
        param = getBasicParam();
        // A read error is printed and skipped, so setCat is not called and the category check
        // below decides whether the network request runs.
        try {
            application.setCat((Cat) FileUtil.readObject(FileUtil.getFile("cat", context.getPackageName(), context)));
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (application.getCat() != null) {
            setupPager();
        } else {
            ajax("mobileGoods!catList.do", param, false, Cat.class, new CatCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle("单品团");
        setSettingVisible(View.VISIBLE);
        setSettingListenner(new SlidingSearchClickListener(this));
        // setupPager runs at once only when categories are already held; otherwise addTabViews
        // finds them first.
        if (application.getCat() != null) {
            setupPager();
        } else {
            addTabViews();
        }
    }
}
