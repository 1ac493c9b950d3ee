/*
 * Runs the theme group search screen, following the same steps as the single-item group screen but
 * posting to the topic group list. A keyword search posts the first page of ten results with a
 * progress dialog and hands the response to GroupThemeSearchCallback. Back and the overlay both
 * close the screen.
 */
package cc.quatavel.haohaitao.activity.search;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.TopicGroupList;

/**
 * 主题团搜索
 * 
 */
public class GroupThemeSearchActivity extends BaseActivity {

    /*
     * 搜索输入框
     */
    EditText searchEditText;
    // 搜索按钮
    private TextView searchView;
    // 返回按钮
    private ImageButton backButton;
    // 遮罩层
    private View overlayView;

    /**
     * 搜索主题团
     */
    private void searchTopics() {
        // The progress dialog can be cancelled by the user.
        setProgressCancelable(true);
        param = this.getBasicParam();
        // The page is sent as the string "1" and the page size as the integer 10. The keyword is
        // not checked for empty text.
        param.put("page", "1");
        param.put("pageSize", 10);
        param.put("keyword", searchEditText.getText().toString());
        this.progressDialogShow();
        // The response is parsed as a TopicGroupList, which is the type the callback casts to.
        ajax("mobileGroupBuy!topicGroupList.do", param, true, TopicGroupList.class, new GroupThemeSearchCallback(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.btn_store_back:
            finish();
            break;
        case R.id.tv_search:
            searchTopics();
            break;
        // A tap on the overlay leaves the screen, the same as back.
        case R.id.view:
            finish();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_inside_search);
        setTitleVisible(View.GONE);
        searchEditText = (EditText) findViewById(R.id.edt_search);
        backButton = (ImageButton) findViewById(R.id.btn_store_back);
        searchView = (TextView) findViewById(R.id.tv_search);
        overlayView = findViewById(R.id.view);
        // The layout is shared with other search screens, and only this hint sets it apart.
        searchEditText.setHint("搜索主题团");
        overlayView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        searchView.setOnClickListener(this);
    }
}
