/*
 * Records one search event as four strings (keyword, page name, total result count and type) with
 * plain getters and setters.
 */
package cc.quatavel.haohaitao.define;

/***
 * <strong>Dplus搜索记录<strong>
 * 
 * 
 */
public class DPlusSearch {
	private String keyword;
	private String pageName;
	/**
	 * totalCount is a String, not a number, so it is stored exactly as supplied and never parsed
	 * here.
	 */
	private String totalCount;
	private String type;

	public String getKeyword() {
		return keyword;
	}

	public String getPageName() {
		return pageName;
	}

	public String getTotalCount() {
		return totalCount;
	}

	public String getType() {
		return type;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setPageName(String pageName) {
		this.pageName = pageName;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

	public void setType(String type) {
		this.type = type;
	}

}
