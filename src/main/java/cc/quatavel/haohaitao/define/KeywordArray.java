/*
 * Holds one hot search keyword as a single string.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

/**
 * 热门搜索词
 */
public class KeywordArray implements Serializable {

	// 关键字
	private String keyword;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
}
