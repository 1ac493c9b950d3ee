/*
 * Holds one review entry: author, avatar, text, time, star grade, merchant reply, the spec options
 * and the uploaded photos attached to it. All of it sits in plain fields behind getters and
 * setters, with no logic between them.
 */
package cc.quatavel.haohaitao.define;

public class CommentArray {

	private String commentTime;
	private String content;
	/**
	 * face and reply start as empty strings, so getAvatar and getReply return "" rather than null
	 * until a setter runs; the other reference fields start null.
	 */
	private String face = "";
	private String reply = "";
	/**
	 * grade is a float that defaults to 0 until set; nothing here holds it to the 1-5 range named
	 * on its accessors.
	 */
	private float grade;
	private SpecArray[] specArray;
	private Upload[] commentLogo;
	private String commentUsername;

	/** 头像 **/
	public String getAvatar() {
		// The avatar accessors read and write the field named face.
		return face;
	}

	/** 评论内容 **/
	public String getCommentContent() {
		return content;
	}

	/** 评论晒单图组 **/
	public Upload[] getCommentLogo() {
		return commentLogo;
	}

	/** 评论时间 **/
	public String getCommentTime() {
		return commentTime;
	}

	/** 评论用户 **/
	public String getCommentUsername() {
		return commentUsername;
	}

	/**
	 * 评论等级<br>
	 * 1-5 <br>
	 * 5:好评 <br>
	 * 3-4:中评<br>
	 * 1-2差评
	 **/
	// 等级: 0(全部)、1-5(1-2,差评;3-4,中评;5,好评)
	public float getGrade() {
		return grade;
	}

	/** 商家回复 **/
	public String getReply() {
		return reply;
	}

	/** 评论商品规格组 **/
	public SpecArray[] getSpecArray() {
		return specArray;
	}

	/** 头像 **/
	public void setAvatar(String face) {
		this.face = face;
	}

	/** 评论内容 **/
	public void setCommentContent(String content) {
		this.content = content;
	}

	/** 评论晒单图组 **/
	public void setCommentLogo(Upload[] commentLogo) {
		this.commentLogo = commentLogo;
	}

	/** 评论时间 **/
	public void setCommentTime(String commentTime) {
		this.commentTime = commentTime;
	}

	/** 评论用户 **/
	public void setCommentUsername(String commentUsername) {
		this.commentUsername = commentUsername;
	}

	/**
	 * 评论等级<br>
	 * 1-5 <br>
	 * 5:好评 <br>
	 * 3-4:中评<br>
	 * 1-2差评
	 **/
	public void setGrade(float grade) {
		this.grade = grade;
	}

	/** 商家回复 **/
	public void setReply(String reply) {
		this.reply = reply;
	}

	/** 评论商品规格组 **/
	public void setSpecArray(SpecArray[] specArray) {
		// The array setters keep the caller's array itself, not a copy, so later edits to that
		// array show through the getters.
		this.specArray = specArray;
	}

}
