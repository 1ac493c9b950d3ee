/*
 * Adds one session id string to the shared status fields of the verification-code reply.
 */
package cc.quatavel.haohaitao.define;

/**
 * 短信验证码的返回. Not android.os.Message: callers that also see that one write this name in full.
 */
public class Message extends GenralParam {

	// 验证码会话id
	private String sessionId;

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
}
