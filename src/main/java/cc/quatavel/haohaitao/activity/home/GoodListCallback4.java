/*
 * Handles the result of a goods-list request for a HomeFragment, updating its shared item list,
 * adapter and pull-to-refresh view. On success it replaces or appends the page's goods; on failure
 * it ends the refresh and steps the page counter back.
 */
package cc.quatavel.haohaitao.activity.home;

import cc.quatavel.haohaitao.define.GoodList;

import com.androidquery.callback.AjaxStatus;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.obsatia.mylibrary.net.NetCallback;

class GoodListCallback4 implements NetCallback{
		final HomeFragment fragment;
		GoodListCallback4(HomeFragment homeFragment) {
		fragment=homeFragment;
		}
		@Override
		public boolean failure(String url, Object obj, AjaxStatus status) {
			GoodList goodList = (GoodList) obj;
			return handleGoodListFailure(url, goodList, status);
		}

		@Override
		public boolean success(String url, Object obj, AjaxStatus status) {
			GoodList goodList = (GoodList) obj;
			return handleGoodListSuccess(url, goodList, status);
		}	
		public boolean handleGoodListSuccess(String url, GoodList goodList, AjaxStatus status) {
			fragment.progressDialogDissmiss();
			// Pull-up is turned off once the loaded pages cover the total; e.g. total 45, page 3,
			// size 20 gives 45 <= 60, leaving only pull-down.
			if(goodList.getTotalCount() <= goodList.getPage() * goodList.getPageSize()) {
				fragment.plv.setMode(Mode.PULL_FROM_START);
			} else {
				fragment.plv.setMode(Mode.BOTH);
			}
			int s = fragment.items.size();
			// Page 1 is a fresh load, so old items are dropped and the offset reset.
			if(goodList.getPage() == 1) {
				fragment.items.clear();
				s = 0;
			}
			for(int i = 0; i < goodList.getGoodsArray().length; i++){
				fragment.items.add(goodList.getGoodsArray()[i]);
				
			}
			fragment.lvAdapter.notifyDataSetChanged();
			// On later pages the list jumps to half the old count, e.g. 40 old items selects
			// position 20.
			if(goodList.getPage() != 1)
				fragment.lv.setSelection(s / 2); 
			fragment.plv.onRefreshComplete();
			return false;
		}
		
		public boolean handleGoodListFailure(String url, GoodList goodList, AjaxStatus status) {
			fragment.progressDialogDissmiss();
			fragment.plv.onRefreshComplete();
			// A failed pull-up gives its page back, so the next pull-up asks for it again.
			if (fragment.intPage > 1)
				fragment.intPage--;
			return false;
		}
		
	}
