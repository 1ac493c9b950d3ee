/*
 * Handles a tap on one row of a three-step province, city and district picker, moving
 * owner.owner.level from 1 to 3. Each step stores the chosen entry from the application's address
 * dictionary and the button text, and keeps the row index for the next step's lookup. The last
 * step packs the whole choice into an AreaPick, passes it to the activity through uiUpdate, and
 * dismisses the picker.
 */
package cc.quatavel.haohaitao.popup;

import android.view.View;
import android.widget.Button;

import cc.quatavel.haohaitao.define.AreaPick;

import java.util.HashMap;
import java.util.Map;

class AreaItemClickListener2 implements View.OnClickListener {
	final AreaPickAdapter2 owner;
	/**
	 * Fixed at construction and used to index the current level's array, so it must match the row
	 * the adapter drew.
	 */
	private final int position;
	private final Button button;
	AreaItemClickListener2(AreaPickAdapter2 owner, int position, Button button) {
		this.owner = owner;
		this.position = position;
		this.button = button;
	}
	@Override
	public void onClick(View v) {
		switch (owner.owner.level) {
		case 1:
			owner.owner.provinceId = owner.owner.activity.application.getAddressDictionary().getProvinceArray()[position].getProvinceId();
			owner.owner.provinceName = button.getText().toString();
			owner.owner.provinceCode = owner.owner.activity.application.getAddressDictionary().getProvinceArray()[position].getProvinceCode();
			owner.owner.level++;
			// Cases 2 and 3 reach the city array through this index, so a later tap relies on it
			// being set here.
			owner.owner.provinceIndex = position;
			owner.owner.adapter.notifyDataSetChanged();
			break;
		case 2:
			owner.owner.cityId = owner.owner.activity.application.getAddressDictionary().getProvinceArray()[owner.owner.provinceIndex].getCityArray()[position].getCityId();
			owner.owner.cityCode = owner.owner.activity.application.getAddressDictionary().getProvinceArray()[owner.owner.provinceIndex].getCityArray()[position].getCityCode();
			owner.owner.cityName = button.getText().toString();
			owner.owner.level++;
			owner.owner.cityIndex = position;
			owner.owner.adapter.notifyDataSetChanged();
			break;
		case 3:
			owner.owner.regionName = button.getText().toString();
			// The region id and zip code come from the dictionary through both saved indices,
			// while all three names come from the button text.
			owner.owner.regionId = owner.owner.activity.application.getAddressDictionary().getProvinceArray()[owner.owner.provinceIndex].getCityArray()[owner.owner.cityIndex].getRegoinArray()[position].getRegionId();
			owner.owner.postalCode = owner.owner.activity.application.getAddressDictionary().getProvinceArray()[owner.owner.provinceIndex].getCityArray()[owner.owner.cityIndex].getRegoinArray()[position].getZipCode();
			AreaPick area = new AreaPick();
			area.setArea(owner.owner.regionName);
			area.setAreaId(owner.owner.regionId);
			area.setCity(owner.owner.cityName);
			area.setCityId(owner.owner.cityId);
			area.setProvince(owner.owner.provinceName);
			area.setProvinceId(owner.owner.provinceId);
			area.setProvinceCode(owner.owner.provinceCode);
			area.setCityCode(owner.owner.cityCode);
			area.setZipCode(owner.owner.postalCode);
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("cc.quatavel.haohaitaoadddress.regoin", area);
			// Keys must match the reader exactly, spelling included. The names are joined with no
			// separator, so 广东省, 广州市 and 天河区 give 广东省广州市天河区.
			params.put("cc.quatavel.haohaitaoadddress.string", owner.owner.provinceName+owner.owner.cityName+owner.owner.regionName);
			owner.owner.activity.uiUpdate(params);
			owner.owner.dismiss();
			break;
		default:
			break;
		}
	}
}
