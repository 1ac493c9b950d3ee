/*
 * Reads each file it is handed in full, has the cleaner's codec decode the bytes and the cleaner
 * parse them. The parse result decides whether the file counts as kept. The finishing callback
 * notifies the cleaner's monitor.
 */
package app.storage;

import com.umeng.analytics.h$b;

import java.io.File;
import java.io.FileInputStream;

class CacheFileCallback implements h$b {
	final CacheCleaner cleaner;

	CacheFileCallback(CacheCleaner cacheCleaner) {
		cleaner = cacheCleaner;
	}

	@Override
	public void a(File file) {
	}

	@Override
	public boolean b(File file) {
		byte[] data;
		FileInputStream stream = null;
		boolean result = true;
		try {
			stream = new FileInputStream(file);
			data = StreamUtil.readBytes(stream);
		} catch (Throwable t) {
			// close the stream; exceptions end with false, errors are passed on
			try {
				StreamUtil.closeQuietly(stream);
				throw t;
			} catch (Exception e) {
				return false;
			}
		}
		try {
			StreamUtil.closeQuietly(stream);
			data = cleaner.codec.decode(data);
			int i;
			if (data == null) {
				i = 1;
			} else {
				i = cleaner.parseData(data);
			}
			if ((i == 2) && (cleaner.monitor.shouldReset())) {
				cleaner.monitor.reset();
			}
			// Returns false for a result of 1 (a null decode counts as 1) unless keepAll is set.
			// Any exception while decoding or parsing also gives false.
			if ((cleaner.keepAll) || (i != 1)) {
				return result;
			}
			return false;
		} catch (Exception e) {
		}
		return false;
	}

	@Override
	public void c(File file) {
		cleaner.monitor.onFinished();
	}
}
