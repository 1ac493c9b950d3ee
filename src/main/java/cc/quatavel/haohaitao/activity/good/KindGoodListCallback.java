/*
 * Handles category goods search replies for KindGoodListActivity. A reply carrying the no-goods
 * message only shows a toast. Any other reply fills the activity: on page 1 it sends a Dplus
 * search event and gives the grid adapter a search summary. It then keeps the first screening
 * attributes, sets up empty filter entries, updates pull-up paging and replaces or extends the
 * goods list. A failure ends the refresh animations and steps page back.
 */
package cc.quatavel.haohaitao.activity.good;

import cc.quatavel.haohaitao.define.DPlusSearch;
import cc.quatavel.haohaitao.define.GoodList;

import com.androidquery.callback.AjaxStatus;
import com.talrezo.sdk.dplus.Dplus;
import com.obsatia.mylibrary.net.NetCallback;

import java.util.HashMap;

class KindGoodListCallback implements NetCallback{
	final KindGoodListActivity activity;

	KindGoodListCallback(KindGoodListActivity activity) {
		this.activity = activity;
	}

	public boolean handleResult(String url, GoodList result, AjaxStatus status) {
		activity.refreshGridView.onPullDownRefreshComplete();
		activity.refreshGridView.onPullUpRefreshComplete();
		// This compares against the exact message text, so any other message, including a
		// differently worded empty reply, takes the normal path.
		if(!result.getMessage().equals("暂无商品数据")){
			
			if (result.getPage() == 1) 
			{
				HashMap<String, Object> u = activity.getUDpusBasicParam();
				u.put("页面名称", "分类搜索结果页");
				u.put("搜索范围", "分类");
				u.put("搜索词", activity.getIntent().getStringExtra("cc.quatavel.haohaitaotitle"));
				u.put("结果条数", result.getTotalCount());
				Dplus.track("搜索", u);
				DPlusSearch s=new DPlusSearch();
				s.setKeyword(activity.getIntent().getStringExtra("cc.quatavel.haohaitaotitle"));
				s.setPageName("分类搜索结果页");
				s.setTotalCount(result.getTotalCount()+"");
				s.setType("分类");
				activity.gridAdapter.setSearch(s);
			}
			activity.goodList=result;
			// Only the first reply's screening options are kept; later pages or refreshes don't
			// replace them.
			if(activity.screeningArrays==null){
				activity.screeningArrays=result.getScreeningArray();	
			}
			// register each screening attribute once, plus its "str"-prefixed display entry
			if(activity.filters.size()==0){
				for(int i=0;i<result.getScreeningArray().length;i++){
					if(!activity.filters.containsKey(result.getScreeningArray()[i].getAttrKey())){
						activity.filters.put(result.getScreeningArray()[i].getAttrKey(), "");
						activity.filters.put("str"+result.getScreeningArray()[i].getAttrKey(), "");
					}	
				}
			}
			
			// For example, total 12, page 2, size 10 gives 12 <= 20, so pull-up is turned off.
			if (result.getTotalCount() <= result.getPage() * result.getPageSize()) 
			{
				activity.refreshGridView.setPullLoadEnabled(false);
			} else 
			{
				activity.refreshGridView.setPullLoadEnabled(true);
			}

			// A later page starts at the old size, so the grid jumps to its first new item; page 1
			// starts at 0.
			int position = activity.goods.size();

			if (result.getPage() == 1) 
			{
				activity.goods.clear();
				position = 0;
			}
			for (int i = 0; i < result.getGoodsArray().length; i++) {
				activity.goods.add(result.getGoodsArray()[i]);
			}

			activity.gridAdapter.notifyDataSetChanged();
			activity.gridView.setSelection(position);

			// This runs after the goods list changes so that the empty view follows the list's new
			// size.
			activity.updateEmptyView();
		
		}else{
			activity.showShortToast("暂无商品数据");
		}

		return false;
	}

	public boolean handleFailure(String url, GoodList result, AjaxStatus status) {
		activity.refreshGridView.onPullDownRefreshComplete();
		activity.refreshGridView.onPullUpRefreshComplete();
		// A failed pull-up gives its page back, so the next pull-up asks for it again.
		if (activity.page > 1)
			activity.page--;

		return false;
	}

	@Override
	public boolean failure(String url, Object arg1, AjaxStatus arg2) {
		return handleFailure(url,(GoodList) arg1, arg2);
	}

	@Override
	public boolean success(String url, Object arg1, AjaxStatus arg2) {
		return handleResult(url,(GoodList) arg1, arg2);
	}
}
