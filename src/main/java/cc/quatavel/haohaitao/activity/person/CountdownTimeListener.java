/*
 * Writes the countdown text for a flash-sale (SECOND) row whenever its AcutionTimer calls
 * onTimeout. GROUP rows are left alone here, because CollectionAdapter gives them a fixed date
 * text instead.
 */
package cc.quatavel.haohaitao.activity.person;

import android.widget.TextView;

import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.obsatia.mylibrary.widget.time.AcutionTimer;
import com.obsatia.mylibrary.widget.time.TimeListerer;

class CountdownTimeListener implements TimeListerer{
	
	final CollectionAdapter adapter;
	private final GoodsArray goods;
	private final TextView label;
	private final AcutionTimer timer;
	
	CountdownTimeListener(CollectionAdapter adapter,GoodsArray goods,TextView label,AcutionTimer timer){
		this.adapter = adapter;
		this.goods = goods;
		this.label = label;
		this.timer = timer;
	}
	
	@Override
    public boolean onTimeout() {
		if(goods.getFavoriteType().equals(Constant.FavoriteType.SECOND.getCode())){
    		// Picks the prefix from the times captured on goods, the same test the adapter uses to
    		// choose begin or end as the timer target. It then appends the hours, minutes and
    		// seconds as returned by the timer's getters.
    		if(goods.getBeginTime() - goods.getCurrentTime() > 0) {
        		// The three single-space pieces join into a three-space gap between the prefix and
        		// the time.
        		label.setText("距开始"+" "+" "+" "+timer.getHour()+":"+timer.getMinute()+":"+timer.getSecond());
            }else {
            	label.setText("距结束"+" "+" "+" "+timer.getHour()+":"+timer.getMinute()+":"+timer.getSecond());
            }
    	}
    	return false;
    }
}
