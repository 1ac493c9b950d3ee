/*
 * Click handler for a row's noticed button. When the stored user token is empty it opens
 * LoginActivity; otherwise it asks SecondKillActivity to cancel the reminder for this goods,
 * passing both buttons so CancelNoticeCallback can swap them once the server answers.
 */
package cc.quatavel.haohaitao.activity.secondkill;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import cc.quatavel.haohaitao.activity.person.LoginActivity;
import cc.quatavel.haohaitao.define.GoodsArray;

class CancelNoticeClickListener implements View.OnClickListener{
	final SecondKillAdapter adapter;
	private final GoodsArray goods;
	private final Button btn_notice;
	private final Button btn_noticed;

	CancelNoticeClickListener(SecondKillAdapter adapter,final GoodsArray goods
			,Button btn_notice
			,Button btn_noticed) {
		super();
		this.adapter = adapter;
		this.goods = goods;
		this.btn_notice = btn_notice;
		this.btn_noticed = btn_noticed;
	}
    @Override
    public void onClick(View v) {
        // An empty token counts as logged out; no cancel request is sent and both buttons keep
        // their current visibility.
        if(adapter.activity.application.getUserInfo().getToken().equals("")){
        	Intent intent = new Intent(adapter.activity.context, LoginActivity.class);
        	adapter.activity.startActivity(intent);
        }else{
        	adapter.activity.cancelFavorite(goods, btn_notice,btn_noticed);
        }
    }

}
