/*
 * Main tabbed screen that hosts five fragments in a FragmentTabHost. onCreate fills the titles,
 * colours and drawables, then builds the tabs through configureTabs and setupTabs. It then
 * installs the icon selectors and requests the style config, whose response goes to
 * HomeConfigCallback. The Back key is handled in dispatchKeyEvent. A first press shows a hint,
 * sets exitPending and posts a message to handler three seconds later; a second press while the
 * flag is set exits the application. An intent extra equal to a default tab title selects that
 * tab, both on create and on new intents.
 */
package cc.quatavel.haohaitao.activity.home;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.buy.PurchaseConsultingFragment;
import cc.quatavel.haohaitao.activity.person.MyFragment;
import cc.quatavel.haohaitao.define.TabJson;
import cc.quatavel.haohaitao.category.ClassifyTabFragment;
import cc.quatavel.haohaitao.widget.CarNum;

import com.androidquery.callback.BitmapAjaxCallback;
import com.facebook.drawee.view.SimpleDraweeView;

public class TabActivity extends BaseActivity {

    /**
     * Static, so the pending-exit flag is shared by every instance of this activity; the first
     * Back press sets it.
     */
    static boolean exitPending = false;
    protected FragmentTabHost tabHost;
    private LayoutInflater inflater;
    private CarNum carNum;
    SimpleDraweeView homeBottomImage;
    /**
     * Both resource ids use -1 to mean not set. createTabView then skips the top line image, and
     * setupTabs skips the tab background.
     */
    private int lineResId = -1;
    private int tabBackgroundResId = -1;
    /**
     * tabClasses and tabIconResIds are parallel by tab index; setupTabs shows a toast and builds
     * no tabs when their lengths differ.
     */
    private Class[] tabClasses = new Class[]{HomeFragment.class, ClassifyTabFragment.class, HomeTabFragment.class, PurchaseConsultingFragment.class, MyFragment.class};
    private int[] tabIconResIds = new int[]{R.drawable.home_home_rab, R.drawable.home_search_rab, R.drawable.home_find_rab, R.drawable.home_car_rab, R.drawable.home_my_rab};

    /**
     * Filled per index by createTabView. The apply and refresh loops visit every slot, so
     * setupTabs must run before them.
     */
    private ImageView[] tabIcons = new ImageView[5];
    private TextView[] tabLabelViews = new TextView[5];
    /**
     * Two entries per tab: index 2i holds the normal state and 2i+1 the selected state. For
     * example, tab 3 (the cart) uses entries 6 and 7.
     */
    int[] tabTextColors = new int[10];
    Drawable[] tabDrawables = new Drawable[10];
    String[] tabTitles = new String[5];
    /**
     * These fixed titles are also matched against the tab intent extra, so they decide which extra
     * values select a tab even if tabTitles is replaced.
     */
    private String[] defaultTitles = new String[]{"首页", "分类", "发现", "购物车", "我的"};

    /**
     * Receives the message 0 that handleBackPress posts 3000 ms later.
     */
    Handler handler = new ResetFlagHandler(this);

