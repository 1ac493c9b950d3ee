/*
 * Pull-to-refresh list of orders that can go to after-sale service, filtered by a keyword search.
 * Refreshes go through AftersaleListRefreshListener, and the search box goes through
 * AftersaleListSearchListener. loadOrders requests one page of ten, using the shared page field
 * and the current search text, and OrderListCallback handles the result. refreshEmptyState
 * switches between the empty notice and the list according to the size of orders. The progress
 * button opens AftersaleProgressAcitivty, and a RESULT_OK return triggers a new refresh.
 */
package cc.quatavel.haohaitao.activity.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.OrderList;
import cc.quatavel.haohaitao.widget.EmptyNotice;

import com.obsatia.mylibrary.util.DeviceUtil;
import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;

/**
 * @description ${申请售后列表界面}
 */
public class AftersaleListActivity extends BaseActivity {
	
	PullToRefreshListView listView;
	
	ListView listWidget;
	
	/** 搜索*/
	private ImageView searchButton;
	
	/** 搜索栏*/
	private LinearLayout searchLayout;
	
	/** 进度查询*/
	private Button progressButton;
	
	/** 为空界面*/
	private EmptyNotice emptyNotice;
	
	/** 内容*/
	private LinearLayout contentLayout;
	
	/** 为空界面*/
	private RelativeLayout emptyLayout;
	
	/** 搜索内容*/
	EditText searchEdit;
	
	/**
	 * Page number sent by loadOrders; it is public so the listeners and callback can change it
	 * between loads.
	 */
	public int page = 1;
	
	AftersaleListAdapter orderAdapter = new AftersaleListAdapter(this);
	
	/**
	 * Backing data for the list; refreshEmptyState decides visibility only from its size.
	 */
	ArrayList orders = new ArrayList();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.aftersale_list);
		
		setTitle(this.getResources().getString(R.string.title_aftersale_list));
		
		listView = (PullToRefreshListView)findViewById(R.id.plv);
		
		searchEdit = (EditText) findViewById(R.id.edt_search);
		
		progressButton = (Button) findViewById(R.id.btn_progress);;
		
		searchButton = (ImageView) findViewById(R.id.img_search);
		
		emptyNotice = (EmptyNotice) findViewById(R.id.en);
		
		contentLayout = (LinearLayout) findViewById(R.id.l_noempty);
		
		emptyLayout = (RelativeLayout) findViewById(R.id.r_empty);
		
		searchLayout = (LinearLayout) findViewById(R.id.l_search);
		
		//显示传入的搜索内容
		
		searchEdit.setText(getIntent().getStringExtra("cc.quatavel.haohaitaovalue"));

		progressButton.setOnClickListener(this);
		
		searchButton.setOnClickListener(this);
		
		emptyNotice.getNoticeTextview().setText("您还没有申请售后的订单哦！");

		emptyNotice.getHeadImageview().setImageResource(R.drawable.after_sale_empty);
		
		listWidget = listView.getRefreshableView();
		
		listWidget.setDivider(this.getResources().getDrawable(R.drawable.common_background));
		
		listWidget.setAdapter(orderAdapter);
		
		// Starts a refresh shortly after creation, which drives the first page load.
		listView.doPullRefreshing(true, 500);
		
		listView.setOnRefreshListener(new AftersaleListRefreshListener(this));
		
		searchEdit.setOnEditorActionListener(new AftersaleListSearchListener(this));
	}
	
	final void loadOrders(){	
		
		param = getBasicParam();
				
		param.put("page", page);
		
		param.put("pageSize", 10);
		
		param.put("keywords", searchEdit.getText().toString());
		
		ajax("mobileAfterSales!orderList.do", param, true, OrderList.class, new OrderListCallback(this));
	}
	
	public void refreshEmptyState(){
		
		// With no orders, the search bar and progress button are hidden along with the list, not
		// just the list content.
		if (orders.size() == 0){
			
			emptyLayout.setVisibility(View.VISIBLE);
			
			contentLayout.setVisibility(View.GONE);
			
			searchLayout.setVisibility(View.GONE);
			
			progressButton.setVisibility(View.GONE);
			
			return;
		}
		
		emptyLayout.setVisibility(View.GONE);

		contentLayout.setVisibility(View.VISIBLE);
		
		searchLayout.setVisibility(View.VISIBLE);
		
		progressButton.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		
		if (resultCode == RESULT_OK){
			
			listView.doPullRefreshing(true, 500);
		}
	}

	@Override
	public void onClick(View v) {
		
		super.onClick(v);

		switch (v.getId()) {
		
		case R.id.btn_progress:
			
			Intent intent = new Intent(context,AftersaleProgressAcitivty.class);

			// Request code 1; the result is handled in onActivityResult, which checks only for
			// RESULT_OK.
			startActivityForResult(intent,1);
			
			break;
			
		case R.id.img_search:
			
			// Reloads using the text currently in the search box, then closes the soft keyboard.
			loadOrders();
			
			DeviceUtil.hideInput(context, searchEdit);
			
			break;
			
		default:
			break;
		}
	}
}
