/*
 * Wraps an array of KeywordArray entries and extends GenralParam; the getter returns the stored
 * array itself, not a copy.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

public class KeywordList extends GenralParam implements Serializable {

	private KeywordArray[] keywordArray;

	public KeywordArray[] getKeywordArray() {
		return keywordArray;
	}

	public void setKeywordArray(KeywordArray[] keywordArray) {
		this.keywordArray = keywordArray;
	}
}
