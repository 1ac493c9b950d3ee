/*
 * Edits one shipping address in a form. The form is empty for a new address or filled from an
 * Address passed in the intent, and it is saved through either the add endpoint or the edit
 * endpoint. Province, city and region come from AreaPickPopup2. The chosen AreaPick and its
 * display text arrive through uiUpdate, and the save methods send the area ids, names and codes
 * from it. The region dictionary is fetched once and kept in the application, so later taps on the
 * area field open the popup without a request. Saving checks the inputs in a fixed order and stops
 * with a toast at the first check that fails.
 */
package cc.quatavel.haohaitao.activity.person;

import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import cc.quatavel.haohaitao.ActivityCallBack;
import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Address;
import cc.quatavel.haohaitao.define.AddressDictionary;
import cc.quatavel.haohaitao.define.AddressId;
import cc.quatavel.haohaitao.define.AddressList;
import cc.quatavel.haohaitao.define.AreaPick;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.popup.AreaPickPopup2;
import cc.quatavel.haohaitao.popup.NoticeDialog;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.util.AQUtility;
import com.obsatia.mylibrary.util.RegularValidatUtil;
import com.obsatia.mylibrary.util.StringUtil;
import com.obsatia.mylibrary.widget.edittext.DeleteEditText;

import java.util.Map;

/**
 * Adds a new address or edits the address passed in the intent. With the "cc.quatavel.haohaitaotype"
 * extra, the save button reads "确认下单" and the new address is returned as the result.
 */
public class AddressActivity extends BaseActivity{

	private TextView				areaText;
	DeleteEditText				addressEdit;
	DeleteEditText	nameEdit;
	DeleteEditText	phoneEdit;
	private DeleteEditText			postcodeEdit;
	DeleteEditText	cardIdEdit;
	CheckBox			defaultCheck;
	
	private AreaPickPopup2		areaDialog;
	private Button					saveButton;
	
