/*
 * Pairs one page of review entries with four tallies (all, poor, good and middle ratings) on top
 * of the paging fields from PagingParam.
 */
package cc.quatavel.haohaitao.define;

/***
 * 评论列表
 * 
 */
public class CommentList extends PagingParam {
	/**
	 * allnum:全部評論數
	 * </br>
	 * poornum:差評數
	 * </br>
	 * goodsnum:好評數
	 * </br>
	 * normalnum:中評數
	 * </br>
	 */
	private int allNum;
	/**
	 * The tallies are ints that default to 0; nothing here requires allNum to equal the sum of the
	 * other three.
	 */
	private int poorNum;
	private int goodsNum;
	private int normalNum;
	/**
	 * commentArray stays null until setCommentArray runs.
	 */
	private CommentArray[] commentArray;

	public int getAllNum() {
		return allNum;
	}

	public CommentArray[] getCommentArray() {
		return commentArray;
	}

	public int getGoodsNum() {
		return goodsNum;
	}

	public int getNormalNum() {
		return normalNum;
	}

	public int getPoorNum() {
		return poorNum;
	}

	public void setAllNum(int allNum) {
		this.allNum = allNum;
	}

	public void setCommentArray(CommentArray[] commentArray) {
		this.commentArray = commentArray;
	}

	public void setGoodsNum(int goodsNum) {
		this.goodsNum = goodsNum;
	}

	public void setNormalNum(int normalNum) {
		this.normalNum = normalNum;
	}

	public void setPoorNum(int poorNum) {
		this.poorNum = poorNum;
	}

}
