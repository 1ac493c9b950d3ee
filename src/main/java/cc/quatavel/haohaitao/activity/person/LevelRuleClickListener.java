/*
 * Click handler that opens WebArticleActivity, passing a title and the Constant.ArticleType.LEVEL
 * code under the app's prefixed extra keys.
 */
package cc.quatavel.haohaitao.activity.person;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.WebArticleActivity;
import cc.quatavel.haohaitao.define.Constant;

class LevelRuleClickListener implements View.OnClickListener {
	final LevelActivity activity;

	LevelRuleClickListener(LevelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, WebArticleActivity.class);
		intent.putExtra("cc.quatavel.haohaitaotitle", "我的等级");
		intent.putExtra("cc.quatavel.haohaitaovalue", Constant.ArticleType.LEVEL.getCode());
		activity.startActivity(intent);
	}

}
