/*
 * Full-screen image browser: it reads the starting index and the list of image URLs from the
 * intent, installs ImagePagerAdapter on the pager and jumps to that index. A 1-based
 * "current/total" counter is shown both in a text view and in the title, and page swipes and taps
 * go to separate listener classes.
 */
package cc.quatavel.haohaitao.activity.good;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.widget.HackyViewPager;

import java.util.ArrayList;

/***
 * 图片查看
 **/
public class ImageViewActivity extends BaseActivity{

	/***
	 * 图片翻页控件
	 **/
	private HackyViewPager viewPager;
	/***
	 * 用来显示当前页码
	 **/
	TextView pageNumberText;
	/***
	 * 图片对应的地址
	 **/
	ArrayList<String> urls = new ArrayList<String>();
	/***
	 * 默认选中的图片的下标
	 **/
	private int index = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.inageview);
		viewPager = (HackyViewPager) this.findViewById(R.id.vp);
		pageNumberText=(TextView) this.findViewById(R.id.tv_num);
		// 获取下标
		index = this.getIntent().getIntExtra("intent.index", 0);
		// 获取所有图片地址
		urls = this.getIntent().getStringArrayListExtra("intent.urls");
		// 隐藏标题
		setTitleVisible(View.GONE);
		// 设置适配器
		viewPager.setAdapter(new ImagePagerAdapter(this));
		//初始化位置
		viewPager.setCurrentItem(index);
		// 更新页码
		pageNumberText.setText((index + 1) + "/" + urls.size());
		// The counter is 1-based: index 2 with 5 URLs shows "3/5". The URL list must be present in
		// the intent, since size() is called on it.
		setTitle((index + 1) + "/" + urls.size());
		// 设置页面滑动监听器
		viewPager.setOnPageChangeListener(new ImagePageChangeListener(this));
		//设置图片点击事件
		viewPager.setOnClickListener(new ImageClickListener2(this));
	}
}
