/*
 * Holds one expert's profile as strings through plain getters and setters: id, name, mobile,
 * avatar, signature and three counters for comments, likes and views.
 */
package cc.quatavel.haohaitao.define;

public class ExpertArray {
	/**
	 * The counters are strings, not ints, so they are stored exactly as received and no arithmetic
	 * is done on them here.
	 */
	private String commentCount;
	private String face;
	private String mobile;
	private String praiseCount;
	private String sign;
	private String uname;
	/**
	 * userId starts as "", so getUserId returns an empty string rather than null before it is set;
	 * every other field starts null.
	 */
	private String userId = "";
	private String viewCount;

	/** 评论数 **/
	public String getCommentCount() {
		return commentCount;
	}

	/** 头像 **/
	public String getFace() {
		return face;
	}

	/** 手机号 **/
	public String getMobile() {
		return mobile;
	}

	/** 点赞数 **/
	public String getPraiseCount() {
		return praiseCount;
	}

	/** 个性签名 **/
	public String getSign() {
		return sign;
	}

	/** 用户姓名 **/
	public String getUname() {
		return uname;
	}

	/** 用户id **/
	public String getUserId() {
		return userId;
	}

	/** 浏览数 **/
	public String getViewCount() {
		return viewCount;
	}

	/** 评论数 **/
	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}

	/** 头像 **/
	public void setFace(String face) {
		this.face = face;
	}

	/** 手机号 **/
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/** 点赞数 **/
	public void setPraiseCount(String praiseCount) {
		this.praiseCount = praiseCount;
	}

	/** 个性签名 **/
	public void setSign(String sign) {
		this.sign = sign;
	}

	/** 用户姓名 **/
	public void setUname(String uname) {
		this.uname = uname;
	}

	/** 用户id **/
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/** 浏览数 **/
	public void setViewCount(String viewCount) {
		this.viewCount = viewCount;
	}

}
