/*
 * Adds page position to the shared status fields. For example, page 2, pageSize 10 and totalCount
 * 25 give 25 > 20, so a third page remains; with totalCount 20, none does.
 */
package cc.quatavel.haohaitao.define;

/**
 * 分页返回的公共字段. No more pages are left once totalCount <= page * pageSize.
 */
public class PagingParam extends GenralParam {

	// 当前页 (从 1 开始)
	private int page;
	// 每页条数
	private int pageSize;
	// 总条数
	private int totalCount;

	public int getPage() {
		return page;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
}
