/*
 * Receives WeChat Pay results. onCreate and onNewIntent hand the delivering intent to an IWXAPI,
 * which calls back onResp. A cancel or a communication error sets the application's selected id to
 * "0" and closes the screen; the error also shows 支付失败 (payment failed). Success sets the id to
 * "1" and RESULT_OK, opens a follow-up screen chosen by the stored Pay, reports each depot entry
 * for tracking, and finishes. Any other code leaves the screen open.
 */
package cc.quatavel.haohaitao.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.WebActivity;
import cc.quatavel.haohaitao.activity.buy.PaySuccessActivity;
import cc.quatavel.haohaitao.activity.spell.SpellListActivity;
import cc.quatavel.haohaitao.define.Constant.PayType;
import cc.quatavel.haohaitao.define.Constant.SpellOrderType;
import cc.quatavel.haohaitao.define.Constant.SpellType;
import cc.quatavel.haohaitao.define.Pay;
import cc.quatavel.haohaitao.util.MyApplication;

import com.talrezo.sdk.dplus.Dplus;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * 处理微信支付返回结果
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

	private IWXAPI api;
	
	private Pay pay;
	
	//微信支付返回码
	private int errCode=-1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.weixin_pay_result);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent() in step with a result delivered to an already running
		// instance, before that intent is handled.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		System.out.println("resp.errCode" + resp.errCode);
		// errCode starts at -1 and is overwritten on every response.
		errCode = resp.errCode;
		if(errCode==BaseResp.ErrCode.ERR_USER_CANCEL){
			application.setSelectedId("0");
			finish();
		}
		else if(errCode==BaseResp.ErrCode.ERR_COMM){
			application.setSelectedId("0");
			Toast.makeText(WXPayEntryActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
			finish();
		}
    	else if (errCode==BaseResp.ErrCode.ERR_OK)
    	{
    		pay = application.getPay();
    		application.setSelectedId("1");
    		setResult(RESULT_OK, new Intent());
    		// A nonzero h5Pay picks a screen from pay.getOthers(). An sType equal to
    		// SpellType.SINGLE opens SpellListActivity with the INITIATE code. Any other sType
    		// opens WebActivity on the group-detail page, for example mobileUrl +
    		// "preferencegroup/groupdetail.html?groupId=42". A zero h5Pay opens PaySuccessActivity
    		// with the Pay, after its method is set to the WeChat pay-type name.
    		if(pay.getH5Pay() != 0){
    			if(pay.getOthers().getsType().equals(SpellType.SINGLE.getCode())){
    				Intent intent = new Intent(this,SpellListActivity.class);
    				intent.putExtra("cc.quatavel.haohaitaotype", SpellOrderType.INITIATE.getCode());
    				startActivity(intent);
    			}else{
    				Intent intent = new Intent(this,WebActivity.class);
    				MyApplication app = (MyApplication) getApplication();
    				intent.putExtra("cc.quatavel.haohaitaovalue", app.getMobileUrl() + "preferencegroup/groupdetail.html" + "?groupId=" + pay.getOthers().getgId());
    				startActivity(intent);
    			}
    		}else{
	    		Intent intent = new Intent(this,PaySuccessActivity.class);
	    		pay.setMethed(PayType.WEIXIN.getName());
	    		intent.putExtra("cc.quatavel.haohaitaopay", pay);
	    		startActivity(intent);
    		}
    		// One 下单 (place order) event is sent per depot entry, with user id, nickname, depot
    		// name, store name and order price; a null array skips tracking.
    		if(pay.getDeoptArray() != null){
    			for(int i = 0;i<pay.getDeoptArray().length;i++){
    	    		HashMap map = new HashMap();
    	        	map.put("user", application.getUserInfo().getId());
    	    		map.put("userName", application.getUserInfo().getNickName());
    	    		map.put("deopt", pay.getDeoptArray()[i].getDepotName());
    	    		map.put("storeName", pay.getDeoptArray()[i].getStoreName());
    	    		map.put("orderPrice", pay.getDeoptArray()[i].getOrderPrice());
    	    		Dplus.track("下单", map);
    	    	}
    		}
    		// The screen finishes after starting the next activity, so it does not stay in the
    		// back stack.
    		finish();
    	}
		
	}
}
