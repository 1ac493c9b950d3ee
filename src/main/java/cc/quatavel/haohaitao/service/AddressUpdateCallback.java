/*
 * Handles the region-list response. It stores a successful dictionary on the application and
 * starts a background save. Then it stops the service, whatever the outcome.
 */
package cc.quatavel.haohaitao.service;

import cc.quatavel.haohaitao.define.AddressDictionary;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class AddressUpdateCallback extends AjaxCallback<AddressDictionary> {
	final AddressUpdateService service;

	AddressUpdateCallback(AddressUpdateService service) {
		this.service = service;
	}

	public void onAddressResponse(String url, AddressDictionary dictionary,
			AjaxStatus status) {
		
		System.out.println("update");
		// Only a non-null result whose code is "1" counts as success; anything else leaves the
		// stored dictionary unchanged.
		if (dictionary != null && dictionary.getCode().equals("1")) {
			this.service.application.setAddressDictionary(dictionary);
			new AddressSaveThread(this, dictionary).start();
		}
		// The service ends after this single request, including on failure.
		service.stopSelf();
	}

	@Override
	public void callback(String url, AddressDictionary result,
			AjaxStatus status) {
		onAddressResponse(url, result, status);
	}

}
