/*
 * Handles the country list response for CountryFragment. On success it stores the
 * CountryMuseumList on the fragment, attaches a new CountryExpandableAdapter and expands one group
 * per continent; on failure it does nothing and returns false.
 */
package cc.quatavel.haohaitao.category;

import cc.quatavel.haohaitao.define.CountryMuseumList;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class CountryCallback implements NetCallback {

	final CountryFragment owner;

	CountryCallback(CountryFragment owner) {
		this.owner = owner;
	}

	public boolean handleCountryList(String actionUrl, CountryMuseumList CountryMuseumList, AjaxStatus status) {
		owner.countryMuseumList = CountryMuseumList;
		owner.expandableList.setAdapter(new CountryExpandableAdapter(owner));
		// Expands every continent group so all countries show without a tap; the loop reads the
		// same object just stored on the fragment.
		for (int i = 0; i < CountryMuseumList.getContinentArray().length; i++) {
			owner.expandableList.expandGroup(i);
		}
		return false;
	}
	
	public boolean handleFailure(String actionUrl, CountryMuseumList CountryMuseumList, AjaxStatus status) {
		return false;
	}

	@Override
	public boolean failure(String actionUrl, Object resultBean, AjaxStatus status) {
		// The result is cast before calling handleFailure, which ignores all of its arguments.
		return handleFailure(actionUrl, (CountryMuseumList)resultBean, status);
	}

	@Override
	public boolean success(String actionUrl, Object resultBean, AjaxStatus status) {
		return handleCountryList(actionUrl, (CountryMuseumList)resultBean, status);
	}

}
