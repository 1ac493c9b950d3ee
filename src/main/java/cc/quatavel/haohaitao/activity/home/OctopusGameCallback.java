/*
 * Applies the marketing game schedule sent by the server. The application's marketing manager is
 * created only when absent, as an OctopusView bound to this fragment, so later responses reuse the
 * same one. End, start and now times are copied in first. The timer is then started when the
 * disabled value is 0 and stopped otherwise.
 */
package cc.quatavel.haohaitao.activity.home;

import cc.quatavel.haohaitao.define.OctopusGame;
import cc.quatavel.haohaitao.marketing.OctopusView;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class OctopusGameCallback extends NetSuccessCallback<OctopusGame> {

	final HomeFragment fragment;
	
	OctopusGameCallback(HomeFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public boolean success(String url, OctopusGame object, AjaxStatus status) {
		if (fragment.application.getMarketingManager() == null)
			fragment.application.setMarketingManager(new OctopusView(fragment));
		
		fragment.application.getMarketingManager().setEndTime(object.getEndTime());
		fragment.application.getMarketingManager().setStartTime(object.getStartTime());
		fragment.application.getMarketingManager().setNowTime(object.getNowTime());
		
		if (object.getDisabled() == 0)
			fragment.application.getMarketingManager().startTimer();
		else 
			fragment.application.getMarketingManager().stopTimer();
		
		return false;
	}

}
