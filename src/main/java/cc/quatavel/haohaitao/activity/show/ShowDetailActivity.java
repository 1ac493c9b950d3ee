/*
 * Show detail screen. onCreate binds the fixed views, inflates a header view into the
 * pull-to-refresh scroll view, wires the click, keyboard and refresh listeners, then requests the
 * detail and the first comment page. Every request rebuilds the shared param field from
 * getBasicParam and keys it with the same shareThemeId intent extra; ShowDetailCallback fills
 * detail, and the other callbacks handle the comment and favorite replies. onClick ignores all
 * taps until detail is set, and each login-gated action opens LoginActivity when the stored token
 * is empty. parentId and targetUserId carry a reply target into sendComment and are reset when the
 * keyboard closes or the comment row is tapped.
 */
package cc.quatavel.haohaitao.activity.show;

import android.content.Context;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.good.GoodsDetailActivity;
import cc.quatavel.haohaitao.activity.person.LoginActivity;
import cc.quatavel.haohaitao.popup.SharePopup;
import cc.quatavel.haohaitao.define.GenralParam;
import cc.quatavel.haohaitao.define.Share;
import cc.quatavel.haohaitao.define.ShowCommentList;
import cc.quatavel.haohaitao.define.ShowDetail;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshMyScrollView;
import com.obsatia.mylibrary.util.StringUtil;
import com.obsatia.mylibrary.widget.listview.UnScrollListView;
import com.obsatia.mylibrary.widget.scrollview.MyScrollView;

import java.util.ArrayList;

public class ShowDetailActivity extends BaseActivity{

    /**
     * 滚动scrollView
     */
    PullToRefreshMyScrollView refreshScrollView;
    /**
     * 头像
     */
    SimpleDraweeView headImage;
    /**
     * 昵称
     */
    TextView nameText;
    /**
     * 时间
     */
    TextView timeText;
    /**
     * 详情content
     */
    TextView contentText;
    /**
     * 商品按钮
     */
    private Button buyButton;
    /**
     * 评论输入
     */
    EditText commentInput;
    /**
     * 评论
     */
    TextView commentCountText;
    /**
     * 评论区域
     */
    private LinearLayout commentLayout;
    /**
     * praise checkbox
     */
    CheckBox praiseCheckBox;
    /**
     * share
     */
    private LinearLayout shareLayout;
    /**
     * 赞
     */
    TextView praiseCountText;
    /**
     * 赞区域
     */
    private LinearLayout praiseLayout;
    /**
     * comment list
     */
    UnScrollListView commentList;
    /**
     * Inner scroll view of refreshScrollView; onCreate adds the inflated header view to it.
     */
    private MyScrollView scrollView;
    /**
     * 发表按钮
     */
    private Button sendButton;
    /**
     * 详情
     */
    ShowDetail detail;
    /**
     * 当前页码
     */
    public int page = 1;
    /**
     * Comment rows for the list; paging through page decides which slice of comments loadComments
     * requests next.
     */
    ArrayList comments = new ArrayList();
    /**
     * adapter
     */
    CommentAdapter adapter = new CommentAdapter(this);


    /**
     * Reply target for the next comment; an empty string means a top-level comment.
     * KeyboardVisibilityListener and the comment row tap both reset it to "".
     */
    String parentId="";
    String targetUserId="";
    LinearLayout imagesLayout;

