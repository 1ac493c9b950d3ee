/*
 * Runs when a collection row's timer expires. For flash-sale (SECOND) favorites it sets the
 * activity list back to page 1 and starts a pull-down refresh, so the list is reloaded from the
 * server; other types are ignored.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.obsatia.mylibrary.widget.time.TimeListerer;

class AuctionTimeoutListener implements TimeListerer{
	
	final CollectionAdapter adapter;
	private final GoodsArray goods;
	
	AuctionTimeoutListener(CollectionAdapter adapter,GoodsArray goods){
		this.adapter = adapter;
		this.goods = goods;
	}

	@Override
    public boolean onTimeout() {
		if(goods.getFavoriteType().equals(Constant.FavoriteType.SECOND.getCode())){
    		// Uses the times captured in goods, not the live clock, so every timeout gives the
    		// same answer; it is false only when the end time had already passed at bind time.
    		if(goods.getEndTime() - goods.getCurrentTime() > 0){
    			// Page 1 makes GoodsCallback replace activityItems instead of appending to them.
    			adapter.activity.activityPage = 1;
    			adapter.activity.activityList.doPullRefreshing(true, 500);
    		}
		}
		return false;
	}
}
