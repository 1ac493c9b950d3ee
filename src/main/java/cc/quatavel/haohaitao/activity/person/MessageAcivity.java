/*
 * Shows the user's messages in a pull-to-refresh list, loaded in pages of 10 through
 * MessageListCallback. Pulling down reloads from page 1, and pulling up asks for the next page.
 * The clear action sends the ids of every message currently held in messages to the delete
 * endpoint, then reloads page 1. updateEmptyView switches between the empty notice and the list
 * with its clear bar, depending on whether messages is empty.
 */
package cc.quatavel.haohaitao.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.Notice;
import cc.quatavel.haohaitao.define.NoticeDetail;
import cc.quatavel.haohaitao.popup.CommonDialog;
import cc.quatavel.haohaitao.widget.EmptyNotice;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshBase;
import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;

public class MessageAcivity extends BaseActivity {
	PullToRefreshListView refreshListView;
	ListView listView;
	private LinearLayout clearLayout;// 清空消息
	private EmptyNotice emptyNotice;// 消息为空
	private LinearLayout noEmptyLayout;// 显示布局
	private RelativeLayout emptyLayout,clearBarLayout;

	/**
	 * One-based page number sent with each load; it is public so the list callback can read or
	 * change it.
	 */
	public int page = 1;

	MessageAdapter adapter = new MessageAdapter(this);
	/**
	 * Backing data for the list; both clear-all and the empty check work only on what is loaded
	 * here, not on pages never fetched.
	 */
	ArrayList<NoticeDetail> messages = new ArrayList<>();

	/** 删除消息 **/
	final void deleteMessages(String ids) {
		param = getBasicParam();
		param.put("messageIds", ids);
		ajax("mobileMember!deleteMessage.do", param, true, GenralParam.class,
				new AjaxCallBack<GenralParam>(MessageAcivity.this,
						ProgressType.none) {

					@Override
					public void onSuccess(GenralParam data) {
						showShortToast("删除成功");
						// After a delete, paging restarts from the first page so the list reflects
						// the server state.
						page = 1;
						loadMessages();
					}
				});
	}

	/** 拉动更新，加载更多 **/
	final void loadMessages() {
		// Uses the current page field as is; callers set it to 1 or increment it before calling.
		param = getBasicParam();
		param.put("page", page);
		param.put("pageSize", 10);
		ajax("mobileMember!messageList.do", param, true, Notice.class,
				new MessageListCallback(this));

	}

	/** 空页 **/
	public void updateEmptyView() {
		if (messages.size() == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
			noEmptyLayout.setVisibility(View.GONE);
			clearBarLayout.setVisibility(View.GONE);
		} else {
			emptyLayout.setVisibility(View.GONE);
			noEmptyLayout.setVisibility(View.VISIBLE);
			clearBarLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.l_clear:
			// With no loaded messages the click does nothing and no dialog appears.
			if (messages.size() != 0) {
				 final CommonDialog commonDialog=new CommonDialog();
				 commonDialog.showCommonDialog(context);
				 commonDialog.setTitle("是否全部清空?");
				 commonDialog.setConfirmCallback(new AjaxCallBack<CommonDialog>() {

						@Override
						public void onSuccess(CommonDialog data) {
							super.onSuccess(data);
							// Joins the ids with commas and no trailing comma; for loaded ids 5, 7
							// and 9 it sends "5,7,9".
							StringBuilder ids = new StringBuilder();
							for (int i = 0; i < messages.size(); i++) {
								if (i != messages.size() - 1) {
									ids.append(messages.get(i).getId()).append(",");
								} else {
									ids.append(messages.get(i).getId());
								}
							}
							deleteMessages(ids.toString());
							commonDialog.dismiss();
						}
					});
				    commonDialog.showDialog();
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message);
		setTitle("我的消息");
		refreshListView = (PullToRefreshListView) findViewById(R.id.plv);
		clearLayout = (LinearLayout) findViewById(R.id.l_clear);
		emptyNotice = (EmptyNotice) findViewById(R.id.en);
		noEmptyLayout = (LinearLayout) findViewById(R.id.l_noempty);
		emptyLayout = (RelativeLayout) findViewById(R.id.r_empty);
		clearBarLayout=(RelativeLayout) findViewById(R.id.r_clear);
		emptyNotice.getNoticeTextview().setText("您暂无消息哦！");
		emptyNotice.getHeadImageview().setImageResource(R.drawable.message_empty);
		clearLayout.setOnClickListener(this);
	
		listView=refreshListView.getRefreshableView();
		listView.setAdapter(adapter);
		// Starts an initial refresh after a 500 ms delay, which goes through the pull-down
		// listener registered below.
		refreshListView.doPullRefreshing(true, 500);
		listView.setDivider(null);
		refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				page = 1;
				loadMessages();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Increments before loading, so the first pull-up after page 1 requests page 2.
				page++;
				loadMessages();
			}
		});
	}

}
