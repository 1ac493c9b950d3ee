/*
 * Lists the user's purchase consultations in two tabs, replied and awaiting reply. Each tab is a
 * pull-to-refresh list with its own adapter and item list. loadRepliedConsults and
 * loadToReplyConsults post to the same consultList endpoint and differ in replyStatus and in the
 * callback that receives the ConsultList result. The radio buttons switch which list is visible,
 * and updateEmptyState then swaps between the content layout and an empty notice for the checked
 * tab.
 */
package cc.quatavel.haohaitao.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant.PurchaseConsultingType;
import cc.quatavel.haohaitao.define.ConsultList;
import cc.quatavel.haohaitao.widget.EmptyNotice;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;

public class PurchaseConsultingActivity extends BaseActivity { 

	// View
	private RadioButton repliedRadio, toReplyRadio;

	PullToRefreshListView repliedListView, toReplyListView;

	ListView repliedList, toReplyList;
	
	private EmptyNotice emptyNotice;
	private LinearLayout contentLayout;
	private RelativeLayout emptyLayout;

	// Data
	ArrayList repliedItems = new ArrayList(), toReplyItems = new ArrayList();
	/**
	 * Page counters start at 1.
	 */
	public int repliedPage = 1, toReplyPage = 1;

	// Adapter
	private FirstTabConsultAdapter repliedAdapter = new FirstTabConsultAdapter(
			this);
	private SecondTabConsultAdapter toReplyAdapter = new SecondTabConsultAdapter(
			this);

	/**
	 * Requests replied consultations 10 per page; FirstTabConsultCallback handles the result.
	 */
	final void loadRepliedConsults() {
		param = getBasicParam();

		param.put("replyStatus", PurchaseConsultingType.REPLYED.getCode());
		param.put("page", repliedPage);
		param.put("pageSize", 10);

		ajax("mobileMember!consultList.do", param, true, ConsultList.class,
				new FirstTabConsultCallback(this));
	}

	/**
	 * Uses the same endpoint and page size with the TOREPLY status; SecondTabConsultCallback
	 * handles the result.
	 */
	final void loadToReplyConsults() {
		param = getBasicParam();

		param.put("replyStatus", PurchaseConsultingType.TOREPLY.getCode());
		param.put("page", repliedPage);
		param.put("pageSize", 10);

		ajax("mobileMember!consultList.do", param, true, ConsultList.class,
				new SecondTabConsultCallback(this));
	}
	
	/**
	 * Changes the layouts only while the replied tab is checked, so a replied-list result does not
	 * overwrite what the to-reply tab shows.
	 */
	public void updateRepliedEmptyState()
	{
		if (repliedRadio.isChecked()) {
			
			if (repliedItems.size() == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
				contentLayout.setVisibility(View.GONE);
				emptyNotice.getNoticeTextview().setText("您暂时没有已回复的消息哦！");
			} else {
				emptyLayout.setVisibility(View.GONE);
				contentLayout.setVisibility(View.VISIBLE);
			}
	}
	}
	
	/**
	 * Mirror of updateRepliedEmptyState: acts only while the to-reply tab is checked and uses that
	 * tab's items and message.
	 */
	public void updateToReplyEmptyState()
	{
		if (toReplyRadio.isChecked()) {
			
			if (toReplyItems.size() == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
				contentLayout.setVisibility(View.GONE);
				emptyNotice.getNoticeTextview().setText("您暂时没有待回复的消息哦！");
			} else {
				emptyLayout.setVisibility(View.GONE);
				contentLayout.setVisibility(View.VISIBLE);
			}
	}
	}
	
	/**
	 * Covers both tabs after a switch. For the checked tab, an empty item list shows the empty
	 * layout with that tab's message and hides the content; otherwise the content is shown. With
	 * neither radio checked, nothing changes.
	 */
	public void updateEmptyState() {
		if (repliedRadio.isChecked()) {
			
			if (repliedItems.size() == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
				contentLayout.setVisibility(View.GONE);
				emptyNotice.getNoticeTextview().setText("您暂时没有已回复的消息哦！");
			} else {
				emptyLayout.setVisibility(View.GONE);
				contentLayout.setVisibility(View.VISIBLE);
			}
		} else if (toReplyRadio.isChecked()) {
			
			if (toReplyItems.size() == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
				contentLayout.setVisibility(View.GONE);
				emptyNotice.getNoticeTextview().setText("您暂时没有待回复的消息哦！");
			} else {
				emptyLayout.setVisibility(View.GONE);
				contentLayout.setVisibility(View.VISIBLE);
			}
		}
	}


	// Event
	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {

		// Only list visibility is toggled here; updateEmptyState reads the radios' checked state
		// to pick the notice.
		case R.id.rab_replyed:

			repliedListView.setVisibility(View.VISIBLE);
			toReplyListView.setVisibility(View.GONE);
			updateEmptyState();
			break;

		case R.id.rab_toreply:

			repliedListView.setVisibility(View.GONE);
			toReplyListView.setVisibility(View.VISIBLE);
			updateEmptyState();
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.purchase_consulting);

		setTitle("购买咨询");

		repliedRadio = (RadioButton) findViewById(R.id.rab_replyed);
		toReplyRadio = (RadioButton) findViewById(R.id.rab_toreply);
		repliedListView = (PullToRefreshListView) findViewById(R.id.plv_replyed);
		toReplyListView = (PullToRefreshListView) findViewById(R.id.plv_toreply);
		
		emptyNotice = (EmptyNotice) findViewById(R.id.en);
		contentLayout = (LinearLayout) findViewById(R.id.l_noempty);
		emptyLayout = (RelativeLayout) findViewById(R.id.r_empty);

		emptyNotice.getHeadImageview().setImageResource(R.drawable.customer_empty);

		repliedRadio.setOnClickListener(this);
		toReplyRadio.setOnClickListener(this);
		repliedList = repliedListView.getRefreshableView();
		toReplyList = toReplyListView.getRefreshableView();

		repliedList.setAdapter(repliedAdapter);
		toReplyList.setAdapter(toReplyAdapter);

		repliedList.setDivider(null);
		toReplyList.setDivider(null);

		// auto refresh
		repliedListView.doPullRefreshing(true, 500);
		toReplyListView.doPullRefreshing(true, 500);

		repliedListView.setOnRefreshListener(new FirstTabRefreshListener(this));

		toReplyListView
				.setOnRefreshListener(new SecondTabRefreshListener(this));
	}

}
