/*
 * Edits the profile reached from the avatar on 我的: nickname (an empty one is refused), sex,
 * birthday, an avatar picked from the album and cropped, and finally logout. Each change is
 * checked both on screen and in the server's user record. The static openProfile builds a fresh
 * main screen and is reused by the password and phone tests, which must log in first.
 */
package cc.quatavel.haohaitao.activity.person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.DatePicker;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.ShopTest;
import cc.quatavel.haohaitao.activity.home.TabActivity;
import cc.quatavel.haohaitao.define.Constant;

/** The profile from My's avatar: nickname, sex, birthday, avatar upload, logout. */
public class ProfileJobTest extends ShopTest {

	/**
	 * Expects the head image to start PersonActivity, so the caller must be logged in with an
	 * account that already has a password.
	 */
	static PersonActivity openProfile() {
		ActivityController<TabActivity> tabs = Robolectric.buildActivity(TabActivity.class).setup();
		LoginJobTest.myTab(tabs).findViewById(R.id.img_head).performClick();
		return follow(tabs.get(), PersonActivity.class);
	}

	/**
	 * Writes a real 300×300 JPEG at quality 90, creating parent folders first, so the pick and
	 * crop results point at a readable image.
	 */
	private static void picture(File file) throws Exception {
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}

	@Test
	public void editProfileUploadAvatarAndLogOut() throws Exception {
		login();
		PersonActivity person = openProfile();
		assertEquals("海淘达人", text(person, R.id.tv_name));
		assertEquals(PHONE, text(person, R.id.tv_phone));

		person.findViewById(R.id.r_name).performClick();
		person.nameDialog.getDialog().findViewById(R.id.btn_confirm).performClick();
		assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
		((TextView) person.nameDialog.getDialog().findViewById(R.id.edt_name)).setText("小海");
		person.nameDialog.getDialog().findViewById(R.id.btn_confirm).performClick();
		waitFor("the nickname", () -> text(person, R.id.tv_name).equals("小海"));
		assertEquals("小海", server.user(PHONE, "nickName"));

		person.findViewById(R.id.r_sex).performClick();
		person.sexDialog.getDialog().findViewById(R.id.rab_female).performClick();
		waitFor("the sex", () -> text(person, R.id.tv_sex).equals("女"));
		assertEquals(Constant.Sex.FEMALE.getCode(), server.user(PHONE, "sex"));

		person.findViewById(R.id.r_birthday).performClick();
		((DatePicker) person.birthdayDialog.getDialog().findViewById(R.id.dp_date)).updateDate(2000, 4, 6);
		person.birthdayDialog.getDialog().findViewById(R.id.btn_confirm).performClick();
		waitFor("the birthday", () -> text(person, R.id.tv_birthday).equals("2000-05-06"));
		assertEquals("2000-05-06", server.user(PHONE, "birthday"));

		// Picking from the album starts a GET_CONTENT intent. The test answers it with a file URI,
		// then writes a picture where the crop intent's EXTRA_OUTPUT points before answering the
		// crop.
		person.findViewById(R.id.r_head).performClick();
		person.avatarDialog.getDialog().findViewById(R.id.cbx_album).performClick();
		Intent pick = shadowOf(person).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		File chosen = new File(person.getFilesDir(), "chosen.jpg");
		picture(chosen);
		shadowOf(person).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
		Intent crop = shadowOf(person).getNextStartedActivity();
		picture(new File(crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.class).getPath()));
		shadowOf(person).receiveResult(crop, Activity.RESULT_OK, new Intent());
		// Waits until the server holds an uploaded avatar path and the app's user info carries the
		// same value.
		waitFor("the avatar", () -> server.user(PHONE, "avatar").contains("/img/upload")
				&& server.user(PHONE, "avatar").equals(application.getUserInfo().getAvatar()));

		person.findViewById(R.id.btn_logout).performClick();
		// Idling the main looper before fetching the latest dialog lets the logout confirmation be
		// shown first.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(person).getNextStartedActivity().getComponent().getClassName());
		assertEquals("", application.getUserInfo().getToken());
	}
}
