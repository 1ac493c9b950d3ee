/*
 * Customer-service contact screen. Tapping the chat icon or its row calls IntentUtil.jumpToQQ.
 * Tapping the phone icon or its row first shows a confirmation dialog whose confirm action is a
 * ServiceCallDialogCallback, which receives this activity and the dialog.
 */
package cc.quatavel.haohaitao.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.popup.CommonDialog;

import com.obsatia.mylibrary.util.IntentUtil;

public class CustomerServiceActivity extends BaseActivity {
    private ImageView qqImage;
    private ImageView phoneImage;
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.l_qq:
		// Each icon shares its case with its enclosing row, so both targets behave the same.
		case R.id.qq:
			IntentUtil.jumpToQQ("123456789", context);
			break;
			
	    case R.id.l_phone:
		case R.id.phone:		
			// A new dialog is built on every tap. showCommonDialog runs before the title and
			// callback are set, and showDialog comes last.
			final CommonDialog dialog=new CommonDialog();
			dialog.showCommonDialog(context);
			dialog.setTitle("是否拨打电话?");
    		dialog.setConfirmCallback(new ServiceCallDialogCallback(this,dialog));
    		dialog.showDialog();		
			break;
			
		}
	}
	private LinearLayout qqLayout;
	private LinearLayout phoneLayout;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customer_service);
		setTitle("客服中心");
		phoneImage=(ImageView) findViewById(R.id.phone);
		qqImage=(ImageView) findViewById(R.id.qq);
		qqLayout=(LinearLayout) findViewById(R.id.l_qq);
		phoneLayout=(LinearLayout) findViewById(R.id.l_phone);
		// The row fields are declared below onClick but assigned here, before any click can reach
		// it.
		qqLayout.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		phoneImage.setOnClickListener(this);
		qqImage.setOnClickListener(this);
	}
}
