/*
 * Detail screen for one after-sale request, built around a pull-to-refresh list. An instance of
 * RemindShipmentsCallback serves as the list adapter, AftersaleDetailRefreshListener handles
 * refreshes, and a refresh starts as soon as the screen is created.
 */
package cc.quatavel.haohaitao.activity.aftersale;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;

import com.obsatia.mylibrary.util.UIUtil;
import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshListView;

/**
 * @description ${售后进度详情界面}
 */
public class AftersaleProgressDetailActivity extends BaseActivity {
	
	/** 详情 */
	private TextView describeText;
	
	private PullToRefreshListView listView;
	
	private ListView listWidget;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aftersale_progress_detail);
		
		setTitle(this.getResources().getString(R.string.title_aftersale_progress_detail));
		
		describeText = (TextView) findViewById(R.id.tv_describe);
		
		listView = (PullToRefreshListView) findViewById(R.id.plv);
		
		listWidget = listView.getRefreshableView();
		
		// No divider is drawn between the detail rows.
		listWidget.setDivider(null);
		
		listWidget.setAdapter(new RemindShipmentsCallback(this));
		
		listView.doPullRefreshing(true, 500);
		
		listView.setOnRefreshListener(new AftersaleDetailRefreshListener(this));
		
		// Sizes the list from its children after the adapter and the first refresh are set up.
		UIUtil.setListViewHeightBasedOnChildren(listView);
	}
}
