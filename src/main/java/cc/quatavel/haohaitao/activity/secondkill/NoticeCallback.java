/*
 * Handles the server reply to a set-reminder request for one seckill row. On success it closes the
 * progress dialog, hides the notice button, shows the noticed button, marks the goods as favorite
 * with "1" and toasts the server's message.
 */
package cc.quatavel.haohaitao.activity.secondkill;

import android.view.View;
import android.widget.Button;

import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class NoticeCallback extends NetSuccessCallback<GenralParam>{
	final SecondKillActivity activity;

	private final Button noticeButton;
	private final Button noticedButton;
	private final GoodsArray goods;

	NoticeCallback(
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
    	noticeButton.setVisibility(View.GONE);
    	noticedButton.setVisibility(View.VISIBLE);
    	// Writing "1" into the shared goods object keeps later getView calls consistent, since the
    	// adapter shows btn_noticed only when getIsFavorite equals "1".
    	goods.setIsFavorite("1");
    	activity.showShortToast(object.getMessage());
    	return false;
    }

}
