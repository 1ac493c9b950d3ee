/*
 * Holds an array of LvArray level entries together with the user's own point count and level name,
 * extending GenralParam with getters and setters only.
 */
package cc.quatavel.haohaitao.define;

public class LevelList extends GenralParam {

	private LvArray[] lvArray;

	/**
	 * A plain int, so it reads 0 until setMyPoint is called.
	 */
	private int myPoint;

	// 我的等級名稱
	private String myLvName;

	public LvArray[] getLvArray() {
		return lvArray;
	}

	public String getMyLvName() {
		return myLvName;
	}

	public int getMyPoint() {
		return myPoint;
	}

	public void setLvArray(LvArray[] lvArray) {
		this.lvArray = lvArray;
	}

	public void setMyLvName(String myLvName) {
		this.myLvName = myLvName;
	}

	public void setMyPoint(int myPoint) {
		this.myPoint = myPoint;
	}

}
