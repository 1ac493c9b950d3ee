/*
 * On tap, opens WebArticleActivity with the title 发票须知 ("invoice notes") and the code of the
 * INVOICE article type as its value extra.
 */
package cc.quatavel.haohaitao.activity.buy;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.WebArticleActivity;
import cc.quatavel.haohaitao.define.Constant;

class InvoiceClickListener implements View.OnClickListener {
	final InvoiceActivity activity;
	
	InvoiceClickListener(final InvoiceActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, WebArticleActivity.class);
		intent.putExtra("cc.quatavel.haohaitaotitle", "发票须知");
		intent.putExtra("cc.quatavel.haohaitaovalue", Constant.ArticleType.INVOICE.getCode());
		activity.startActivity(intent);
	}
}
