/*
 * Click handler for the spec popup's close icon; it just dismisses the popup.
 */
package cc.quatavel.haohaitao.popup;

import android.view.View;

class SpecCloseListener
		implements android.view.View.OnClickListener {

	final SpecPickPopup host;

			SpecCloseListener(SpecPickPopup specpickpopup) {
				host = specpickpopup;
			}

			@Override
			public void onClick(View v) {
				host.dismiss();
			}
		}
