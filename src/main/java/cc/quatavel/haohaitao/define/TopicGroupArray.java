/*
 * Carries one activity entry: its id, name, title and three logo strings, each null until its
 * setter runs and returned as stored by its getter. It implements Serializable, and all its fields
 * are Strings, which are themselves serializable. TopicGroupDetail and TopicGroupList hold arrays
 * of it.
 */
package cc.quatavel.haohaitao.define;

import java.io.Serializable;

public class TopicGroupArray implements Serializable{

	private String activityId;
	private String activityName;
	private String activityTitle;
	private String logo;
	private String logoImg;
	private String logoVer2;
	
	public String getActivityId() {
		return activityId;
	}
	public String getActivityName() {
		return activityName;
	}
	public String getActivityTitle() {
		return activityTitle;
	}
	public String getLogo() {
		return logo;
	}
	public String getLogoImg() {
		return logoImg;
	}
	public String getLogoVer2() {
		return logoVer2;
	}
	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}
	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}
	public void setActivityTitle(String activityTitle) {
		this.activityTitle = activityTitle;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public void setLogoImg(String logoImg) {
		this.logoImg = logoImg;
	}
	public void setLogoVer2(String logoVer2) {
		this.logoVer2 = logoVer2;
	}
	
}
