/*
 * Handles a successful category download. It writes the Cat result to a file named "cat" in app
 * storage, stores it on the application object only when none is held yet, and rebuilds the
 * activity's pager. Write errors are printed and skipped, so the pager is rebuilt either way.
 */
package cc.quatavel.haohaitao.activity.group;

import cc.quatavel.haohaitao.define.Cat;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;
import com.obsatia.mylibrary.util.FileUtil;

import java.io.FileNotFoundException;
import java.io.IOException;

class CatCallback extends NetSuccessCallback {

	final GroupSingleSilidingActivity activity;

	CatCallback(GroupSingleSilidingActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean success(String url, Object obj, AjaxStatus status) {
		return onCatLoaded(url, (Cat) obj, status);
	}

	public boolean onCatLoaded(String url, Cat result,
			AjaxStatus status) {
		// 修改品类，全部重新加载
		try {
			FileUtil.writeObject(
					FileUtil.getFile("cat", activity.context.getPackageName(),
							activity.context), result);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// An already held Cat is kept; the newly downloaded one then reaches only the file.
		if (activity.application.getCat() == null) {
			activity.application.setCat(result);
		}
		activity.setupPager();
		return false;
	}
}
