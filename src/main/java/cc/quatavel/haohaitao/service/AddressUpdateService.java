/*
 * Service that fetches the region list once on creation, with an empty parameter map.
 * AddressUpdateCallback stores the result and stops the service.
 */
package cc.quatavel.haohaitao.service;

import cc.quatavel.haohaitao.define.AddressDictionary;

import java.util.HashMap;

public class AddressUpdateService extends BaseService {

	private void fetchRegionList() {

		HashMap<String, String> params = new HashMap<String, String>();
		query.ajax(this.application.getApiUrl() + "mobileUtil!regionList.do",
				params, AddressDictionary.class, new AddressUpdateCallback(
						this));

	}

	@Override
	public void onCreate() {
		// The base onCreate must run first, because it creates the query and application fields
		// that fetchRegionList uses.
		super.onCreate();
		fetchRegionList();
	}
}
