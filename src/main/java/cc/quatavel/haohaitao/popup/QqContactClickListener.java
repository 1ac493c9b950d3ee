/*
 * Lets the user contact the seller shown in an after-sales detail. When the mobile QQ package is
 * installed it opens a chat with detail.getQq(); otherwise it shows a toast containing that QQ
 * number.
 */
package cc.quatavel.haohaitao.popup;

import android.view.View;
import android.widget.Toast;

import cc.quatavel.haohaitao.define.AfterSalesDetail;

import com.obsatia.mylibrary.util.IntentUtil;

class QqContactClickListener implements View.OnClickListener {
	final AfterSalesDetailCallback owner;
	private final AfterSalesDetail detail;
	QqContactClickListener(AfterSalesDetailCallback owner, AfterSalesDetail detail) {
		this.owner = owner;
		this.detail = detail;
	}
	@Override
	public void onClick(View v) {
		if (IntentUtil.isInstallByread("com.tencent.mobileqq")){
			IntentUtil.jumpToQQ(detail.getQq(), owner.owner.activity.getContext());
		}else{
			Toast.makeText(owner.owner.activity.getContext(),"请联系商家QQ:" + detail.getQq(), 5000).show();
		}
	}
}
