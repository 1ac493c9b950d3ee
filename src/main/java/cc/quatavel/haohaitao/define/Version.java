package cc.quatavel.haohaitao.define;

/**
 * Wraps the version list. versionArray is null until set, so readers must check it before using
 * its length.
 */
public class Version extends GenralParam{

	private VersionArray[] versionArray;

	/**
	 * @return the versionArray
	 */
	public VersionArray[] getVersionArray() {
		return versionArray;
	}

	/**
	 * @param versionArray the versionArray to set
	 */
	public void setVersionArray(VersionArray[] versionArray) {
		this.versionArray = versionArray;
	}
	
}
