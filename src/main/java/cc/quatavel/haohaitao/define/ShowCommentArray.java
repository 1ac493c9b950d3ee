/*
 * Holds one comment on a shared post: author avatar, nickname and id, content, time, comment id,
 * and an optional target nickname and user id.
 */
package cc.quatavel.haohaitao.define;

public class ShowCommentArray {

	private String avatar;

	private String content;

	private String nickname;

	private String pushTime;

	private String shareThemeCommentId;

	/**
	 * Null when never set. It pairs with targetUserId.
	 */
	private String targetNickname;

	/**
	 * An int defaulting to 0, while userId is a String. An unset target therefore reads as 0, not
	 * null.
	 */
	private int targetUserId=0;

	/**
	 * Kept as text, unlike the int targetUserId.
	 */
	private String userId;

	public String getAvatar() {
		return avatar;
	}

	public String getContent() {
		return content;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPushTime() {
		return pushTime;
	}

	public String getShareThemeCommentId() {
		return shareThemeCommentId;
	}

	public String getTargetNickname() {
		return targetNickname;
	}

	public int getTargetUserId() {
		return targetUserId;
	}

	public String getUserId() {
		return userId;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPushTime(String pushTime) {
		this.pushTime = pushTime;
	}

	public void setShareThemeCommentId(String shareThemeCommentId) {
		this.shareThemeCommentId = shareThemeCommentId;
	}

	public void setTargetNickname(String targetNickname) {
		this.targetNickname = targetNickname;
	}

	public void setTargetUserId(int targetUserId) {
		this.targetUserId = targetUserId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
