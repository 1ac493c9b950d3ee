/*
 * Describes one app release entry: a version number and a minimum version number, a name, an
 * operating system type, an intro text and a download path. The two ints start at 0 and the four
 * Strings at null, and each getter returns the field as last set.
 */
package cc.quatavel.haohaitao.define;

public class VersionArray {

	private int    versionNo;/** 版本号 */
	/**
	 * The explicit 0 matches Java's default for int, so an entry that never sets it reports 0 as
	 * the minimum.
	 */
	private int    minVersionNo = 0;/** 最小适用版本号 */
	private String versionName;/** 版本名称 */
	private String versionType;/** 操作系统类型 */
	private String versionIntro;/** 本版本介绍 */
	private String versionUrl;/** 下载路径 */
	
	public int    getMinVersionNo() { return minVersionNo; }
	public String getVersionIntro() { return versionIntro; }
	public String getVersionName() { return versionName; }
	public int    getVersionNo() { return versionNo; }
	public String getVersionType() { return versionType; }
	public String getVersionUrl() { return versionUrl; }
	public void   setMinVersionNo(int minVersionNo) { this.minVersionNo = minVersionNo; }
	public void   setVersionIntro(String versionIntro) { this.versionIntro = versionIntro; }
	public void   setVersionName(String versionName) { this.versionName = versionName; }
	public void   setVersionNo(int versionNo) { this.versionNo = versionNo; }
	public void   setVersionType(String versionType) { this.versionType = versionType; }
	public void   setVersionUrl(String versionUrl) { this.versionUrl = versionUrl; }
}
