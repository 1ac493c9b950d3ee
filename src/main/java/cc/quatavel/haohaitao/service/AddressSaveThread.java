/*
 * Writes a downloaded address dictionary to a file named "AddressDictionary" on a separate thread,
 * so the disk write stays off the caller's thread.
 */
package cc.quatavel.haohaitao.service;

import cc.quatavel.haohaitao.define.AddressDictionary;

import com.obsatia.mylibrary.util.FileUtil;

import java.io.FileNotFoundException;
import java.io.IOException;

class AddressSaveThread extends Thread {
	final AddressUpdateCallback callback;
	private final AddressDictionary dictionary;

	AddressSaveThread(AddressUpdateCallback callback,
			AddressDictionary dictionary) {
		this.callback = callback;
		this.dictionary = dictionary;
	}

	@Override
	public void run() {
		try {
			// The file location uses the service's package name and its context field, which
			// BaseService.onCreate sets, so that must have run first.
			FileUtil.writeObject(FileUtil.getFile(
					"AddressDictionary", callback.service.getPackageName(),
					callback.service.context), dictionary);

		} catch (FileNotFoundException e) {

			// Write failures are only printed; the in-memory copy stored by the callback is
			// unaffected.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
