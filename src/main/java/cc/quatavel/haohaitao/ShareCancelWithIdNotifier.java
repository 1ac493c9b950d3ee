/*
 * Runnable that reports a cancelled share to the page by loading javascript:shareFail with the
 * payload, escaped for a single-quoted string.
 */
package cc.quatavel.haohaitao;

class ShareCancelWithIdNotifier implements Runnable{

	final ShareResultListener owner;
	
	private final String payload;
	
	ShareCancelWithIdNotifier(ShareResultListener owner, String payload){
		
		this.owner = owner;
		
		this.payload = payload;
	}

	@Override
	public void run() {
		
		owner.activity.wb.loadUrl(String.format("javascript:shareFail('%s')", escapeJs(payload)));
	
	}

	private static String escapeJs(String value) {
		if (value == null) return "null";
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\\' || c == '\'' || c == '"' || c < 0x20 || c == 0x2028 || c == 0x2029
					|| c == '<' || c == '>' || c == '%') {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

}
