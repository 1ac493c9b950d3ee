/*
 * Holds two advert arrays and a version. The version is stored as text but read and written as an
 * int.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

@SuppressWarnings("serial")
public class RollingAdv extends GenralParam implements Serializable {
	
	/**
	 * 新广告滚动条
	 */
	private AdvArray[] advArray;
	/**
	 * 老广告滚动条
	 */
	private AdvPermanentArray[] advPermanentArray;
	
	/**
	 * Null until setVersion runs. The only writer stores an int's text.
	 */
	private String version;

	public AdvArray[] getAdvArray() {
		return advArray;
	}

	public AdvPermanentArray[] getAdvPermanentArray() {
		return advPermanentArray;
	}

	/**
	 * "" maps to 0 and "3" maps to 3. If the version was never set, calling equals on null throws
	 * NullPointerException.
	 */
	public int getVersion() {
		return version.equals("")?0:Integer.parseInt(version);
	}

	public void setAdvArray(AdvArray[] advArray) {
		this.advArray = advArray;
	}

	public void setAdvPermanentArray(AdvPermanentArray[] advPermanentArray) {
		this.advPermanentArray = advPermanentArray;
	}

	/**
	 * Stores the int as text, so 7 round-trips through "7" back to 7.
	 */
	public void setVersion(int version) {
		this.version = version+"";
	}

}
