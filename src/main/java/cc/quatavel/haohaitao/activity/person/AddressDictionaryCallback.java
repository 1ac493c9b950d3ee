/*
 * Handles the address dictionary download. On success it closes the progress dialog, keeps the
 * dictionary on the application object and saves it to a file named "AddressDictionary" under the
 * package name. On failure it only closes the dialog. The generic success and failure entry points
 * cast the payload to AddressDictionary and pass it to the typed handlers.
 */
package cc.quatavel.haohaitao.activity.person;

import cc.quatavel.haohaitao.define.AddressDictionary;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;
import com.obsatia.mylibrary.util.FileUtil;

import java.io.FileNotFoundException;
import java.io.IOException;

class AddressDictionaryCallback implements NetCallback {
	final AddressActivity activity;

	AddressDictionaryCallback(AddressActivity activity) {
		this.activity = activity;
	}

	public boolean onAddressDictionaryLoaded(String url,
			AddressDictionary addressDictionary, AjaxStatus status) {
		activity.progressDialogDissmiss();
		// The dictionary is stored in memory before the file write, so it stays usable even when
		// the write throws and the exception is only printed.
		activity.application.setAddressDictionary(addressDictionary);
		try {
			FileUtil.writeObject(FileUtil.getFile("AddressDictionary",
					activity.getPackageName(), activity.context),
					addressDictionary);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	public boolean onAddressDictionaryFailed(String url,
			AddressDictionary addressDictionary, AjaxStatus status) {
		activity.progressDialogDissmiss();
		return false;
	}

	@Override
	public boolean failure(String url, Object json, AjaxStatus status) {
		return onAddressDictionaryFailed(url, (AddressDictionary) json, status);
	}

	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return onAddressDictionaryLoaded(url, (AddressDictionary) json, status);
	}
}
