/*
 * Handles keys for the forced-update VersionDialog. A released back key goes to VersionDialog.exit
 * and a released search key is swallowed, while every other event returns false so the dialog
 * processes it normally.
 */
package cc.quatavel.haohaitao.popup;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener  {
	final VersionDialog owner;
	BackKeyListener(VersionDialog owner) {
		this.owner = owner;
	}
	@Override
	public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
		boolean flg = true;

		if (keyCode == KeyEvent.KEYCODE_SEARCH 
				&& event.getAction() == KeyEvent.ACTION_UP){
			// search key is consumed without action
		}else if (keyCode == KeyEvent.KEYCODE_BACK 
				&& event.getAction() == KeyEvent.ACTION_UP){
			owner.exit();
		}else{
			flg = false;
		}
		return flg;

	}

}
