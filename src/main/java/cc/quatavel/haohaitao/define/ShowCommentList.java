/*
 * Adds to PagingParam an array of ShowCommentArray entries.
 */
package cc.quatavel.haohaitao.define;

public class ShowCommentList extends PagingParam {

	/**
	 * Package-private, so classes in this package can also read or replace it directly.
	 */
	ShowCommentArray[] commentArray;

	public ShowCommentArray[] getCommentArray() {
		return commentArray;
	}

	public void setCommentArray(ShowCommentArray[] commentArray) {
		this.commentArray = commentArray;
	}

}
