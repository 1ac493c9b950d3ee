/*
 * Runs a swipeable carousel built from the StartImage passed in the intent, with one page and one
 * indicator dot per carousel image. Each page's image is requested asynchronously with its index,
 * and loadedFlags holds one loaded flag per index, which updateSlidingEnable reads to allow
 * swiping only toward a neighbour whose flag is true. onCreate stores today's day of month under
 * the carousel key that LoadingActivity compares on start, and it may preload the ad image.
 * launchNext either forwards the StartImage to ADLoadingActivity or starts a countdown and loads
 * the ad image into the temp view.
 */
package cc.quatavel.haohaitao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import cc.quatavel.haohaitao.define.StartImage;
import cc.quatavel.haohaitao.widget.SlidingControlViewPager;

import com.androidquery.util.AQUtility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FirstADActivity extends BaseActivity {
	StartImage startImage ;
	List pageViews = new ArrayList();
	private SlidingControlViewPager viewPager;
	private LinearLayout radioContainer;
	private ImageView adTempImage;
	List<RadioButton> radioButtons=new ArrayList<RadioButton>();
	List<Boolean> loadedFlags =new ArrayList<Boolean>();
	boolean showAdLoading=false;
	boolean pending=false;
	
	/**
	 * Both directions are first turned off, then each is turned back on only when the neighbouring
	 * page's loadedFlags entry is true: "right" depends on the previous index and "left" on the
	 * next index. The previous-page check is skipped on page 0 and the next-page check on the last
	 * page, so the list index stays in range. Example: on page 1 of 3 with flags [true, false,
	 * false], only right sliding is enabled.
	 */
	public void updateSlidingEnable(){
		viewPager.setLeftSlidingEnable(false);
		viewPager.setRightSlidingEnable(false);
		if(viewPager.getCurrentItem()!=0){
			if((Boolean)loadedFlags.get(viewPager.getCurrentItem()-1)){
				viewPager.setRightSlidingEnable(true);
			}
		}
		if(viewPager.getCurrentItem()!=startImage.getCarouselImg().length-1){
			if((Boolean)loadedFlags.get(viewPager.getCurrentItem()+1)){
				viewPager.setLeftSlidingEnable(true);
			}
		}
	}

	
	public void postAdTask(){
		AQUtility.post(new FinishFirstAdTask(this));
	}
	
	/**
	 * showAdLoading picks the path: when true, the StartImage goes to ADLoadingActivity under the
	 * same extra key it was read from, and FinishFirstAdFallbackTask is posted; when false, a
	 * countdown thread starts and the ad image is requested into adTempImage.
	 */
	public void launchNext(){
		if(showAdLoading){
			Intent intent = new Intent(context,ADLoadingActivity.class);
			intent.putExtra("cc.quatavel.haohaitaovalue", startImage);
			startActivity(intent);
			AQUtility.post(new FinishFirstAdFallbackTask(this));
		}else{
			new AdCountdownThread1(this).start();
			requestPic(adTempImage, startImage.getAdvImg().getImg5(),new FirstAdImageListener(this));
		}
	}
	
	/**
	 * The default back behaviour is not called. The application exits, its terminated flag is
	 * cleared, and the badge view is hidden if one exists.
	 */
	@Override
	public void onBackPressed() {
		application.exit();
		application.setTerminated(false);
		if (application.getBadgeView() != null) {
            application.getBadgeView().hide();
        }
	}

    @SuppressLint("SimpleDateFormat") @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_ad);
		// 隐藏标题
		setTitleVisible(View.GONE);
		
		this.viewPager = (SlidingControlViewPager) findViewById(R.id.vp_ad);
		radioContainer = (LinearLayout) findViewById(R.id.rg_ad);
		adTempImage=(ImageView)findViewById(R.id.img_ad_temp);
		// Every later step in onCreate reads getCarouselImg from this object, so the caller must
		// supply it under this key.
		startImage = (StartImage) this.getIntent().getSerializableExtra("cc.quatavel.haohaitaovalue");
		
		Calendar calendar= Calendar.getInstance();
		SharedPreferences sp=context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		// Saves the current day of month (1 to 31) as a string. LoadingActivity compares it with
		// the current day to set carouselTodayFirst, so once this is written the carousel counts
		// as already shown today.
		sp.edit().putString("cc.quatavel.haohaitaois.carousel.first", calendar.get(Calendar.DATE)+"").commit();
		
		// Sliding starts disabled in both directions. Only updateSlidingEnable turns it on, based
		// on loadedFlags.
		viewPager.setLeftSlidingEnable(false);
		viewPager.setRightSlidingEnable(false);
		radioContainer.setWeightSum(startImage.getCarouselImg().length);
		radioContainer.removeAllViews();
		
		// One false flag per carousel image, so flag indexes line up with page and dot indexes.
		for(int i=0;i<startImage.getCarouselImg().length;i++){
			loadedFlags.add(false);
		}
		
		for(int i=0; i< startImage.getCarouselImg().length; i++){
			RelativeLayout itemLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.first_ad_item,null);
			// Only the last page shows the entrance button, which is wired to
			// FirstADClickListener.
			if(i==startImage.getCarouselImg().length-1){
				Button entranceButton = (Button) itemLayout.findViewById(R.id.first_login_btn);
				entranceButton.setOnClickListener(new FirstADClickListener(this));
				entranceButton.setVisibility(View.VISIBLE);
			}
			ImageView img = (ImageView) itemLayout.findViewById(R.id.img);
			// A failure while requesting one image is printed, and the loop goes on building the
			// remaining pages. That page's loadedFlags entry is not changed here.
			try{
				requestPic(img,startImage.getCarouselImg()[i].getImg5(),new ImageIndexListener(this, i));
			}catch(Exception e){
				e.printStackTrace();
			}
			pageViews.add(itemLayout);
			RadioButton radioButton = new RadioButton(context);
			radioButton.setBackgroundResource(R.drawable.loading_point);
			radioButton.setButtonDrawable(null);
			// The dots are disabled so they only indicate the page. Only the first is checked, to
			// match the pager's starting page.
			radioButton.setEnabled(false);
			if(i==0){
				radioButton.setChecked(true);
			}else{
				radioButton.setChecked(false);
			}

			radioButtons.add(radioButton);
			radioContainer.addView(radioButton);
			// The layout params are read only after addView has attached the dot. Each dot gets
			// 15dp margins on both sides and a 10dp by 10dp size.
			RadioGroup.LayoutParams params =(RadioGroup.LayoutParams) ((RadioButton)radioButtons.get(i)).getLayoutParams();
			params.leftMargin=AQUtility.dip2pixel(this, 15);
			params.rightMargin=AQUtility.dip2pixel(this, 15);
			params.width=AQUtility.dip2pixel(context, 10);
			params.height=AQUtility.dip2pixel(context, 10);
			((RadioButton)radioButtons.get(i)).setLayoutParams(params);
		}
		// With a single image there is nothing to page between, so the indicator row is hidden.
		if(startImage.getCarouselImg().length==1){
			radioContainer.setVisibility(View.GONE);
		}

		viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
		viewPager.setAdapter(new FirstAdPagerAdapter(this));
		
		new AdCountdownThread2(this).start();

		/**首先提前加载首页广告图**/
		if(startImage.getAdvDisabled()==0){
			requestPic(adTempImage,startImage.getAdvImg().getImg5(),new AdLoadedListener(this));
		}
    }
    
	@Override
	protected void onResume() {
		super.onResume();
		hideFlow();
	}
}
