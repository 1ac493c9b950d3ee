/*
 * Shows one article whose type comes from the launching intent. onCreate sets the title from the
 * intent, measures the screen width, and then requests the article with the progress dialog shown.
 * ArticleCallback receives the parsed Article.
 */
package cc.quatavel.haohaitao;

import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.widget.TextView;

import cc.quatavel.haohaitao.define.Article;

public class ArticleActivity extends BaseActivity {
	/** 文章内容 */
	Article article;
	/** 引用的imageGetter */
	protected Html.ImageGetter imageGetter = new ArticleImageGetter(this);
	/** 屏幕宽 */
	int screenWidth;
	/** 文章内容Text */
	TextView introView;

	/**
	 * 取帖子
	 */
	private void loadArticle() {
		// Reuses the shared param field: getBasicParam gives a fresh map with token and userId,
		// and the article type is added to it.
		param = getBasicParam();
		param.put("type", getIntent().getStringExtra("cc.quatavel.haohaitaovalue"));
		progressDialogShow();
		ajax("mobileArticle!article.do", param, true, Article.class, new ArticleCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article);
		setTitle(getIntent().getStringExtra("cc.quatavel.haohaitaotitle"));
		introView = (TextView) findViewById(R.id.tv_intro);
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		// Measured before loadArticle, so the width is set before any response arrives.
		screenWidth = metric.widthPixels;
		loadArticle();
	}
}
