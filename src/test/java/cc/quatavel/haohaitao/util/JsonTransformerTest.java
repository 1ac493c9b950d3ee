package cc.quatavel.haohaitao.util;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonTransformerTest {

	@Test
	public void replyIsUnescapedBeforeGsonParsesIt() {
		byte[] body = "{\"message\":\"&lt;b&gt;ok&nbsp;it&#39;s&lt;/b&gt;\"}".getBytes(StandardCharsets.UTF_8);
		Map<?, ?> reply = (Map<?, ?>) new JsonTransformer().transform("u", Map.class, "utf-8", body, null);
		assertEquals("<b>ok it's</b>", reply.get("message"));
	}
}
