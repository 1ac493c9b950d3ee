/*
 * Pull-to-refresh list of recommended goods, shown through a pair adapter under a fixed header.
 * init must run first: it stores the host, builds the adapter and the header, and attaches a
 * GuessRefreshListener. setDPlusSearch, setEmptyImg, setEmptyNotice and getGuess all depend on
 * fields that only init sets. refresh resets page to 1 and calls getGuess, which posts page and
 * pageSize through the host and hands the reply to a GuessNetCallback built with this view.
 */
package cc.quatavel.haohaitao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import cc.quatavel.haohaitao.BaseView;
import cc.quatavel.haohaitao.adapter.GoodsPairAdapter;
import cc.quatavel.haohaitao.define.DPlusSearch;
import cc.quatavel.haohaitao.define.GoodList;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Map;

/**
 * 猜你喜欢商品列表
 */
public class GuessListView extends PullToRefreshListView {
	ListView listView;
	GoodsPairAdapter adapter;
	/**
	 * Backing list shared with the adapter, which init builds over this same object.
	 */
	ArrayList goodsList= new ArrayList();
	private SpellRecommendHead emptyHead;
	int page=1;
	private int pageSize=50;
	private BaseView host;
	
	
	public GuessListView(Context context) {
		super(context);
	}

	public GuessListView(Context context, AttributeSet attrs) {
		super( context,  attrs);
	}

	
	//请求数据
		final void getGuess(){
			Map param = host.getBasicParam();	
			//判断是否登录
			if(host.getAppliction().getUserInfo().getToken().equals("")){
				// Runs only when the token is empty, which this code treats as not logged in;
				// tagId 1 is then added to the request.
				param.put("tagId", "1");	
			}
			param.put("page", page);
			param.put("pageSize", pageSize);
			host.ajax("mobileGoods!guessLikeGoods.do", param,false, GoodList.class, new GuessNetCallback(this));
		}
		
	/**
	 * 刷新猜你喜欢部分数据
	 */
	public void refresh() {
		page=1;
		getGuess();
	}
	
	public void init(BaseView host){
		this.host=host;
		listView = getRefreshableView();
		adapter = new GoodsPairAdapter(goodsList, host);
		emptyHead = new SpellRecommendHead(host.getContext());
		emptyHead.setType("猜您喜欢");
		// Pulling is enabled only from the end of the list.
		setMode(Mode.PULL_FROM_END);
		listView.addHeaderView(emptyHead);
		listView.setAdapter(adapter);
		listView.setDivider(null);

		setOnRefreshListener(new GuessRefreshListener(this));
		
	}

	public SpellRecommendHead getEmptyHead() {
		return emptyHead;
	}

	public void setDPlusSearch(DPlusSearch search){
		adapter.setSearch(search);
	}
	
	
	
	
	public void setEmptyImg(int resId) {
		emptyHead.getHeadImageview().setBackgroundResource(resId);
	}

	public void setEmptyNotice(String text) {
		emptyHead.getNoticeTextview().setText(text);
	}	
	/**
	 * @param pageSize 每次刷新请求的商品数量，默认为50
	 */
	public void setPageSize(int pageSize){
		this.pageSize=pageSize;
	}
	
	
	
}
