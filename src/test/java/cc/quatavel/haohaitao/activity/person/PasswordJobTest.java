package cc.quatavel.haohaitao.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.obsatia.mylibrary.widget.edittext.DeleteEditText;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.ShopTest;

/** J27: change the password from the profile. */
public class PasswordJobTest extends ShopTest {

	@Test
	public void changePasswordFromProfile() {
		login();
		PersonActivity person = ProfileJobTest.openProfile();
		person.findViewById(R.id.r_password).performClick();
		PasswordUpdateActivity update = follow(person, PasswordUpdateActivity.class);
		((DeleteEditText) update.findViewById(R.id.edt_old)).setText("111111");
		((DeleteEditText) update.findViewById(R.id.edt_password)).setText("abc123");
		((DeleteEditText) update.findViewById(R.id.edt_password_repeat)).setText("abc123");
		update.findViewById(R.id.btn_confirm).performClick();
		waitFor("the refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

		((DeleteEditText) update.findViewById(R.id.edt_old)).setText(PASSWORD);
		update.findViewById(R.id.btn_confirm).performClick();
		waitFor("the change", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(application.encodeMd5("abc123"), server.user(PHONE, "password"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertTrue(update.isFinishing());
	}
}