    /**
     * 加载详情
     */
    final void loadDetail(){
        // param is a shared field, so each request method rebuilds it from getBasicParam before
        // adding its own keys.
        param = getBasicParam();
        // The same extra "cc.quatavel.haohaitaovalue" keys every request on this screen.
        param.put("shareThemeId",getIntent().getStringExtra("cc.quatavel.haohaitaovalue"));
        progressDialogShow();
        ajax("mobileShareTheme!shareThemeDetail.do",param,false,ShowDetail.class,new ShowDetailCallback(this));
    }
    /**
     * add favorite
     */
    private void addFavorite() {
        // Sent without the progress dialog; FavoriteAddCallback handles the reply.
        param = getBasicParam();
        param.put("shareThemeId",getIntent().getStringExtra("cc.quatavel.haohaitaovalue"));
        ajax("mobileShareTheme!addFavorite.do",param,true, GenralParam.class,new FavoriteAddCallback(this));
    }
    /**
     * cancel favorite
     */
    private void cancelFavorite() {
        param = getBasicParam();
        param.put("shareThemeId",getIntent().getStringExtra("cc.quatavel.haohaitaovalue"));
        // FavoriteRemoveCallback handles the reply; like addFavorite, this does not open the
        // progress dialog.
        ajax("mobileShareTheme!cancelFavorite.do",param,false, GenralParam.class,new FavoriteRemoveCallback(this));
    }
    /**
     * 获取评论列表
     */
    final void loadComments(){
        param = getBasicParam();
        // Pages hold 10 comments; page is reset to 1 by pull-down and userChange and is
        // incremented by pull-up.
        param.put("page", page);
        param.put("pageSize", 10);
        param.put("shareThemeId",getIntent().getStringExtra("cc.quatavel.haohaitaovalue"));
        ajax("mobileShareTheme!commentList.do",param,false,ShowCommentList.class,new CommentListCallback(this));
    }
    /**
     * 发送评论
     */
    private void sendComment(){
    	// Text containing emoji is rejected with a toast, and no request is sent.
    	if(StringUtil.containsEmoji(commentInput.getText().toString())){
    		 showShortToast(getResources().getString(R.string.intput_forbid_expression));
    	}else{
    		param = getBasicParam();
    		param.put("shareThemeId",getIntent().getStringExtra("cc.quatavel.haohaitaovalue"));
    		param.put("content", commentInput.getText().toString());
    		// The reply fields are added whenever the hint is not exactly "评价". After a reset they
    		// are empty strings.
    		if(!commentInput.getHint().equals("评价")){
    			param.put("parentId", parentId);
    			param.put("targetUserId", targetUserId);
    		}
    		progressDialogShow();
    		ajax("mobileShareTheme!comment.do",param,true,GenralParam.class,new CommentPostCallback(this));
    	}

    }

    /**
     * Needs detail to be loaded. Counts above 99 are capped in the display, so 100 shows "99+" and
     * 99 shows "99".
     */
    public void updatePraiseCount(){
    	if(detail.getFavoriteNum()>99)
    		praiseCountText.setText("99+");
    	else
    		praiseCountText.setText(detail.getFavoriteNum() +"");
    }
	/**
	 * The keyboard is hidden only when some view has focus and that view has a window token;
	 * otherwise nothing happens.
	 */
	public void hideKeyboard(){
		if(getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
			InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
			  } 
	}

