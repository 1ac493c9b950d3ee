/*
 * Plain data object for one region entry with a local name, grade and id, all kept as strings. The
 * fields use underscore names, and the accessors keep those names, as in getLocal_name.
 */
package cc.quatavel.haohaitao.define;

/**
 * 地区数据对象
 */
public class CityItem {
	private String local_name;
	private String region_grade;
	private String region_id;

	public String getLocal_name() {
		return local_name;
	}

	public String getRegion_grade() {
		return region_grade;
	}

	public String getRegion_id() {
		return region_id;
	}

	public void setLocal_name(String local_name) {
		this.local_name = local_name;
	}

	public void setRegion_grade(String region_grade) {
		this.region_grade = region_grade;
	}

	public void setRegion_id(String region_id) {
		this.region_id = region_id;
	}
}
