/*
 * Supplies rows for the activity-favorites list from CollectionActivity.activityItems. Each
 * getView call binds one GoodsArray to a new or recycled row. It sets the type icon and label,
 * points the row's AcutionTimer at the begin or end time, and installs new listeners for the
 * countdown text, the timeout, the checkbox, delete and the row click. Check states come from
 * activity.activityChecked, which GoodsCallback fills with false for every item it adds.
 */
package cc.quatavel.haohaitao.activity.person;

import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.GoodsArray;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsatia.mylibrary.widget.time.AcutionTimer;

import java.util.Date;

class CollectionAdapter extends BaseAdapter{
	
	final CollectionActivity activity;
	
	CollectionAdapter(CollectionActivity activity){
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return activity.activityItems.size();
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
	public View getView(int index, View view, ViewGroup viewGroup) {
		View row = view;
		if (row == null) {
			// Inflates with a null parent, so the layout root's layout params from the XML are not
			// applied to the row.
			row = LayoutInflater.from(activity.context).inflate(R.layout.collection_activity_item, null);
		}
		
		final GoodsArray goods = activity.activityItems.get(index);
		
		SimpleDraweeView image = (SimpleDraweeView) row.findViewById(R.id.img_product);
    	final ImageButton deleteButton = (ImageButton) row.findViewById(R.id.btn_delete);
    	final CheckBox checkBox = (CheckBox) row.findViewById(R.id.cbx_delete);
        TextView brandView = (TextView) row.findViewById(R.id.tv_brand);
        TextView nameView = (TextView) row.findViewById(R.id.tv_name);
        TextView priceView = (TextView) row.findViewById(R.id.tv_price);
        TextView passPriceView = (TextView) row.findViewById(R.id.tv_orign_price);
        TextView rmbView = (TextView) row.findViewById(R.id.tv_rmb);
        ImageView imageTag = (ImageView) row.findViewById(R.id.img_unstart);
        final AcutionTimer timer = (AcutionTimer)row.findViewById(R.id.timer);
        ImageView typeImage = (ImageView)row.findViewById(R.id.img_type);
        TextView typeText = (TextView)row.findViewById(R.id.tv_type);
        final TextView timeText = (TextView)row.findViewById(R.id.tv_time);
        TextView discount = (TextView) row.findViewById(R.id.tv_discount);
        
        // Types other than GROUP and SECOND leave the icon and label untouched, so a recycled row
        // keeps whatever the previous item showed.
        if(goods.getFavoriteType().equals(Constant.FavoriteType.GROUP.getCode())){
        	typeImage.setImageResource(R.drawable.group_icon);
        	typeText.setText("团购");
        }else if(goods.getFavoriteType().equals(Constant.FavoriteType.SECOND.getCode())){
        	typeImage.setImageResource(R.drawable.second_icon);
        	typeText.setText("秒杀");
        }
        
        timer.setCurTime(goods.getCurrentTime());
        // A begin time still ahead of the current time means the sale has not started. In that
        // case the timer targets the begin time and the not-started tag shows; otherwise it
        // targets the end time. E.g. current 1000, begin 5000, end 9000 targets 5000, while
        // current 6000 targets 9000.
        if(goods.getBeginTime() - goods.getCurrentTime() > 0) {
        	// Only GROUP rows get a fixed date text here. For SECOND rows, timeText is written by
        	// CountdownTimeListener instead.
        	if(goods.getFavoriteType().equals(Constant.FavoriteType.GROUP.getCode()))
        		timeText.setText(activity.dateFormat.format(new Date(goods.getBeginTime()))+"开始");
            timer.setTime(goods.getBeginTime());
            imageTag.setVisibility(View.VISIBLE);
        }else {
        	if(goods.getFavoriteType().equals(Constant.FavoriteType.GROUP.getCode()))
        		timeText.setText(activity.dateFormat.format(new Date(goods.getEndTime()))+"结束");
            timer.setTime(goods.getEndTime());
            imageTag.setVisibility(View.GONE);
        }
        
        // New listener objects are set on every bind, so a recycled row's timer reports for the
        // item now shown and not for the one it showed before.
        timer.setTimeListener(new CountdownTimeListener(this, goods, timeText, timer));
        
        //只在新建的行里把计时器登记到界面，复用的行已登记过
        if (view == null)
            activity.timers.add(timer);
        // A timer that is already active, as on a recycled row, is not started again and simply
        // carries on with its new target time.
        if(!timer.isActive()){
        	timer.start();
        }
        timer.calibration();
        timer.setTimeoutListener(new AuctionTimeoutListener(this, goods));
        
        brandView.setText(goods.getBrand());
		passPriceView.setText(goods.getMktPrice()+"");
		nameView.setText(goods.getName());
		priceView.setText(goods.getPrice()+"");
		// The Boolean from the map is unboxed, so the item's favorite id needs an entry in
		// activityChecked, which GoodsCallback adds for every item it appends.
		checkBox.setChecked(activity.activityChecked.get(goods.getFavoriteId()));
		discount.setText(goods.getDiscount()+"折");
		// setFlags replaces all paint flags and keeps only strike-through and anti-aliasing, for
		// both the market price and the RMB label.
		passPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		rmbView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		
		checkBox.setOnClickListener(new CheckBoxClickListener(this, goods, checkBox));
		
		deleteButton.setOnClickListener(new DeleteClickListener(this, goods));
		
		// The image URI is the application's extra-info prefix joined directly to the item's image
		// path.
		image.setImageURI(Uri.parse(activity.application.getExtraInfo()+goods.getImage()));
		
		row.setOnClickListener(new GoodsOpenListener(this,goods));
		
		return row;
	}
	
}
