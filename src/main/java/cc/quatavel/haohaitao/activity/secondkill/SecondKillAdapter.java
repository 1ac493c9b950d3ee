/*
 * List adapter for the seckill screen that draws one row per entry of activity.goods. getView
 * fills the texts and images, resets every phase-dependent view to GONE, then shows the views for
 * the list's current phase (before start, running or ended), using the times in activity.killList.
 * The phase is taken from the whole list, so every row is in the same phase. Each call attaches
 * fresh click listeners bound to that row's goods; they open the detail or store screens or set
 * and cancel reminders through the activity.
 */
package cc.quatavel.haohaitao.activity.secondkill;

import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.facebook.drawee.view.SimpleDraweeView;

class SecondKillAdapter extends BaseAdapter{
	final SecondKillActivity activity;

	SecondKillAdapter(SecondKillActivity activity) {
		super();
		this.activity = activity;
	}
    @Override
    public int getCount() {
    	// The row count comes straight from activity.goods; getItem returns null and getItemId
    	// returns 0, so rows are reached only by position into that list.
    	return activity.goods.size();
    }

    @Override
    public Object getItem(int position) {
    	return null;
    }

    @Override
    public long getItemId(int position) {
	    return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	// A recycled convertView is reused as is, so everything below must overwrite whatever the
    	// previous item left in the row.
    	if(convertView==null)
    		convertView = LayoutInflater.from(activity.context).inflate(R.layout.second_kill_item, null);
    	// The list holds untyped objects, so every element must be a GoodsArray or this cast
    	// throws.
    	final GoodsArray goods = (GoodsArray) activity.goods.get(position);
    	TextView name = (TextView)convertView.findViewById(R.id.tv_name);
    	SimpleDraweeView product = (SimpleDraweeView)convertView.findViewById(R.id.img_product);
    	SimpleDraweeView flag = (SimpleDraweeView)convertView.findViewById(R.id.img_flag);
    	TextView pricetv = (TextView)convertView.findViewById(R.id.tv_price);
    	TextView country = (TextView)convertView.findViewById(R.id.tv_country);
    	TextView describe = (TextView)convertView.findViewById(R.id.tv_describe);
    	TextView orign_price = (TextView)convertView.findViewById(R.id.tv_orign_price);
    	TextView tv_rmb = (TextView)convertView.findViewById(R.id.tv_rmb);
    	ImageView saleout = (ImageView)convertView.findViewById(R.id.img_saleout);
    	Button btn_join = (Button)convertView.findViewById(R.id.btn_join);
    	final Button btn_notice = (Button)convertView.findViewById(R.id.btn_notice);
    	final Button btn_noticed = (Button)convertView.findViewById(R.id.btn_noticed);
    	Button btn_store = (Button)convertView.findViewById(R.id.btn_store);
    	RelativeLayout unstart = (RelativeLayout)convertView.findViewById(R.id.r_unstart);
    	RelativeLayout starting = (RelativeLayout)convertView.findViewById(R.id.r_starting);
    	RelativeLayout end = (RelativeLayout)convertView.findViewById(R.id.r_end);
    	SeekBar sb = (SeekBar)convertView.findViewById(R.id.sb);
    	TextView tv_progress = (TextView)convertView.findViewById(R.id.tv_progress);
    	TextView discount = (TextView)convertView.findViewById(R.id.tv_discount);
    	name.setText(goods.getSeckillName());
    	pricetv.setText(goods.getSeckillPrice() + "");
    	country.setText(goods.getLocationName());
    	describe.setText(goods.getSalesPoint());
    	orign_price.setText(goods.getMktPrice() + "");
    	discount.setText(goods.getDiscount() + "折");
    	// Setting the flags replaces any others on the paint with strike-through plus
    	// anti-aliasing; this is applied to both the original price and its currency label.
    	orign_price.getPaint().setFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);//中线
    	tv_rmb.getPaint().setFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);//中线
    	// The discount string is compared exactly: "0.0" and "10.0" hide the label, while a value
    	// such as "8.5" shows as "8.5折". A string like "10" without the decimal would still be
    	// shown.
    	if(goods.getDiscount().equals("0.0") || goods.getDiscount().equals("10.0") ){
    		discount.setVisibility(View.GONE);
    	}else{
    		discount.setVisibility(View.VISIBLE);
    	}
    	// Every view that depends on the phase is reset to GONE first, because a recycled row may
    	// still show the previous item's buttons. Each branch below then turns on only what its
    	// phase needs.
    	starting.setVisibility(View.GONE);
    	unstart.setVisibility(View.GONE);
    	end.setVisibility(View.GONE);
    	btn_join.setVisibility(View.GONE);
    	btn_notice.setVisibility(View.GONE);
    	btn_noticed.setVisibility(View.GONE);
    	btn_store.setVisibility(View.GONE);
    	saleout.setVisibility(View.GONE);
    	sb.setEnabled(false);
    	// The image is square and scaled from a 720-wide design. For displayWidth 1080 it is 304 *
    	// 1080 / 720 = 456 pixels. The multiplication comes before the division so the integer
    	// result is not truncated early.
    	RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) product.getLayoutParams();
		params.height = 304 * activity.displayWidth / 720;
		params.width = 304 * activity.displayWidth / 720;
		product.setLayoutParams(params);
		// Before start (current < start) the reminder buttons show. From start inclusive to end
		// exclusive the running layout shows. At or after end only the store button and the end
		// layout show.
		if(activity.killList.getCurrentTime() - activity.killList.getStartTime()<0){
			unstart.setVisibility(View.VISIBLE);
			if(goods.getIsFavorite().equals("1"))
				btn_noticed.setVisibility(View.VISIBLE);
			else btn_notice.setVisibility(View.VISIBLE);
		}else if(activity.killList.getCurrentTime() - activity.killList.getStartTime()>=0
				&& activity.killList.getCurrentTime() - activity.killList.getEndTime()<0){
			starting.setVisibility(View.VISIBLE);
			// With zero stock a running row shows the sold-out image and the store button instead
			// of join.
			if(goods.getStore()==0){
				saleout.setVisibility(View.VISIBLE);
				btn_store.setVisibility(View.VISIBLE);
			}
			else{
				btn_join.setVisibility(View.VISIBLE);
			}
			int process =0;
			// Zero stock counts as 100% grabbed. Otherwise the value is
			// buyCount*100/(store+buyCount) with integer division, for example buyCount 30 and
			// store 70 give 3000/100 = 30, and buyCount 1 and store 2 give 100/3 = 33. It is
			// capped at 100.
			if(goods.getStore()==0){
				process=100;
			}else{
				process=goods.getBuyCount()*100/(goods.getStore() + goods.getBuyCount());
				//当前抢到的产品数量/(当前抢到的产品数量+商品剩余库存)
				process =process>100?100:process;//超过100都以100计算
			}
			sb.setProgress(process);
			tv_progress.setText("已抢" + process+ "%");
		}else {
			btn_store.setVisibility(View.VISIBLE);
			end.setVisibility(View.VISIBLE);
		}
		
		// Image URLs are the application's extra info string followed by the item's relative image
		// path.
		product.setImageURI(Uri.parse(activity.application.getExtraInfo()+goods.getSeckillImg()));
    	flag.setImageURI(Uri.parse(activity.application.getExtraInfo()+goods.getLocationImg()));
    	// New listeners are created on each call so a recycled view never keeps handlers bound to
    	// the goods it showed before.
    	convertView.setOnClickListener(new GoodsClickListener(this,goods));
    	btn_join.setOnClickListener(new JoinClickListener(this,goods));
    	btn_notice.setOnClickListener(new NoticeClickListener(this,goods,btn_notice,btn_noticed));
    	btn_noticed.setOnClickListener(new CancelNoticeClickListener(this,goods,btn_notice,btn_noticed));
    	btn_store.setOnClickListener(new StoreClickListener(this,goods));
	    return convertView;
    }
}
