/*
 * JPush alias result handler that MyApplication.updateAlias passes when the alias is empty,
 * keeping a reference to the application.
 */
package cc.quatavel.haohaitao.util;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class ClearAliasCallback implements TagAliasCallback {


	final MyApplication application;

	ClearAliasCallback(MyApplication application) {
		this.application = application;
	}

	@Override
	public void gotResult(int arg0, String arg1, Set<String> arg2) {

	}

}
