/*
 * Binds CollectionActivity2's goods list to rows for group-buy and flash-sale favorites, each row
 * with a countdown timer. For every row it picks the type icon and label, then compares the begin
 * time with the server's current time to decide whether the event has started. It points the timer
 * at the begin or end time and attaches two timer listeners: one writes the countdown text, the
 * other refreshes the list when the timer expires. Timers from newly inflated rows are added to
 * the activity's timers list. Prices, selection state, image and click listeners are set on every
 * bind.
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

/**
 * 收藏适配器
 */
class GoodsListAdapter extends BaseAdapter {
    
    final CollectionActivity2 host;
    
    GoodsListAdapter(CollectionActivity2 host) {
        this.host = host;
    }
    
    @Override
    public int getCount() {
        // The count tracks host.goods, which GoodsListCallback replaces on page one and appends to
        // on later pages.
        return host.goods.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        
        // This is recorded before convertView is reassigned, so only a freshly inflated row adds
        // its timer to host.timers below. A recycled row's timer was added when that row was first
        // created.
        final boolean isNewView = convertView == null;
        if (convertView == null) {
            convertView = LayoutInflater.from(host.context).inflate(R.layout.collection_activity_item, null);
        }
        
        final GoodsArray goods = (GoodsArray) host.goods.get(position);
        
        SimpleDraweeView productImageView = (SimpleDraweeView) convertView.findViewById(R.id.img_product);
        ImageButton deleteBtn = (ImageButton) convertView.findViewById(R.id.btn_delete);
        CheckBox selectCheckBox = (CheckBox) convertView.findViewById(R.id.cbx_delete);
        
        TextView brandText = (TextView) convertView.findViewById(R.id.tv_brand);
        TextView nameText = (TextView) convertView.findViewById(R.id.tv_name);
        TextView salePriceText = (TextView) convertView.findViewById(R.id.tv_price);
        TextView orignPriceText = (TextView) convertView.findViewById(R.id.tv_orign_price);
        TextView rmbText = (TextView) convertView.findViewById(R.id.tv_rmb);
        
        ImageView unstartImage = (ImageView) convertView.findViewById(R.id.img_unstart);
        
        AcutionTimer timer = (AcutionTimer) convertView.findViewById(R.id.timer);
        
        ImageView icon = (ImageView) convertView.findViewById(R.id.img_type);
        TextView typeText = (TextView) convertView.findViewById(R.id.tv_type);
        TextView timeText = (TextView) convertView.findViewById(R.id.tv_time);
        TextView discountText = (TextView) convertView.findViewById(R.id.tv_discount);
        
        // 如果是团购
        if (goods.getFavoriteType().equals(Constant.FavoriteType.GROUP.getCode())) {
            // Types are matched by comparing the item's type string with the codes in
            // Constant.FavoriteType.
            icon.setImageResource(R.drawable.group_icon);
            typeText.setText("团购");
            
        } 
        // 秒杀
        else if (goods.getFavoriteType().equals(Constant.FavoriteType.SECOND.getCode())) {
            icon.setImageResource(R.drawable.second_icon);
            typeText.setText("秒杀");
        }
        
        // Begin, end and current times are compared as plain numbers; the Date conversions below
        // treat them as epoch milliseconds.
        timer.setCurTime(goods.getCurrentTime());
        
        // 活动开始时间 - 服务器当前时间 > 0，说明活动尚未开始
        if ((goods.getBeginTime() - goods.getCurrentTime()) > 0) {

            // Only group items get a fixed start-time text here; for flash-sale items the text is
            // written by GoodsTimeoutTextListener.
            if (goods.getFavoriteType().equals(Constant.FavoriteType.GROUP.getCode())) {
                timeText.setText(host.dateFormat.format(new Date(goods.getBeginTime())) + "开始");
            }              
            
            // Before the start, the timer counts toward the begin time. For example, begin 1000
            // and current 400 give a positive 600, so this branch runs; when begin minus current
            // is zero or less, the else branch aims the timer at the end time.
            timer.setTime(goods.getBeginTime());
            // The not-started image is shown in this branch and hidden in the other, so a recycled
            // row never keeps the previous item's state.
            unstartImage.setVisibility(View.VISIBLE);
            
        } else {

            if (goods.getFavoriteType().equals(Constant.FavoriteType.GROUP.getCode())) {
                timeText.setText(host.dateFormat.format(new Date(goods.getEndTime())) + "结束");
            }
            
            timer.setTime(goods.getEndTime());
            unstartImage.setVisibility(View.GONE);
        } 
        
        // A new text listener is set on every bind, so the countdown text follows the item now
        // shown in this row.
        timer.setTimeListener(new GoodsTimeoutTextListener(this, goods, timeText, timer));
        
        if (isNewView) {
            host.timers.add(timer);
        }
        
        // start runs only if the timer is not already running, but calibration runs on every bind,
        // including for a reused row whose timer is still active.
        if (!timer.isActive()) {
            timer.start();
        }
        timer.calibration();
        // The timeout listener is also replaced on every bind, so an expiring timer reacts to the
        // row's current item.
        timer.setTimeoutListener(new GoodsTimeoutRefreshListener(this, goods));
        
        brandText.setText(goods.getBrand());
        orignPriceText.setText(goods.getMktPrice() + "");
        nameText.setText(goods.getName());
        salePriceText.setText(goods.getPrice() + "");
        // The checkbox state is looked up by favorite id in checkedStates, where GoodsListCallback
        // stores false for every loaded item.
        selectCheckBox.setChecked((Boolean) host.checkedStates.get(goods.getFavoriteId()));
        discountText.setText(goods.getDiscount() + "折");
        
        // 原价划上删除线
        orignPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // setFlags replaces all paint flags, so anti-aliasing is set together with strike-through
        // on both labels.
        rmbText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        
        selectCheckBox.setOnClickListener(new GoodsCheckListener(this, goods, selectCheckBox));
        deleteBtn.setOnClickListener(new GoodsDeleteClickListener(this, goods));
        productImageView.setImageURI(Uri.parse(host.application.getExtraInfo() + goods.getImage()));
        convertView.setOnClickListener(new GoodsItemClickListener(this, goods));
        
        return convertView;
    }
}