    @Override
    public void onClick(View v) {
    	super.onClick(v);
    	// super.onClick always runs first; every case below needs detail, so all taps are dropped
    	// until ShowDetailCallback has stored it.
    	if(detail==null)return ;
        switch (v.getId()){
	    	case R.id.btn_buy:
	    		Intent intent = new Intent(context,GoodsDetailActivity.class);
	    		intent.putExtra("cc.quatavel.haohaitaogood.id", detail.getGoodsId());
	    		startActivity(intent);
	    		break;
	    	case R.id.l_comment:
	    		// Toggles the soft keyboard and turns the next comment back into a top-level one
	    		// by clearing the reply target.
	    		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				 inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				 commentInput.setHint("评论");
				 parentId="";
				 targetUserId="";
				break;
	    	case R.id.btn_send:
	    		// An empty comment is rejected before the login check; the emoji check happens
	    		// later, in sendComment.
	    		if(commentInput.getText().toString().equals("")){
					Toast.makeText(context, "请输入评价内容", Toast.LENGTH_SHORT).show();
					break;
				}
	    		if(application.getUserInfo().getToken().equals("")) {
	    			Intent intent1 = new Intent(context, LoginActivity.class);
	    			startActivity(intent1);
    			}else{
    				sendComment();
    			}


	    		break;
	    	// The row tap does not toggle the checkbox, so its current state decides the action: a
	    	// checked box means cancel the favorite.
	    	case R.id.l_praise:
	    		if(application.getUserInfo().getToken().equals("")){
	    			Intent intent1 = new Intent(context, LoginActivity.class);
	    			startActivity(intent1);
	    		}else{
	    			if(praiseCheckBox.isChecked())
	    				cancelFavorite();
	    			else addFavorite();
	    		}
    			 break;
	    	// A tap on the checkbox itself has already toggled it when this runs, so a box that is
	    	// now checked means add. When logged out, the box is reset to unchecked so it does not
	    	// show a praise that was never sent.
	    	case R.id.cbx_praise:
	    		if(application.getUserInfo().getToken().equals("")){
	    			Intent intent1 = new Intent(context, LoginActivity.class);
	    			startActivity(intent1);
	    			praiseCheckBox.setChecked(false);
	    		}else{
	    			if(praiseCheckBox.isChecked())
	    				addFavorite();
	    			else cancelFavorite();
	    		}
	    		break;
	    	case R.id.l_share:
	    		Share s = new Share();
	    		s.setTitle("趣享-趣你所想");
	    		s.setContent(detail.getContent());
	    		s.setUrl(detail.getUrl());
	    		// The share image is the tiny version of the first detail image, so this needs at
	    		// least one image in the array.
	    		s.setImgUrl(detail.getImageArray()[0].getTiny());
	    		SharePopup shareNew = new SharePopup(this,s);
	    		shareNew.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0, 0);
	    		break;

        }

    }
    @SuppressLint("SimpleDateFormat")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are looked up before the listeners and the first requests, because
        // ShowDetailCallback and the adapter write into these fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_detail);
        setTitle("详情");
        showHomeSearch();
        refreshScrollView = (PullToRefreshMyScrollView)findViewById(R.id.psv);
        headImage = (SimpleDraweeView)findViewById(R.id.img_head);
        nameText = (TextView)findViewById(R.id.tv_name);
        timeText = (TextView)findViewById(R.id.tv_time);
        buyButton = (Button)findViewById(R.id.btn_buy);
        commentInput = (EditText)findViewById(R.id.edt_comment);
        sendButton = (Button)findViewById(R.id.btn_send);

        scrollView = (MyScrollView)refreshScrollView.getRefreshableView();
        
        // Header view with the content, images, praise, share and comment list; it scrolls inside
        // the pull-to-refresh view.
        View v = LayoutInflater.from(context).inflate(R.layout.v_show_detail, null);
        commentLayout = (LinearLayout)v.findViewById(R.id.l_comment);
        commentCountText = (TextView)v.findViewById(R.id.tv_comment);
        praiseCheckBox = (CheckBox)v.findViewById(R.id.cbx_praise);
        shareLayout = (LinearLayout)v.findViewById(R.id.l_share);
        commentCountText = (TextView)v.findViewById(R.id.tv_comment);
        praiseCountText = (TextView)v.findViewById(R.id.tv_praise);
        contentText = (TextView)v.findViewById(R.id.tv_content);
        praiseLayout = (LinearLayout)v.findViewById(R.id.l_praise);
        commentList = (UnScrollListView)v.findViewById(R.id.lv);
        imagesLayout = (LinearLayout)v.findViewById(R.id.l_imgs);
        commentLayout = (LinearLayout)v.findViewById(R.id.l_comment);
        
        buyButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        praiseLayout.setOnClickListener(this);
        praiseCheckBox.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        commentList.setAdapter(adapter);
        scrollView.addView(v);

        // Watches layout changes of the input so that closing the keyboard clears the reply target
        // and restores the "评论" hint.
        commentInput.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this));

        // Both requests start at once, and their replies can arrive in either order.
        loadDetail();
        loadComments();

        refreshScrollView.setOnRefreshListener(new PullRefreshListener(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the checkbox and text view references held by the application, so it no longer
        // points at views of this destroyed screen.
        application.setCheckBox(null);
        application.setTextView(null);
    }

    /**
     * 用户改变时
     */
    @Override
    public void userChange() {
        // After the user changes, comments restart from page 1 and the detail is reloaded, so the
        // praise state and counts match the new user.
        super.userChange();
        page = 1;
        loadComments();
        loadDetail();
    }
}
