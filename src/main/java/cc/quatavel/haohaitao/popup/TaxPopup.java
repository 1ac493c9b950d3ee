/*
 * Bottom popup that explains the cross-border tax for one goods detail. The constructor builds all
 * the content at once from GoodDetail. It shows a description with the tariff ratio and the real
 * tax after the rmb string. The text changes for a zero tax, and the amount is struck through when
 * the tax is within a positive duty-free threshold. The close icon, and touches released above the
 * panel, dismiss it.
 */
package cc.quatavel.haohaitao.popup;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.GoodDetail;

import java.text.DecimalFormat;

/**
 * 税额弹出框
 * 
 */
public class TaxPopup extends PopupWindow implements View.OnClickListener {
	private BaseActivity activity;
	private int screenWidth;
	private GoodDetail detail;
	
	private ImageView closeButton;
	private LinearLayout popLayout;
	private TextView rmbView;
	private TextView taxDescribe;
	private TextView taxView;
	private TextView freeView;
	
	View contentView;
	public DecimalFormat priceFormat = new DecimalFormat("#0.00");

	/**
	 * 构造函數
	 * 
	 * @param context
	 * @param mode
	 * @param detail
	 */
	public TaxPopup(BaseActivity context, int mode, GoodDetail detail) {
		super(context);
		this.detail = detail;
		screenWidth = ((WindowManager) (context.getBaseContext().getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay().getWidth();
		this.activity = context;
		// 获取服务
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 设置自定义布局
		contentView = inflater.inflate(R.layout.tax_dlg, null);
		// 设置View
		setContentView(contentView);
		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.FILL_PARENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		
		closeButton = (ImageView) contentView
				.findViewById(R.id.img_dialg_close);
		popLayout = (LinearLayout) contentView.findViewById(R.id.pop_layout);
		rmbView = (TextView) contentView.findViewById(R.id.tv_tax_rmb);
		taxDescribe = (TextView) contentView.findViewById(R.id.tv_tax_describe);
		taxView = (TextView) contentView.findViewById(R.id.tv_tax);
		this.freeView = (TextView) contentView.findViewById(R.id.tv_under_free);
		// 绑定事件
		closeButton.setOnClickListener(this);

		// The duty-free note starts hidden and is shown only in the threshold case below.
		freeView.setVisibility(View.GONE);
		// 抗锯齿
		taxView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
		rmbView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
		rmbView.setVisibility(View.VISIBLE);

		contentView.setOnTouchListener(new TaxTouchListener(this));
		// 税描述
		taxDescribe
				.setText("根据国家相关规定，本商品适用于跨境零售商品税费政策，税率为"
						+ detail.getTariffRatioWhitPercent()
						+ "%，实际结算税费请以提交订单时的应付总额明细为准。");

		// For example, a real tax of 3.5 is shown after the rmb string as 3.50, per the #0.00
		// format.
		taxView.setText(this.activity.getResources().getString(R.string.rmb)
				+ priceFormat.format(detail.getRealTax()));

		// A real tax of exactly zero replaces both the description and the amount with the
		// already-taxed wording.
		if (detail.getRealTax() - 0 == 0) {
			taxDescribe.setText("本商品为已完税商品");
			taxView.setText("已完税");
		}

		// When the real tax is at or below a positive threshold, the note is shown and the amount
		// struck through. For example, a tax of 40 with a threshold of 50 shows ≤50.00 and crosses
		// out 40.00. A zero tax with a positive threshold gets both the already-taxed text and the
		// note.
		if (detail.getRealTax() - detail.getFreeTraiffPrice() <= 0) {
			if (detail.getFreeTraiffPrice() - 0 > 0) {
				// 有免税政策
				freeView.setVisibility(View.VISIBLE);
				freeView.setText("关税≤"
						+ priceFormat.format(detail.getFreeTraiffPrice()) + "，免税啦");
				taxView.getPaint().setFlags(
						Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
				rmbView.getPaint().setFlags(
						Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

			}
		}
	}

	/**
	 * 事件响应
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_dialg_close:
			dismiss();
			break;

		default:
			break;
		}
	}

}
