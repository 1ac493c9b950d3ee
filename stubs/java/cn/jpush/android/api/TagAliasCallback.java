package cn.jpush.android.api;

import java.util.Set;

/** Stand-in for JPush's result callback of setting an alias and tags. */
public interface TagAliasCallback {
	void gotResult(int responseCode, String alias, Set<String> tags);
}
