/*
 * Shows the user's point history in a pull-to-refresh list and supports deleting one entry or all
 * of them. loadPointHistory asks for page currentPage with a fixed page size of 10, so whatever
 * changes currentPage decides which slice is fetched. Deleting one entry is handled by
 * SourceReloadCallback, and deleting all by SourceRefreshCallback. The adapter is attached before
 * the first refresh starts.
 */
package cc.quatavel.haohaitao.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.PointArray;
import cc.quatavel.haohaitao.define.PointHistory;
import cc.quatavel.haohaitao.popup.CommonDialog;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 积分列表
 */
public class SourceAcivity extends BaseActivity {

	PullToRefreshListView refreshListView;

	TextView sourceText;

	ListView listView;

	private LinearLayout clearLayout;

	/**
	 * Page number sent to the server, starting at 1. The first request asks for entries 1 to 10.
	 */
	public int currentPage = 1;

	/**
	 * Created during field initialization with this activity as its argument, before onCreate
	 * runs.
	 */
	SourceListAdapter adapter = new SourceListAdapter(this);

	ArrayList<PointArray> pointList = new ArrayList<PointArray>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.source);

		setTitle("我的积分");

		refreshListView = (PullToRefreshListView) findViewById(R.id.plv);
		sourceText = (TextView) findViewById(R.id.tv_source);
		clearLayout = (LinearLayout) findViewById(R.id.l_clear);
		clearLayout.setOnClickListener(this);

		listView = refreshListView.getRefreshableView();
		listView.setAdapter(adapter);
		listView.setDivider(null);

		refreshListView.doPullRefreshing(true, 500);

		refreshListView.setOnRefreshListener(new SourcePullRefreshListener(this));

	}

	/**
	 * 积分列表
	 */
	final void loadPointHistory() {
		param = getBasicParam();
		param.put("page", currentPage);
		param.put("pageSize", 10);

		ajax("mobileMember!pointHistory.do", param, true, PointHistory.class,
				new PointHistoryCallback(this));
	}

	/**
	 * 删除积分
	 */
	final void deletePoint(String pointId) {
		param = getBasicParam();
		param.put("pointId", pointId);

		progressDialogShow();

		ajax("mobileMember!deletePoint.do", param, true,
				GenralParam.class, new SourceReloadCallback(this));

	}

	/**
	 * 删除所有积分
	 */
	final void deleteAllPoints() {
		param = getBasicParam();

		progressDialogShow();

		ajax("mobileMember!deletePointAll.do", param, true,
				GenralParam.class, new SourceRefreshCallback(this));

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.l_clear:
			// The clear dialog opens only when pointList already holds entries, so tapping clear
			// on an empty list does nothing. The confirm callback receives both this activity and
			// the dialog.
			if (pointList.size() != 0) {
				CommonDialog dialog = new CommonDialog();
				dialog.showCommonDialog(context);
				dialog.setTitle("是否清空?");
				dialog.setConfirmCallback(new SourceClearConfirmCallback(this, dialog));
				dialog.showDialog();
			}
			break;
		}
	}
}
