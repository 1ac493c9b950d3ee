package cc.quatavel.haohaitao.activity.person;

/**
 * 请求结束时如何处理进度框
 */
public enum ProgressType {
	/** 不处理进度框 */
	none,
	/** 请求结束时关闭进度框 */
	hminssProgressDialog
}
