/*
 * Shows the country page: on first view creation it inflates an ExpandableListView and requests
 * the country list, and CountryCallback fills countryMuseumList and the adapter when the response
 * arrives. The inflated view is kept and reused on later view creations.
 */
package cc.quatavel.haohaitao.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import cc.quatavel.haohaitao.BaseFragment;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.CountryMuseumList;

public class CountryFragment extends BaseFragment {

	private View contentView;
	CountryMuseumList countryMuseumList;
	ExpandableListView expandableList;

	private void loadCountries() {
		param = getBasicParam();
		ajax("mobileIndex!countryMuseumList.do", param, true, CountryMuseumList.class,
				new CountryCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.classify_country, null);
			expandableList = (ExpandableListView) contentView
					.findViewById(R.id.elv_country);
			expandableList.setGroupIndicator(null);
			loadCountries();
		} else {
			// Detaches the kept view from its previous parent before returning it, because a view
			// can have only one parent.
			ViewGroup parent = (ViewGroup) contentView.getParent();
			if (parent != null) {
				parent.removeView(contentView);
			}
		}
		return contentView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// countryMuseumList is null until a successful response, so each resume before then
		// requests the list again.
		if (countryMuseumList == null) {
			loadCountries();
		}
	}

}
