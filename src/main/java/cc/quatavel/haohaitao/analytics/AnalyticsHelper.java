/*
 * Starts a timed analytics event named for page browsing through the Dplus SDK.
 */
package cc.quatavel.haohaitao.analytics;

import com.talrezo.sdk.dplus.Dplus;

public class AnalyticsHelper {
	
	/**
	 * 记录页面浏览的时间
	 */
	public static void recordTimeEvent() {
			Dplus.timeEvent("浏览页面");
	}

}
