/*
 * Handles the server reply to a cancel-reminder request for one seckill row. On success it closes
 * the progress dialog, shows the notice button again, hides the noticed button, marks the goods as
 * not favorite with "0" and toasts the server's message.
 */
package cc.quatavel.haohaitao.activity.secondkill;

import android.view.View;
import android.widget.Button;

import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class CancelNoticeCallback extends NetSuccessCallback<GenralParam>{
	final SecondKillActivity activity;

	private final Button noticeButton;
	private final Button noticedButton;
	private final GoodsArray goods;

	CancelNoticeCallback(
			SecondKillActivity activity
			,final Button noticeButton
			,final Button noticedButton
			,final GoodsArray goods) {
		super();
		this.activity = activity;
		this.noticeButton = noticeButton;
		this.noticedButton = noticedButton;
		this.goods = goods;
	}

    @Override
    public boolean success(String url, GenralParam object, AjaxStatus status) {
    	activity.progressDialogDissmiss();
    	noticeButton.setVisibility(View.VISIBLE);
    	noticedButton.setVisibility(View.GONE);
    	// Changing the shared goods object matters because SecondKillAdapter.getView picks which
    	// button to show from getIsFavorite; without it a redrawn or recycled row would show the
    	// reminder as still set.
    	goods.setIsFavorite("0");
    	activity.showShortToast(object.getMessage());
    	return false;
    }

}
