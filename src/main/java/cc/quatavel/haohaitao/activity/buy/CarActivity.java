/*
 * Hosts a CartView as the whole screen and forwards lifecycle events to it. Resume refreshes it,
 * pause reports quantity changes, destroy marks it dirty, and a user change reloads it after
 * login. uiUpdate either refreshes the activity or asks the view to reselect, depending on the
 * message type.
 */
package cc.quatavel.haohaitao.activity.buy;

import android.view.View;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.widget.CartView;

import java.util.Map;

public class CarActivity extends BaseActivity {
    CartView carView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes only to the cart view; super.onActivityResult is not called.
        this.carView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @SuppressLint({"SimpleDateFormat"})
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.carView = new CartView(this.context, this);
        setContentView(this.carView);
        // The title bar and the cart's bottom bar are hidden.
        setTitleVisible(View.GONE);
        this.carView.setButtomVisible(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.carView.markDirty();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.carView.onNumChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.carView.onResume();
    }

    @Override
    @SuppressWarnings("rawtypes")
	public void uiUpdate(Map map) {
        super.uiUpdate(map);
        Object type = map.get("cc.quatavel.haohaitaotype");
        // Comparing from the constant side lets a missing type fall through to reselect instead of
        // throwing.
        if ("cc.quatavel.haohaitaocar.num.update".equals(type)) {
            update();
        } else {
            this.carView.reselect();
        }
    }

    @Override
    public void userChange() {
        super.userChange();
        this.carView.reloadAfterLogin();
    }
}
