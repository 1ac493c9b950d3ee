/*
 * Receives the country recommendation response, stores it on the HomeFragment and puts a new
 * CountryRecommendAdapter on the country grid.
 */
package cc.quatavel.haohaitao.activity.home;

import cc.quatavel.haohaitao.define.CountryRecommend;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class CountryRecommendCallback extends NetSuccessCallback{
		final HomeFragment fragment;
		CountryRecommendCallback(HomeFragment homeFragment) {
		fragment=homeFragment;
		}
		public boolean handleCountrySuccess(String url, CountryRecommend recommend, AjaxStatus status) {
			// The result is stored before the adapter is created, because the adapter is given
			// only the fragment.
			fragment.countryRecommend= recommend;
			fragment.gvCountry.setAdapter(new CountryRecommendAdapter(fragment));
			return false;
		}
		@Override
		public boolean success(String url, Object obj, AjaxStatus status) {
			CountryRecommend countryRecommend = (CountryRecommend) obj;
			return handleCountrySuccess(url, countryRecommend, status);
		}	
	}
