/*
 * Runs the in-store goods search screen. The store id comes from the intent that opened it, and a
 * non-empty keyword is posted with that id to fetch the first page of ten goods, which
 * StoreInsideSearchCallback handles. Back closes the screen, and an empty keyword only produces a
 * toast.
 */
package cc.quatavel.haohaitao.activity.search;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.GoodList;
import cc.quatavel.haohaitao.widget.EmptyNotice;

/**
 * 店铺内部搜索
 * 
 */
public class StoreInsideSearchActivity extends BaseActivity {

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
    // 空数据提示
    EmptyNotice emptyNotice;

    /**
     * 查询搜索店铺商品
     */
    private void searchStoreGoods() {
        // The progress dialog can be cancelled while the search runs.
        setProgressCancelable(true);
        pdPrompt.show();
        param = this.getBasicParam();
        param.put("page", 1);
        // The store id is read from the launch intent on each search. The page is sent as the
        // integer 1.
        param.put("storeId", getIntent().getStringExtra("cc.quatavel.haohaitaostore.id"));
        param.put("pageSize", 10);
        param.put("keyword", this.searchEditText.getText().toString());
        this.progressDialogShow();
        ajax("mobileStore!goodsSearch.do", param, true, GoodList.class, new StoreInsideSearchCallback(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.tv_search:
            // An exactly empty keyword is refused with a toast and no request is sent; whitespace
            // still passes.
            if (this.searchEditText.getText().toString().equals("")) {
                showShortToast("请输入要搜索的内容");
            } else {
                searchStoreGoods();
            }
            break;
        case R.id.btn_store_back:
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
        emptyNotice = (EmptyNotice) findViewById(R.id.en);
        // The empty notice head image is set once here.
        emptyNotice.getHeadImageview().setImageResource(R.drawable.classify_empty);
        overlayView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        searchView.setOnClickListener(this);
    }
}