	/**
	 * Holds the selected area; for a new address it stays null until the popup reports a choice.
	 * The save check on the area text guards this, because that text is only filled together with
	 * areaPick.
	 */
	AreaPick areaPick;
	/**
	 * Non-null means edit mode: the title changes and saving calls updateAddress instead of
	 * saveNewAddress.
	 */
	Address address;
	private TextView validatedText ;
	private TextView unvalidatedText ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.address);
		setTitle("新增收货地址");
		areaText				= (TextView) findViewById(R.id.tv_area);
		addressEdit				= (DeleteEditText) findViewById(R.id.edt_address);
		nameEdit				= (DeleteEditText) findViewById(R.id.edt_name);
		phoneEdit				= (DeleteEditText) findViewById(R.id.edt_phone);
		postcodeEdit			= (DeleteEditText) findViewById(R.id.edt_postcode);
		cardIdEdit				= (DeleteEditText)findViewById(R.id.edt_id);
		defaultCheck			= (CheckBox) findViewById(R.id.cbx_isDefault);
		saveButton				= (Button) findViewById(R.id.btn_save);
		validatedText			= (TextView) findViewById(R.id.tv_validationed);
		unvalidatedText			= (TextView) findViewById(R.id.tv_unvalidation);
		
		areaText.setFocusable(true);
		addressEdit.setHint("请输入详细地址");
		addressEdit.setCloseImageResource(R.drawable.close);
		addressEdit.setTexSize(15);
		nameEdit.setHint("请输入收货人姓名");
		nameEdit.setCloseImageResource(R.drawable.close);
		nameEdit.setTexSize(15);
		phoneEdit.setHint("请输入收货人联系电话");
		phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
		phoneEdit.setCloseImageResource(R.drawable.close);
		phoneEdit.setTexSize(15);
		postcodeEdit.setHint("请输入邮编");
		postcodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		postcodeEdit.setCloseImageResource(R.drawable.close);
		postcodeEdit.setTexSize(15);
		cardIdEdit.setHint("请输入收货人身份证号");
		cardIdEdit.setCloseImageResource(R.drawable.close);
		cardIdEdit.setTexSize(15);
		
		// The default checkbox gets 30 dp of left padding on API 16 and below, and 10 dp above
		// that.
		if(Build.VERSION.SDK_INT <= 16){
			defaultCheck.setPadding(AQUtility.dip2pixel(context, 30), 0, 0, 0);
		}else {
			defaultCheck.setPadding(AQUtility.dip2pixel(context, 10), 0, 0, 0);
		}
		
		areaText.setOnClickListener(this);
		saveButton.setOnClickListener(this);

		// Read as a serialized Address; null means a new address is being added.
		address = (Address) getIntent().getSerializableExtra("cc.quatavel.haohaitaoaddress");
		if(address != null){
			setTitle("修改收货地址");
			// Rebuilt from the stored address so an edit saved without re-picking the area still
			// sends the original ids, names and codes.
			areaPick= new AreaPick();
			areaPick.setCityId(address.getCityId());
			areaPick.setProvinceId(address.getProvinceId());
			areaPick.setAreaId(address.getRegionId());
			areaPick.setCity(address.getCityName());
			areaPick.setArea(address.getRegionName());
			areaPick.setProvince(address.getProvinceName());
			areaPick.setProvinceCode(address.getProvinceCode());
			areaPick.setCityCode(address.getCityCode());
			areaPick.setZipCode(address.getZipCode());
			
			// Only a value of 1 switches to the validated label; any other value keeps the
			// layout's initial visibility.
			if (address.getCardIsValid() == 1 ) {
				validatedText.setVisibility(View.VISIBLE);
				unvalidatedText.setVisibility(View.GONE);
			}
			// Shown as province, city and region joined without separators.
			areaText.setText(new StringBuilder().append(areaPick.getProvince()).append(areaPick.getCity()).append(areaPick.getArea()).toString());
			addressEdit.setText(address.getAddress());
			nameEdit.setText(address.getName());
			phoneEdit.setText(address.getMobile());
			postcodeEdit.setText(address.getZipCode());
			cardIdEdit.setText(address.getCardId());
			
			if (address.isDefault() == 1) {
				defaultCheck.setChecked(true);
			}else {
				defaultCheck.setChecked(false);
			}
		}
		
		// This runs after the edit branch, so when the user-info flag is not "1" the box ends up
		// checked whatever the edited address said.
		if (!application.getUserInfo().getIsDefault().equals("1")) {
			defaultCheck.setChecked(true);
		}
		// Any non-null value of this extra changes the button label; its content is not read here.
		if (getIntent().getStringExtra("cc.quatavel.haohaitaotype") != null ) {
			saveButton.setText("确认下单");
		}
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_area:
			// Without a cached region dictionary, the popup is opened from loadRegions' callback
			// instead.
			if (application.getAddressDictionary() == null) {
				loadRegions();
			}else {
				areaDialog = new AreaPickPopup2(this, false);
				areaDialog.showAtLocation((View) findViewById(R.id.main), Gravity.RIGHT, 0, 0);
			}
			break;
		case R.id.btn_save:
			// The checks run in this order and only the first failure is reported; the phone check
			// uses RegularValidatUtil.isContact.
			if (nameEdit.getText().toString().equals("")) {
				showShortToast("请输入收货人");
			}else if (!RegularValidatUtil.isContact(phoneEdit.getText().toString())) {
				showShortToast("请输入有效联系方式");
			}else if (areaText.getText().toString().equals("")) {
				showShortToast("请选择地区");
			}else if (addressEdit.getText().toString().equals("")) {
				showShortToast("请输入具体地址");
			}
			else if(getIntent().getStringExtra("cc.quatavel.haohaitaotype") != null
					&& cardIdEdit.getText().toString().equals("")
					&& getIntent().getStringExtra("cc.quatavel.haohaitaosettlement.id")!=null){
					NoticeDialog	notice = new NoticeDialog();
					notice.initDialog(this);
					SpannableString	spanned = new SpannableString("您的订单中包含保税仓或海外直邮商品，根据海关相关规定，需求提供与收货人相符身份证号码，请填写后再确认下单！");
					// Characters 31 to 41 of the notice are drawn in the common colour style.
					spanned.setSpan(new TextAppearanceSpan(context, R.style.color_common_style), 31, 42, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					notice.getNoticeText().setText(spanned);
					notice.setCancelable(false);
					notice.showDialog();
			}
				else {
				if (address == null) {
					saveNewAddress();
				} else {
					updateAddress();
				}
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Only the detailed address is checked for emoji. The card id is upper-cased before sending.
	 * The request takes the zip code from areaPick.
	 */
	private void saveNewAddress() {
		// Unlike in updateAddress, param is rebuilt before the emoji check; an emoji only shows
		// the toast and nothing is sent.
		param = getBasicParam();
		if (StringUtil.containsEmoji(addressEdit.getText().toString())) {
			showShortToast(getResources().getString(R.string.intput_forbid_expression));
		}else {
			param.put("name", nameEdit.getText().toString());
			param.put("provinceId", areaPick.getProvinceId());
			param.put("provinceName", areaPick.getProvince());
			param.put("cityId", areaPick.getCityId());
			param.put("cityName", areaPick.getCity());
			param.put("regionId", areaPick.getAreaId());
			param.put("regionName", areaPick.getArea());
			param.put("address", addressEdit.getText().toString());
			param.put("mobile", phoneEdit.getText().toString());

			param.put("cardId", cardIdEdit.getText().toString().toUpperCase());
			param.put("provinceCode", areaPick.getProvinceCode());
			param.put("cityCode", areaPick.getCityCode());
			param.put("zipCode", areaPick.getZipCode());
			// The checkbox state maps to the YES or NO default code.
			if (defaultCheck.isChecked()) {
				param.put("isDefault",Constant.AddressDefalut.YES.getCode());	
			}else {
				param.put("isDefault",Constant.AddressDefalut.NO.getCode());
			}
			progressDialogShow();
			// The saved address goes back to the opener (cart or checkout) as an Address.
			ajax("mobileMember!addAddress.do", param, false, AddressId.class, new AddressSaveCallback(this));
		}
	}
	/**更新收获地址*/
	private void updateAddress() {
		if (StringUtil.containsEmoji(addressEdit.getText().toString())) {
			showShortToast(getResources().getString(R.string.intput_forbid_expression));
		}else {
			param = getBasicParam();
			// Sends the same fields as saveNewAddress plus the id of the address being edited.
			param.put("addressId", address.getAddressId());
			param.put("name", nameEdit.getText().toString());
			param.put("provinceId", areaPick.getProvinceId());
			param.put("provinceName", areaPick.getProvince());
			param.put("cityId", areaPick.getCityId());
			param.put("cityName", areaPick.getCity());
			param.put("regionId", areaPick.getAreaId());
			param.put("regionName", areaPick.getArea());
			param.put("address", addressEdit.getText().toString());
			param.put("mobile", phoneEdit.getText().toString());

			param.put("cardId", cardIdEdit.getText().toString().toUpperCase());
			param.put("provinceCode", areaPick.getProvinceCode());
			param.put("cityCode", areaPick.getCityCode());
			param.put("zipCode", areaPick.getZipCode());
			if (defaultCheck.isChecked()) {
				param.put("isDefault",Constant.AddressDefalut.YES.getCode());
			}else {
				param.put("isDefault",Constant.AddressDefalut.NO.getCode());
			}
			progressDialogShow();
			// The reply is parsed as AddressList; if it is null the screen stays open, with the
			// progress dialog already closed.
			ajax("mobileMember!editSaveAddress.do", param, false, AddressList.class,new ActivityCallBack<AddressList>() {
				@Override
				public void callback(String url, AddressList data, AjaxStatus status) {
					progressDialogDissmiss();
					if (null != data) {
							finish();
					}
				}
			});
		}
	}
	/**加载地址库*/
	private void loadRegions() {
		param = getBasicParam();
		progressDialogShow();
		// The progress dialog for the region request is made cancellable.
		pdPrompt.setCancelable(true);
		ajax("mobileUtil!regionList.do", param, true, AddressDictionary.class,new ActivityCallBack<AddressDictionary>() {
			@Override
			public void callback(String url, AddressDictionary data, AjaxStatus status) {
				if (pdPrompt.isCancelable()) {
					progressDialogDissmiss();
				}
				if (data != null) {
					// Cached in the application so the next tap on the area field skips this
					// request.
					application.setAddressDictionary(data);
					areaDialog = new AreaPickPopup2(AddressActivity.this, false);
					areaDialog.showAtLocation((View) findViewById(R.id.main), Gravity.RIGHT, 0, 0);
				}
			}
		});
	}
	@Override
	public void uiUpdate(Map data) {
		//重新选择地区
		if (data.containsKey("cc.quatavel.haohaitaoadddress.string")) {
			areaText.setText((String) data.get("cc.quatavel.haohaitaoadddress.string"));
			areaPick = (AreaPick) data.get("cc.quatavel.haohaitaoadddress.regoin");
		}
	}
}
