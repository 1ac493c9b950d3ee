/*
 * Wraps one CartView that is built on the first onCreateView and reused each time the view is
 * recreated. Activity results and lifecycle events are forwarded to it. It is reloaded on later
 * recreations, on login changes and on update messages.
 */
package cc.quatavel.haohaitao.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.quatavel.haohaitao.BaseFragment;
import cc.quatavel.haohaitao.widget.CartView;

import java.util.Map;

public class PurchaseConsultingFragment extends BaseFragment {

	/**
	 * Stays null until onCreateView runs; every callback below dereferences it, so none may run
	 * before that.
	 */
	CartView consultWidget;
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		consultWidget.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		if(consultWidget==null){
			consultWidget = new CartView(context, this);
			this.consultWidget.setBackVisible(View.INVISIBLE);
		}else{
			// A View can have only one parent, so detaching the widget from its old container
			// avoids an IllegalStateException when it is attached again.
			ViewGroup parent = (ViewGroup)consultWidget.getParent();
			if (parent != null) {
				parent.removeView(consultWidget);
			}
			consultWidget.reloadCart();
		}
		return consultWidget;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		consultWidget.markDirty();
	}

	@Override
	public void onPause() {
		super.onPause();
		consultWidget.onNumChanged();
	}
	
	@Override
	public void onResume() {
		// The widget resumes before the base fragment does.
		consultWidget.onResume();
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
		this.consultWidget.finishRefresh();
	}

	@Override
	public void uiUpdate(Map data) {
		super.uiUpdate(data);
		// A cart-count update message calls carUpdate; any other message makes the widget
		// reselect.
		if ("cc.quatavel.haohaitaocar.num.update".equals(data.get("cc.quatavel.haohaitaotype"))) {
			carUpdate();
		} else {
			this.consultWidget.reselect();
		}
	}
	
	@Override
	public void userChange() {
		super.userChange();
		this.consultWidget.reloadAfterLogin();
	}
	
}
