/*
 * Receives the parsed AfterSalesDetail from the network layer and writes it into the views of the
 * AfterSalesDetailDialog that created it. It reads that dialog's package-private fields directly,
 * so the dialog must have run showDetail first.
 */
package cc.quatavel.haohaitao.popup;

import android.net.Uri;
import android.view.View;

import cc.quatavel.haohaitao.define.AfterSalesDetail;
import cc.quatavel.haohaitao.define.Constant;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class AfterSalesDetailCallback extends NetSuccessCallback<AfterSalesDetail> {
	final AfterSalesDetailDialog owner;
	AfterSalesDetailCallback(AfterSalesDetailDialog owner) {
		super();
		this.owner = owner;
	}
	@Override
	public boolean success(String url, AfterSalesDetail data, AjaxStatus status) {
		return bindDetail(url, data, status);
	}

	public boolean bindDetail(String url, final AfterSalesDetail detail, AjaxStatus status) {
		// The progress dialog opened by loadDetail is closed first, before any view is touched.
		owner.activity.progressDialogDissmiss();
		owner.noView.setText(detail.getId());

		owner.numView.setText(detail.getNum());
		owner.priceView.setText(detail.getPrice());
		owner.reasonView.setText(detail.getApplyReason());
		owner.statusView.setText(detail.getStatus());
		owner.timeView.setText(detail.getApplyTime());
		owner.nameView.setText(detail.getGoodsName());
		owner.specView.setText(detail.getAddonStr());
		owner.memoView.setText(detail.getSeller_remark());
		// An empty seller remark hides the whole memo row rather than showing a blank label.
		if(detail.getSeller_remark().equals("")){
			owner.memoLayout.setVisibility(View.GONE);
		}else{
			owner.memoLayout.setVisibility(View.VISIBLE);
		}
		// The service button starts hidden and is shown only for a refused application, judged by
		// status code; a null code keeps it hidden.
		owner.serviceButton.setVisibility(View.GONE);
		if(detail.getStatusCode()!=null&&detail.getStatusCode().equals(Constant.AftersaleStatus.APPLY_REFUSE.getCode())){
			owner.serviceButton.setVisibility(View.VISIBLE);
		}
		owner.serviceButton.setOnClickListener(new QqContactClickListener(this,detail));
		// The image URI is the application's extra-info prefix joined directly to the goods image
		// path, with no separator added.
		owner.productImage.setImageURI(Uri.parse(owner.activity.getAppliction().getExtraInfo()+detail.getGoodsImage()));
		owner.goodsLayout.setOnClickListener(new GoodsDetailClickListener(this));
		return false;
	}
}
