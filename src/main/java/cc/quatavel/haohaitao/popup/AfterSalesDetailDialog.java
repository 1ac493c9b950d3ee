/*
 * Displays the details of one after-sales application in a dialog. showDetail builds the view and
 * caches each widget in a field, then loadDetail sends the request. AfterSalesDetailCallback later
 * fills those fields from the response, so the widgets must be looked up before the request goes
 * out. The close button closes the dialog.
 */
package cc.quatavel.haohaitao.popup;

import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.AfterSalesDetail;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsatia.mylibrary.dialog.BaseDialog;

public class AfterSalesDetailDialog extends BaseDialog implements View.OnClickListener {
	BaseActivity activity;
	private ImageButton closeButton;
	TextView noView;
	TextView timeView ;
	TextView reasonView ;
	TextView  priceView;
	TextView numView;
	TextView statusView;
	private TextView noticeView;
	private TextView noticeNumView;
	SimpleDraweeView productImage;
	TextView nameView;
	TextView specView;
	TextView memoView;
	LinearLayout memoLayout;
	LinearLayout goodsLayout;
	Button serviceButton;
	private TextView noticeReasonView ;

	public void showDetail(final BaseActivity activity, String id){

		// The title feature is requested before headInit installs the layout, because the platform
		// accepts it only before content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		headInit(activity, R.layout.aftersale_progress_detail_dlg, R.style.translucent);
		this.activity = activity;


		this.noView = (TextView) view.findViewById(R.id.tv_no);
		this.closeButton = (ImageButton) view.findViewById(R.id.btn_close);
		this.noticeView = (TextView) view.findViewById(R.id.tv_notice);
		this.productImage = (SimpleDraweeView) view.findViewById(R.id.img_product);
		this.numView = (TextView) view.findViewById(R.id.tv_num);
		this.priceView = (TextView) view.findViewById(R.id.tv_price);
		this.timeView = (TextView) view.findViewById(R.id.tv_time);
		this.reasonView = (TextView) view.findViewById(R.id.tv_reason);
		this.statusView = (TextView) view.findViewById(R.id.tv_status);
		this.nameView= (TextView) view.findViewById(R.id.tv_name);
		this.specView = (TextView) view.findViewById(R.id.tv_spe);
		this.memoView = (TextView) view.findViewById(R.id.tv_meno);
		this.memoLayout = (LinearLayout) view.findViewById(R.id.l_meno);
		this.serviceButton=(Button) view.findViewById(R.id.btn_service);
		this.noticeReasonView=(TextView) view.findViewById(R.id.tv_notice_reason);
		this.noticeNumView = (TextView) view.findViewById(R.id.tv_notice_num);
		this.goodsLayout=(LinearLayout) view.findViewById(R.id.l_good);
		closeButton.setOnClickListener(this);
		// This listener is in effect only until the response arrives, because bindDetail replaces
		// the service button's listener. Until then a tap falls to the default branch and does
		// nothing.
		serviceButton.setOnClickListener(this);
		loadDetail(id);
	}


	private void loadDetail(String id){
		// The activity's shared param map is reassigned to getBasicParam() and id is then added,
		// so the request carries the basic parameters plus the application id.
		activity.param = activity.getBasicParam();
		activity.param.put("id", id);
		activity.progressDialogShow();
		activity.ajax("mobileAfterSales!afterSalesDetail.do", activity.param, true, AfterSalesDetail.class, new AfterSalesDetailCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_close:
			this.closeDialog();
			break;
		default:
			break;
		}
	}
}
