/*
 * Shows countries in an expandable list with pull-to-refresh. onCreate sets up the list, starts a
 * delayed pull refresh and attaches CountryListRefreshListener. loadCountryList sends the country
 * museum list request with only the basic parameters, and the response goes to CountryListCallback
 * as a CountryMuseumList.
 */
package cc.quatavel.haohaitao.activity.good;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.CountryMuseumList;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshExpandableListView;

public class CountryListActivity extends BaseActivity {
    PullToRefreshExpandableListView refreshList;
    ExpandableListView expandList;
    private ImageView backButton;
    CountryMuseumList museumList;
    
public CountryListActivity()
{
	super();
}

  
void loadCountryList()
{
    param = getBasicParam();
    ajax("mobileIndex!countryMuseumList.do", param, true, CountryMuseumList.class,  new CountryListCallback(this));
}

  
public void onClick(View v)
{
    super.onClick(v);
    switch(v.getId())
    {
    case R.id.btn_country_back:
        finish();
        return;
    default:
        return;
    }
}

  
protected void onCreate(Bundle savedInstanceState)
{
    super.onCreate(savedInstanceState);
    setContentView(R.layout.country_list);
    setTitleVisible(View.GONE);
    backButton = (ImageView)findViewById(R.id.btn_country_back);
    refreshList = (PullToRefreshExpandableListView)findViewById(R.id.plv);
    backButton.setOnClickListener(this);
    expandList = (ExpandableListView)refreshList.getRefreshableView();
    // Passing null removes the default group arrow, and the transparent drawable hides the divider
    // between child rows.
    expandList.setGroupIndicator(null);
    expandList.setChildDivider(getResources().getDrawable(R.drawable.transparent));
    // The first refresh is started with a 500 ms delay, and the refresh listener is attached right
    // after this call.
    refreshList.doPullRefreshing(true, 500L);
    refreshList.setOnRefreshListener(new CountryListRefreshListener(this));
}
}
