/*
 * Checks the address list and form reached from the avatar on 我的: adding an address with the
 * region picker, making it the default, deleting it with the swipe button, and editing with the
 * form's checks. list opens the list screen and waits for its data; set and pick fill the form's
 * fields and tap the region popup, and are public static for reuse. Results are checked on screen
 * and in the requests and data the server keeps.
 */
package cc.quatavel.haohaitao.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.obsatia.mylibrary.widget.edittext.DeleteEditText;
import com.obsatia.mylibrary.widget.swipeitemview.SwipeItemView;

import cc.quatavel.haohaitao.R;

/** Shipping addresses, from 我的 → avatar → 收货地址. */
public class AddressJobTest extends MyTabTest {

	private AddressListActivity list() {
		PersonActivity person = open(R.id.img_head, PersonActivity.class);
		person.findViewById(R.id.r_address).performClick();
		AddressListActivity list = follow(person, AddressListActivity.class);
		// A non-null addressList means the addresses have arrived.
		waitFor("the addresses", () -> list.addressList != null);
		return list;
	}

	public static void set(AddressActivity form, int field, String text) {
		((DeleteEditText) form.findViewById(field)).setText(text);
	}

	/** Taps a row of the region picker by its name. */
	public static void pick(String name) {
		// The latest popup window is read on every call, so it works whichever level the picker
		// shows now.
		PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView areas = picker.getContentView().findViewById(R.id.lv_area);
		// The list is measured and laid out by hand at a large size so that its rows exist as
		// children; without this, getChildCount is zero and every name fails.
		areas.measure(0, 0);
		areas.layout(0, 0, 800, 2000);
		for (int i = 0; i < areas.getChildCount(); i++) {
			TextView b = areas.getChildAt(i).findViewById(R.id.btn_area);
			if (b.getText().toString().equals(name)) {
				b.performClick();
				return;
			}
		}
		throw new AssertionError(name + " not in the picker");
	}

	@Test
	public void addWithTheRegionPickerSetDefaultAndSwipeDelete() throws Exception {
		AddressListActivity list = list();
		ListView rows = list.findViewById(R.id.lv);
		assertEquals("[北京市 北京市 朝阳区 建国路1号]", texts(rows, R.id.tv_address).toString());

		list.findViewById(R.id.tv_setting).performClick();
		AddressActivity form = follow(list, AddressActivity.class);
		set(form, R.id.edt_name, "李四");
		set(form, R.id.edt_phone, "13900139000");
		set(form, R.id.edt_address, "世纪大道100号");
		form.findViewById(R.id.tv_area).performClick();
		waitFor("the region picker", () -> shadowOf(application).getLatestPopupWindow() != null);
		// Province, city and district are picked in turn, and the area label joins all three.
		pick("上海市");
		pick("上海市");
		pick("浦东新区");
		assertEquals("上海市上海市浦东新区", ((TextView) form.findViewById(R.id.tv_area)).getText().toString());
		// The default box is cleared, so the existing address stays the default at first.
		form.defaultCheck.setChecked(false);
		form.findViewById(R.id.btn_save).performClick();
		waitFor("the saved address", form::isFinishing);
		// The zip code sent comes from the picked district, read from the request the server
		// logged.
		assertEquals("200120", server.lastRequest("mobileMember!addAddress.do").get("zipCode"));

		list.loadAddresses(); // what onResume does on the way back
		waitFor("the new row", () -> rows.getChildCount() == 2);
		assertEquals("[北京市 北京市 朝阳区 建国路1号, 上海市 上海市 浦东新区 世纪大道100号]", texts(rows, R.id.tv_address).toString());
		rows.getChildAt(1).findViewById(R.id.defaulf).performClick();
		// Making row 1 the default moves it to the top of the list.
		waitFor("the new default first", () -> texts(rows, R.id.tv_name).toString().equals("[李四, 张三]"));

		rows.getChildAt(1).findViewById(R.id.delete).performClick(); // the button a swipe uncovers
		waitFor("the deletion", () -> "删除地址成功".equals(ShadowToast.getTextOfLatestToast()));
		waitFor("the row gone", () -> rows.getChildCount() == 1);
		// The deleted row was the old address, now second, so only the new one is left.
		assertEquals("[李四]", texts(rows, R.id.tv_name).toString());
		String held = post("mobileMember!addressList.do");
		assertTrue(held, held.contains("\"name\":\"李四\"") && !held.contains("张三"));
	}

	@Test
	public void editChecksTheFormAndStaysOpenWhenTheIdIsRefused() throws Exception {
		AddressListActivity list = list();
		((SwipeItemView) ((ListView) list.findViewById(R.id.lv)).getChildAt(0)).onSingleTouch();
		AddressActivity form = follow(list, AddressActivity.class);
		assertEquals("北京市北京市朝阳区", ((TextView) form.findViewById(R.id.tv_area)).getText().toString());
		assertEquals("建国路1号", form.addressEdit.getText().toString());

		set(form, R.id.edt_name, "");
		// The empty name is stopped on the device, so no request is logged.
		form.findViewById(R.id.btn_save).performClick();
		assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
		assertNull(server.lastRequest("mobileMember!editSaveAddress.do"));

		set(form, R.id.edt_name, "张三");
		set(form, R.id.edt_id, "110101199001011230"); // wrong check digit: the server refuses (4002)
		form.findViewById(R.id.btn_save).performClick();
		// The wait covers both the logged request and the closed progress dialog; after the
		// refusal the form stays open and the stored card id is unchanged.
		waitFor("the refusal", () -> server.lastRequest("mobileMember!editSaveAddress.do") != null && !form.pdPrompt.isShowing());
		assertFalse(form.isFinishing());
		assertTrue(post("mobileMember!addressList.do").contains("\"cardId\":\"110101199001011237\""));

		set(form, R.id.edt_address, "建国路2号");
		set(form, R.id.edt_id, "110101199001011237");
		// With a valid id, the edit saves and the form closes.
		form.findViewById(R.id.btn_save).performClick();
		waitFor("the saved edit", form::isFinishing);
		assertTrue(post("mobileMember!addressList.do").contains("\"address\":\"建国路2号\""));
	}
}
