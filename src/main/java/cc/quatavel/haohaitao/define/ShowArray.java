/*
 * Holds one shared post for a list view. It carries author details, text, images, counts, a goods
 * id, a link and a favourite marker. Each field is a plain property. Unlike ShowDetail, which has
 * the same fields, isFavorite here starts as "0" rather than null.
 */
package cc.quatavel.haohaitao.define;

public class ShowArray {

	private String avatar;
	
	/**
	 * commentNum and favoriteNum are ints, so they read 0 until set.
	 */
	private int commentNum;
	
	private String content;
	
	private int favoriteNum;
	
	private String goodsId;
	
	/**
	 * Null until set. The getter returns the same array reference that was stored.
	 */
	private ImageArray[] imageArray;
	
	/**
	 * The "0" default holds until setIsFavorite runs. The setter accepts any string, and the value
	 * is text, not a boolean.
	 */
	private String isFavorite="0";  // 是否点赞  0：没有点赞   1：点赞
	
	private String nickname;
	
	/**
	 * Kept as unparsed text.
	 */
	private String pushTime;
	
	private String shareThemeId;
	
	private String url;

	public String getAvatar() {
		return avatar;
	}

	public int getCommentNum() {
		return commentNum;
	}

	public String getContent() {
		return content;
	}

	public int getFavoriteNum() {
		return favoriteNum;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public ImageArray[] getImageArray() {
		return imageArray;
	}

	public String getIsFavorite() {
		return isFavorite;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPushTime() {
		return pushTime;
	}

	public String getShareThemeId() {
		return shareThemeId;
	}

	public String getUrl() {
		return url;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setFavoriteNum(int favoriteNum) {
		this.favoriteNum = favoriteNum;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public void setImageArray(ImageArray[] imageArray) {
		this.imageArray = imageArray;
	}

	public void setIsFavorite(String isFavorite) {
		this.isFavorite = isFavorite;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPushTime(String pushTime) {
		this.pushTime = pushTime;
	}

	public void setShareThemeId(String shareThemeId) {
		this.shareThemeId = shareThemeId;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
	
}
