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
		if (fragment.application.getOctopusView() == null)
			fragment.application.setOctopusView(new OctopusView(fragment));
		
		fragment.application.getOctopusView().setEndTime(object.getEndTime());
		fragment.application.getOctopusView().setStartTime(object.getStartTime());
		fragment.application.getOctopusView().setNowTime(object.getNowTime());
		
		if (object.getDisabled() == 0)
			fragment.application.getOctopusView().startTimer();
		else 
			fragment.application.getOctopusView().stopTimer();
		
		return false;
	}

}