    /**
     * Builds a two-state colour list: selected views get pressed and all others get normal. The
     * first state that matches wins, so the order of the states matters.
     */
    private ColorStateList createTextColorStateList(int normal, int pressed) {
        int[] colors = new int[]{pressed, normal};//分别为按下的颜色和默认的颜色
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_selected};
        states[1] = new int[]{-android.R.attr.state_selected};
        ColorStateList colorList = new ColorStateList(states, colors);
        return colorList;
    }

    public static StateListDrawable createSelectorDrawable(Drawable normal, Drawable pressed) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, pressed);
        stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, normal);
        return stateListDrawable;
    }

    /**
     * Inflates one tab indicator and records its icon and label at index no in tabIcons and
     * tabLabelViews, which the apply and refresh methods use later.
     */
    private View createTabView(final int no) {
        final View view = inflater.inflate(R.layout.tab_item_view, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        imageView.setImageResource(tabIconResIds[no]);
        tabIcons[no] = imageView;
        TextView textView = (TextView) view.findViewById(R.id.textview);
        textView.setText(tabTitles[no]);
        tabLabelViews[no] = textView;
        ImageView line = (ImageView) view.findViewById(R.id.img_top_line);
        // Position 3 is the cart in the default order. Its CarNum badge is registered on the
        // application, and onResume registers it again if the application holds none.
        if (no == 3) {
            carNum = (CarNum) view.findViewById(R.id.cn);
            application.setCarNum(carNum);
        }
        if (lineResId != -1) {
            line.setImageResource(lineResId);
        }
        return view;
    }

    /**
     * Two-press exit. The first press only sets the flag and schedules a message three seconds
     * later on handler. A press while the flag is set clears the application's pager, calls exit,
     * sets terminated to false and hides the badge view if there is one.
     */
    private void handleBackPress() {
        if (!exitPending) {
            exitPending = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序",
                    Toast.LENGTH_SHORT).show();
            handler.sendEmptyMessageDelayed(0, 3000);
        } else {
            application.setViewPager((ViewPager) null);
            application.exit();//退出程序
            application.setTerminated(false);
            if (application.getBadgeView() != null) {
                application.getBadgeView().hide();
            }
        }
    }

    /**
     * Back events never reach super here. Only ACTION_DOWN counts, so releasing the key does not
     * register as a second press.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                handleBackPress();
            }
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Copies the default titles into tabTitles, so tabTitles can be replaced without changing
     * defaultTitles. It then loads the normal and selected colour and drawable pairs in tab order.
     */
    final void initTabResources() {
        for (int i = 0; i < defaultTitles.length; i++) {
            tabTitles[i] = defaultTitles[i];

        }
        tabTextColors[0] = getResources().getColor(R.color.black);
        tabTextColors[1] = getResources().getColor(R.color.common_style);
        tabTextColors[2] = getResources().getColor(R.color.black);
        tabTextColors[3] = getResources().getColor(R.color.common_style);
        tabTextColors[4] = getResources().getColor(R.color.black);
        tabTextColors[5] = getResources().getColor(R.color.common_style);
        tabTextColors[6] = getResources().getColor(R.color.black);
        tabTextColors[7] = getResources().getColor(R.color.common_style);
        tabTextColors[8] = getResources().getColor(R.color.black);
        tabTextColors[9] = getResources().getColor(R.color.common_style);
        tabDrawables[0] = getResources().getDrawable(R.drawable.home_normal);
        tabDrawables[1] = getResources().getDrawable(R.drawable.home_checked);
        tabDrawables[2] = getResources().getDrawable(R.drawable.search_home_normal);
        tabDrawables[3] = getResources().getDrawable(R.drawable.search_home_checked);
        tabDrawables[4] = getResources().getDrawable(R.drawable.find_normal);
        tabDrawables[5] = getResources().getDrawable(R.drawable.find_checked);
        tabDrawables[6] = getResources().getDrawable(R.drawable.home_car_normal);
        tabDrawables[7] = getResources().getDrawable(R.drawable.home_car_checked);
        tabDrawables[8] = getResources().getDrawable(R.drawable.my_normal);
        tabDrawables[9] = getResources().getDrawable(R.drawable.my_checked);
    }

    /**
     * Must run after initTabResources, because each tab spec is tagged with tabTitles[i] and
     * createTabView reads the icon and title arrays. tabHost is assigned only here, so any method
     * that uses tabHost needs this to run first.
     */
    protected void setupTabs() {
        if (tabClasses.length != tabIconResIds.length) {
            Toast.makeText(this, "Fragment项不等于ImageView项", Toast.LENGTH_SHORT).show();
            return;
        }
        inflater = LayoutInflater.from(this);
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        tabHost.getTabWidget().setDividerDrawable(null);
        int len = tabClasses.length;
        for (int i = 0; i < len; i++) {
            // Each tab's tag is its current title, and its indicator comes from createTabView at
            // the same index.
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitles[i]).setIndicator(createTabView(i));
            tabHost.addTab(tabSpec, tabClasses[i], null);

            if (tabBackgroundResId != -1) {
                tabHost.getTabWidget().getChildAt(i).setBackgroundResource(tabBackgroundResId);
            }
        }
    }

    public void setTabBackgroundColor(int color) {
        tabHost.setBackgroundColor(color);
    }

    /**
     * Loads the image into a throwaway ImageView with memory and file caching. TabIconCallback is
     * given tabNo along with this activity.
     */
    public void loadTabImage(String url, int tabNo) {
        ImageView popupAtivity = new ImageView(context);
        BitmapAjaxCallback cb = new TabIconCallback(this, tabNo);
        cb.url(url).memCache(true).fileCache(true);
        aq.id(popupAtivity).image(cb);
    }

    /**
     * Replaces the tab arrays wholesale and rebuilds the tabs. The new arrays need exactly five
     * entries, because tabIcons and tabLabelViews hold five and the apply and refresh loops visit
     * all five.
     */
    protected void configureTabs(int[] newTabIconResIds, Class[] newTabClasses, String[] newTitles, int lineResId) {
        tabIconResIds = newTabIconResIds;
        tabClasses = newTabClasses;
        tabTitles = newTitles;
        this.lineResId = lineResId;
        setupTabs();
    }

    public void loadStyleDetail() {
        ajax("mobileAppPage!getStyleDetail.do", getBasicParam(), false, TabJson.class, new HomeConfigCallback(this));
    }

    /**
     * Gives each icon a selector built from its drawable pair: tab i takes entries 2i (normal) and
     * 2i+1 (selected).
     */
    public void applyTabIconStates() {
        for (int i = 0; i < tabIcons.length; i++) {
            tabIcons[i].setImageDrawable(createSelectorDrawable(tabDrawables[i * 2], tabDrawables[i * 2 + 1]));
        }
    }

    /**
     * Label colours use the same pairing; for example, tab 1 gets tabTextColors[2] as normal and
     * [3] as selected.
     */
    public void applyTabTextColors() {
        for (int i = 0; i < tabLabelViews.length; i++) {
            tabLabelViews[i].setTextColor(createTextColorStateList(tabTextColors[i * 2], tabTextColors[i * 2 + 1]));
        }
    }

    public void refreshTabTitles() {
        for (int i = 0; i < tabTitles.length; i++) {
            tabLabelViews[i].setText(tabTitles[i]);
        }
    }

    /**
     * Empty, so Back never closes the activity from here; leaving goes through handleBackPress.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_tab_layout);
        setTitleVisible(View.GONE);
        System.out.println("home");
        homeBottomImage = (SimpleDraweeView) findViewById(R.id.img_home_bottom);
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        initTabResources();
        // Rebuilds the tabs from the arrays just prepared, with a transparent top line.
        configureTabs(tabIconResIds, tabClasses, tabTitles, R.drawable.transparent_style);
        setTabBackgroundColor(getResources().getColor(R.color.transparent));
        application.setTabHost(tabHost);
        application.addActivity(this);
        tabHost.setOnTabChangedListener(new TabChangeListener(this));
        // Must come after configureTabs, which fills tabIcons through createTabView.
        applyTabIconStates();
        loadStyleDetail();
        // Tab 0 is selected first; an extra that matches a default title then switches to that
        // tab.
        tabHost.setCurrentTab(0);
        // Compared with defaultTitles, not tabTitles, so titles changed later still match the
        // fixed names.
        String tab = getIntent().getStringExtra("cc.quatavel.haohaitaovalue");
        if (tab != null) {
            for (int i = 0; i < defaultTitles.length; i++) {
                if (tab.equals(defaultTitles[i])) {
                    tabHost.setCurrentTab(i);
                }
            }
        }
        addOrUpdateTokens();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String tab = intent.getStringExtra("cc.quatavel.haohaitaovalue");
        if (tab != null) {
            for (int i = 0; i < defaultTitles.length; i++) {
                if (tab.equals(defaultTitles[i])) {
                    tabHost.setCurrentTab(i);
                }
            }
        }
        else{
            return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers the cart badge again when the application holds none but this activity already
        // has one.
        if (application.getCarNum() == null && carNum != null) {
            application.setCarNum(carNum);
        }
        update();
    }

    /**
     * super is not called, so no instance state is saved for this activity or its fragments.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        System.out.println("homeonSaveInstanceState");
    }
}
