/*
 * Requests the same articles as WebArticleActivity but with a styled title bar. The intent's value
 * code selects the article, the request goes to mobileArticle!article.do, and the reply is handed
 * to WebArticleStyle1Callback. onCreate sets the layout, the title from the intent, the title
 * color and the back image before sending the request, so they are in place when the reply
 * arrives.
 */
package cc.quatavel.haohaitao;

import android.os.Bundle;
import android.webkit.WebView;

import cc.quatavel.haohaitao.define.Article;
import cc.quatavel.haohaitao.define.Constant;

/**
 * 文章 样式一
 *
 */
public class WebArticleStyle1Activity extends BaseActivity {
	
	/**
	 * Every mapped code uses catid 2, with dataid 1, 2, 3, 5 and 6 for INVOICE, LEVEL, REGISTER,
	 * LICENSE and STATEMENT. Unmatched codes send only the basic parameters, and a missing value
	 * extra throws on equals.
	 */
	private void loadArticle() {
	
		param = super.getBasicParam();
		
		if(super.getIntent().getStringExtra("cc.quatavel.haohaitaovalue").equals(
				Constant.ArticleType.INVOICE.getCode())) {
			param.put("catid", 2);
			param.put("dataid", 1);
		}
		else if(super.getIntent().getStringExtra("cc.quatavel.haohaitaovalue").equals(
				Constant.ArticleType.LEVEL.getCode())) {
			param.put("catid", 2);
			param.put("dataid", 2);
		}
		else if(super.getIntent().getStringExtra("cc.quatavel.haohaitaovalue").equals(
				Constant.ArticleType.REGISTER.getCode())) {
			param.put("catid", 2);
			param.put("dataid", 3);
		}
		else if(super.getIntent().getStringExtra("cc.quatavel.haohaitaovalue").equals(
				Constant.ArticleType.LICENSE.getCode())) {
			param.put("catid", 2);
			param.put("dataid", 5);
		}
		else if(super.getIntent().getStringExtra("cc.quatavel.haohaitaovalue").equals(
				Constant.ArticleType.STATEMENT.getCode())) {
			param.put("catid", 2);
			param.put("dataid", 6);
		}
		
		ajax("mobileArticle!article.do", param, true, Article.class, new WebArticleStyle1Callback(this));
	}

	WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_article_style_1);
		setTitle(super.getIntent().getStringExtra("cc.quatavel.haohaitaotitle"));
		
		webView = (WebView)super.findViewById(R.id.wb);
		
		super.setTitleColor(super.getResources().getColor(R.color.common_style));
		super.setBackImageResource(R.drawable.back);
		
		loadArticle();
	}
}
