package cc.quatavel.haohaitao.activity.good;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import cc.quatavel.haohaitao.BaseFragment;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.adapter.GoodsListAdapter;
import cc.quatavel.haohaitao.define.GoodList;

import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshGridView;

import java.util.ArrayList;

/**
 * Two-column goods grid for one category or subcategory. It is chosen by index into the
 * application's category tree.
 */
public class GoodListFragment extends BaseFragment
{

	private View rootView;
	PullToRefreshGridView refreshView;
	GridView gridView;
	GoodsListAdapter goodAdapter;
	ArrayList goodList = new ArrayList();
	public int pageNo = 1;
	private  int catIndex = 0;
	private int subCatIndex = 0;

	/**
	 * This constructor leaves both indexes at 0, which means the first subcategory of the first
	 * category, unless the system hands it the arguments of a fragment that it makes again.
	 */
	public GoodListFragment()
	{
		super();
	}
	public GoodListFragment(int catIndex, int subCatIndex)
	{
		super();

		this.catIndex = catIndex;
		this.subCatIndex = subCatIndex;
		// Kept as arguments too, so that the fragment the system makes again after a restart
		// lists the same goods.
		Bundle arguments = new Bundle();
		arguments.putInt("catIndex", catIndex);
		arguments.putInt("subCatIndex", subCatIndex);
		setArguments(arguments);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater,container,savedInstanceState);
		if (getArguments() != null) {
			catIndex = getArguments().getInt("catIndex");
			subCatIndex = getArguments().getInt("subCatIndex");
		}
		
		// The root view is kept across onCreateView calls. On reuse it is detached from its old
		// parent, because a view can have only one parent.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.common_pull_gv, null);

			refreshView = (PullToRefreshGridView) rootView.findViewById(R.id.pgv);
			gridView = (GridView) refreshView.getRefreshableView();
			gridView.setNumColumns(2);
			goodAdapter = new GoodsListAdapter(goodList, this);
			gridView.setAdapter(goodAdapter);
			refreshView.doPullRefreshing(true, 500);
			
			refreshView.setOnRefreshListener(new GoodListRefreshListener(this));
		} else {
			
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		
		return rootView;
	}
	final void loadGoods() {
		param = getBasicParam();
		param.put("page", this.pageNo);
		// The page size is fixed at 10. The callback's end-of-list check uses the pageSize sent
		// back.
		param.put("pageSize", 10);

		// -1 means the whole top-level category is selected
		if (subCatIndex == -1) {
			// application.getCat() must be loaded, and both indexes must be valid for it.
			param.put("catId", application.getCat().getCatArray()[catIndex].getCartId());
		} else {
			param.put("catId", application.getCat().getCatArray()[catIndex].getCat1Array()[subCatIndex].getCartId());
		}

		ajax("mobileGoods!search.do", param, true, GoodList.class, new GoodListCallback(this));
	}
}
