/*
 * Handles the reply to an address dictionary request made from the goods detail activity. On
 * success it closes the progress dialog, stores the dictionary on the application object, and
 * writes it to a file named "AddressDictionary" resolved with the package name. On failure it only
 * closes the dialog. The success and failure entry points each cast the payload and pass it to the
 * matching handler.
 */
package cc.quatavel.haohaitao.activity.good;

import cc.quatavel.haohaitao.define.AddressDictionary;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;
import com.obsatia.mylibrary.util.FileUtil;

import java.io.FileNotFoundException;
import java.io.IOException;

class AddressDictionaryCallback implements NetCallback {

	final GoodsDetailActivity activity;

	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return onAddressDictionaryLoaded(url, (AddressDictionary) json, status);
	}

	@Override
	public boolean failure(String url, Object json, AjaxStatus status) {
		return onAddressDictionaryFailed(url, (AddressDictionary) json, status);
	}

	public boolean onAddressDictionaryLoaded(String url, AddressDictionary json, AjaxStatus status) {
		activity.progressDialogDissmiss();
		activity.application.setAddressDictionary(json);
		try {
			// Write errors are printed and then dropped, so the dictionary set on the application
			// just above stays in memory even when saving it fails.
			FileUtil.writeObject(FileUtil.getFile("AddressDictionary", activity.getPackageName(), activity.context),
					json);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	public boolean onAddressDictionaryFailed(String url, AddressDictionary json, AjaxStatus status) {
		activity.progressDialogDissmiss();
		return false;
	}

	AddressDictionaryCallback(final GoodsDetailActivity activity) {
		this.activity = activity;
	}
}
