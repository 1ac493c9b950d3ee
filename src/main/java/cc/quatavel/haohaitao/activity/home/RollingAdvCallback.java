/*
 * Fills the HomeFragment rolling ad pager from the ad response. It rebuilds the page list and one
 * indicator radio button per ad, then either refreshes a running pager or starts it with both
 * lists. Success and failure both end pull-to-refresh first. An empty ad array leaves the pager
 * and the placeholder image as they were.
 */
package cc.quatavel.haohaitao.activity.home;

import android.view.View;
import android.widget.RadioButton;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.RollingAdv;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

class RollingAdvCallback implements NetCallback{
		final HomeFragment fragment;
		RollingAdvCallback(HomeFragment homeFragment) {
		fragment=homeFragment;
		}

		@Override
		public boolean failure(String url, Object obj, AjaxStatus status) {
			RollingAdv rollingAdv = (RollingAdv) obj;
			return handleAdvFailure(url, rollingAdv, status);
		}

		@Override
		public boolean success(String url, Object obj, AjaxStatus status) {
			RollingAdv rollingAdv = (RollingAdv) obj;
			return handleAdvSuccess(url, rollingAdv, status);
		}

		public boolean handleAdvSuccess(String url, RollingAdv adv, AjaxStatus status) {
			fragment.plv.onRefreshComplete();
			fragment.rollingAdv = adv;
			if(adv.getAdvArray().length != 0) {
				fragment.imgAd.setVisibility(View.GONE);
				fragment.adViews.clear();
				// With more than one ad, the list is wrapped with the last ad in front and the
				// first ad at the end; 3 ads give pages for indexes 2, 0, 1, 2, 0. A single ad
				// yields only one page.
				fragment.adViews.add(fragment.getViewInit(adv.getAdvArray().length-1));
				if(adv.getAdvArray().length>1){
					for(int i=0;i<adv.getAdvArray().length;i++){
						fragment.adViews.add(fragment.getViewInit(i));
					}
					fragment.adViews.add(fragment.getViewInit(0));
				}
				// The weight sum equals the ad count, one unit per indicator button.
				fragment.rgAd.setWeightSum(adv.getAdvArray().length);
				fragment.rgAd.removeAllViews();
				fragment.rabNotices.clear();
				for(int i=0;i<adv.getAdvArray().length;i++){
					RadioButton radioButton=new RadioButton(fragment.context);
					radioButton.setButtonDrawable(R.drawable.point);
					fragment.rabNotices.add(radioButton);
					fragment.rgAd.addView(radioButton);
				}
				if(fragment.vpAD.isActive()){
				fragment.vpAD.notifyDataSetChanged();
				}else
				fragment.vpAD.init(fragment.adViews,fragment.rabNotices);
			}
			
			return false;
		}
		
		public boolean handleAdvFailure(String url, RollingAdv adv, AjaxStatus status) {
			fragment.plv.onRefreshComplete();
			return false;
		}
	}
