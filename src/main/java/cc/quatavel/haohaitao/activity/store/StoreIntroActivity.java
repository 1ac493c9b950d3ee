/*
 * Renders an HTML string from the launching intent in a web view, titled by another extra; a null
 * base URL is passed, with the data read as text/html in UTF-8.
 */
package cc.quatavel.haohaitao.activity.store;

import android.os.Bundle;
import android.webkit.WebView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;

public class StoreIntroActivity extends BaseActivity {
    private WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_article);
        setContentView(R.layout.web_article);
        this.setTitle(this.getIntent().getStringExtra("cc.quatavel.haohaitaotitle"));
        webView = (WebView) this.findViewById(R.id.wb);
        String value = this.getIntent().getStringExtra("cc.quatavel.haohaitaovalue");
        webView.loadDataWithBaseURL(null,value,"text/html","utf-8",null);
    }
}
