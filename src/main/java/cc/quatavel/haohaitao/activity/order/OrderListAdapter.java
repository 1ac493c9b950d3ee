/*
 * Binds each order in the fragment's list into a row: store, amount, shipping and tariff fees, one
 * sub-row per item with its labels, and the action buttons the order's status allows. Buttons get
 * fresh listener objects that capture the row's order and call back into the fragment. Two
 * countdown timers per row run on time elapsed since load: a 30-minute payment window for new
 * orders and a 24-hour cool-down on the ship reminder. Each bind hides the buttons and rebuilds
 * the goods rows before applying the current order.
 */
package cc.quatavel.haohaitao.activity.order;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant.OrderStatus;
import cc.quatavel.haohaitao.define.Constant.ReturnOrderStatus;
import cc.quatavel.haohaitao.define.OrderArray;

import com.androidquery.util.AQUtility;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsatia.mylibrary.util.VersionAdapterUtil;
import com.obsatia.mylibrary.widget.labelayout.LabelLayout;
import com.obsatia.mylibrary.widget.time.AcutionTimer;

class OrderListAdapter extends BaseAdapter {

    /**
     * Holds the order list, the elapsed-seconds counter, the selected tab's status and the shared
     * timer list; listeners reach the fragment through this field.
     */
    final OrderListFragment owner;

    OrderListAdapter(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        // Counts the fragment's list directly, so the adapter has to be notified after each change
        // to orders.
        return owner.orders.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are read from owner.orders by position; this adapter hands out no item objects or
        // ids.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row keeps its old buttons, timers and goods rows, which is why the steps
        // below reset them.
        if (convertView == null) {
            view = owner.inflater.inflate(R.layout.order_all_item, null);
        }

        final OrderArray item = owner.orders.get(position);

        // An unpaid order whose 30-minute window has run out is switched to CANCEL in memory
        // before anything is drawn. Elapsed time is nowTime plus the seconds counted since load,
        // minus creation time. For example, nowTime − createTime = 1,200,000 ms with
        // elapsedSeconds 600 gives 1,800,000 ms, exactly 30 minutes, so the order is cancelled.
        if (item.getStatus().equals(ReturnOrderStatus.NEW.getCode())) {
            long time = item.getNowTime() + owner.elapsedSeconds * 1000 - item.getCreateTimeInLong();
            if (time >= 30 * 60L * 1000L) {
                item.setStatus(ReturnOrderStatus.CANCEL.getCode());
            }
        }

        Button logistics = (Button) view.findViewById(R.id.btn_logistics);
        Button delete = (Button) view.findViewById(R.id.btn_delete);
        Button pay = (Button) view.findViewById(R.id.btn_pay);
        Button send = (Button) view.findViewById(R.id.btn_send);
        Button goods = (Button) view.findViewById(R.id.btn_goods);
        Button evaluation = (Button) view.findViewById(R.id.btn_evaluation);
        Button spellProgress = (Button) view.findViewById(R.id.btn_spell_progress);
        Button cancel = (Button) view.findViewById(R.id.btn_cancel);
        TextView storeName = (TextView) view.findViewById(R.id.tv_store);
        TextView price = (TextView) view.findViewById(R.id.tv_price);
        TextView status = (TextView) view.findViewById(R.id.tv_order_status);
        TextView logisticsfare = (TextView) view.findViewById(R.id.tv_order_logistics);
        TextView customsfare = (TextView) view.findViewById(R.id.tv_order_tax);
        LinearLayout goodsLayout = (LinearLayout) view.findViewById(R.id.l_order);
        LinearLayout storeNameLayout = (LinearLayout) view.findViewById(R.id.r_store);
        CheckBox orderSelect = (CheckBox) view.findViewById(R.id.cbx_store);
        AcutionTimer timer = (AcutionTimer) view.findViewById(R.id.timer);
        AcutionTimer timer2 = (AcutionTimer) view.findViewById(R.id.timer2);
        timer2.setTag(position);

        // Only a freshly inflated row adds its two timers to the fragment's list, so each timer
        // object is listed once however often its row is recycled.
        if (convertView == null) {
            owner.timers.add(timer);
            owner.timers.add(timer2);
        }

        // Selection checkboxes appear only on the unpaid-orders tab.
        if (owner.orderStatus.equals(OrderStatus.NEW.getCode())) {
            orderSelect.setVisibility(View.VISIBLE);
            // This reads the enabled flag left by the previous bind of this row view, because
            // setEnabled for the current order runs below; a new view uses the layout's default.
            if (orderSelect.isEnabled()) {
                orderSelect.setVisibility(View.VISIBLE);
            } else {
                orderSelect.setVisibility(View.INVISIBLE);
            }

            if (item.isSelect()) {
                orderSelect.setChecked(true);
            } else {
                orderSelect.setChecked(false);
            }

            // The enabled state comes from the order's own check against the elapsed seconds.
            orderSelect.setEnabled(item.isPayEnable(owner.elapsedSeconds));
        } else {
            orderSelect.setVisibility(View.GONE);
        }

        // The amount text passes through storeName only to be copied into price; storeName is then
        // overwritten with the depot name.
        storeName.setText(item.getOrderAmount());
        price.setText(storeName.getText().toString());
        storeName.setText(item.getDepotName());

        logisticsfare.setText(item.getShipAmount(owner.context));
        customsfare.setText(item.getTariffAmount(owner.context));

        // Anything an earlier order may have left is cleared here; the status blocks below turn on
        // only the buttons that fit this order.
        goodsLayout.removeAllViews();
        delete.setVisibility(View.GONE);
        evaluation.setVisibility(View.GONE);
        goods.setVisibility(View.GONE);
        logistics.setVisibility(View.GONE);
        pay.setVisibility(View.GONE);
        send.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
        spellProgress.setVisibility(View.GONE);

        // The texts are reset on each bind because the same buttons are also handed to the
        // countdown listeners.
        cancel.setText("取消订单");
        pay.setText("立即付款");
        for (int j = 0; j < item.getGoodsArray().length; j++) {
            LinearLayout mLayout = (LinearLayout) owner.inflater.inflate(R.layout.order_good_item, null);
            SimpleDraweeView productImage = (SimpleDraweeView) mLayout.findViewById(R.id.img_product);
            TextView productName = (TextView) mLayout.findViewById(R.id.tv_name);
            ImageView orderType = (ImageView) mLayout.findViewById(R.id.img_order_type);
            TextView count = (TextView) mLayout.findViewById(R.id.tv_num);
            TextView goodPrice = (TextView) mLayout.findViewById(R.id.tv_good_price);
            TextView spe = (TextView) mLayout.findViewById(R.id.tv_spe);
            TextView orignPrice = (TextView) mLayout.findViewById(R.id.tv_orgin_price);
            TextView rmb = (TextView) mLayout.findViewById(R.id.tv_rmb);
            RelativeLayout orignLayout = (RelativeLayout) mLayout.findViewById(R.id.r_orign_price);
            LabelLayout labelLayout = (LabelLayout) mLayout.findViewById(R.id.ll_label);

            productName.setText(item.getGoodsArray()[j].getName());
            productImage.setImageURI(Uri.parse(owner.application.getExtraInfo() + item.getGoodsArray()[j].getImage()));
            orignPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            rmb.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // A market price of exactly "0.00" hides the struck-through original-price row; any
            // other string, including "0", shows it.
            if (item.getGoodsArray()[j].getMktPrice().equals("0.00")) {
                orignLayout.setVisibility(View.GONE);
            } else {
                orignLayout.setVisibility(View.VISIBLE);
            }

            count.setText(item.getGoodsArray()[j].getNum() + " ");
            goodPrice.setText(item.getGoodsArray()[j].getPrice() + "");
            spe.setText(item.getGoodsArray()[j].getAddonStr());
            orignPrice.setText(item.getGoodsArray()[j].getMktPrice());

            labelLayout.removeAllViews();

            // Labels are added only when the array is non-null and non-empty, and the label row
            // then gets a height of 35 dp; otherwise it keeps its layout height.
            if (item.getGoodsArray()[j].getLabel() != null && item.getGoodsArray()[j].getLabel().length != 0) {

                for (int k = 0; k < item.getGoodsArray()[j].getLabel().length; k++) {
                    View item_view;
                    item_view = LayoutInflater.from(owner.context).inflate(R.layout.good_label_item, null);
                    TextView name = (TextView) item_view.findViewById(R.id.tv_value);
                    name.setText(item.getGoodsArray()[j].getLabel()[k].getName());
                    labelLayout.addView(item_view, owner.margin_params);
                }
                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) labelLayout.getLayoutParams();
                p.height = AQUtility.dip2pixel(owner.context, 35);
                labelLayout.setLayoutParams(p);

            }
            productImage.setImageURI(Uri.parse(owner.application.getExtraInfo() + item.getGoodsArray()[j].getImage()));
            goodsLayout.addView(mLayout);

            // A 5 dp white spacer goes between goods but not after the last one, so three goods
            // get two spacers.
            if (j < item.getGoodsArray().length - 1) {
                View split = new View(owner.context);
                split.setLayoutParams(new ViewGroup.LayoutParams(owner.displayWidth, AQUtility.dip2pixel(owner.context, 5)));
                split.setBackgroundColor(owner.getResources().getColor(R.color.white));
                goodsLayout.addView(split);
            }

        }

        // New listeners are attached on each bind so they capture this row's order and not the one
        // the recycled view last showed.
        delete.setOnClickListener(new DeleteOrderClickListener(this, item));
        cancel.setOnClickListener(new CancelOrderClickListener(this));
        pay.setOnClickListener(new PayClickListener(this, item));
        orderSelect.setOnClickListener(new SelectOrderClickListener(this, item, orderSelect));
        logistics.setOnClickListener(new ViewLogisticsClickListener(this, item));
        evaluation.setOnClickListener(new EvaluateClickListener(this, item));
        goods.setOnClickListener(new ConfirmReceiptClickListener(this, item));
        send.setOnClickListener(new OrderActionClickListener(this, item));
        goodsLayout.setOnClickListener(new OrderDetailClickListener(this, item));
        storeNameLayout.setOnClickListener(new StoreClickListener(this, item));
        spellProgress.setOnClickListener(new GroupClickListener(this, item));
        // Each status check runs on its own. A matching block shows its buttons and sets the
        // status text. A status that matches none leaves every button hidden and the status text
        // as the recycled view had it.
        if (item.getStatus().equals(ReturnOrderStatus.NEW.getCode())) {
            cancel.setVisibility(View.VISIBLE); // 取消订单
            pay.setVisibility(View.VISIBLE); // 立即支付
            status.setText(owner.getResources().getString(R.string.aftersale_pay));
        }
        if (item.getStatus().equals(ReturnOrderStatus.TOSEND.getCode())) {
            send.setVisibility(View.VISIBLE); // 提醒发货
            status.setText(owner.getResources().getString(R.string.aftersale_send));
            cancel.setVisibility(View.VISIBLE);
        }
        if (item.getStatus().equals(ReturnOrderStatus.TORECEIVE.getCode())) {
            goods.setVisibility(View.VISIBLE); // 确认收货
            logistics.setVisibility(View.VISIBLE); // 查看物流
            status.setText(owner.getResources().getString(R.string.aftersale_receive));
        }
        if (item.getStatus().equals(ReturnOrderStatus.TOEVALUATION.getCode())) {
            evaluation.setVisibility(View.VISIBLE); // 我要评价
            logistics.setVisibility(View.VISIBLE); // 查看物流
            status.setText(owner.getResources().getString(R.string.aftersale_finish));
        }
        if (item.getStatus().equals(ReturnOrderStatus.FINISHED.getCode())) {
            delete.setVisibility(View.VISIBLE); // 删除
            logistics.setVisibility(View.VISIBLE); // 查看物流
            status.setText(owner.getResources().getString(R.string.aftersale_finish));
        }
        if (item.getStatus().equals(ReturnOrderStatus.CANCEL.getCode())) {
            delete.setVisibility(View.VISIBLE);
            status.setText(owner.getResources().getString(R.string.aftersale_close));
        }
        if (item.getStatus().equals(ReturnOrderStatus.REFUND.getCode())) {
            status.setText("已退款");
            delete.setVisibility(View.VISIBLE);
        }
        if (item.getStatus().equals(ReturnOrderStatus.REFUNDAPPLY.getCode())) {
            status.setText("申请退款");
        }
        if (item.getStatus().equals(ReturnOrderStatus.SPELLPAY.getCode())) {
            status.setText("已支付,待成团");
            spellProgress.setVisibility(View.VISIBLE);
        }

        // For an unpaid order the payment timer gets what is left of the 30-minute window, so
        // 1,200,000 ms elapsed leaves 600,000 ms. Orders already past the window became CANCEL
        // above, so the value here is positive.
        if (item.getStatus().equals(ReturnOrderStatus.NEW.getCode())) {
            long time = item.getNowTime() + owner.elapsedSeconds * 1000 - item.getCreateTimeInLong();
            timer.setTime(30 * 60L * 1000L - time);
            timer.setCurTime(0);
            // The row starts in the closed look, with pay and cancel hidden and delete shown,
            // overriding the NEW block above; these views are handed to the two timer listeners.
            pay.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            status.setText(owner.getResources().getString(R.string.aftersale_close));
            delete.setVisibility(View.VISIBLE);
            if (owner.orderStatus.equals(OrderStatus.NEW.getCode())) {
                orderSelect.setVisibility(View.INVISIBLE);
            }
            timer.setTimeListener(new UnpaidCountdownListener(this, item, pay, status, delete, cancel, orderSelect, timer));
            timer.setTimeoutListener(new CloseOrderTimeoutListener(this, pay, cancel, status, delete, orderSelect));
            // A timer already running in a recycled row is not started again; calibration runs in
            // both cases after the new time is set.
            if (!timer.isActive()) {
                timer.start();
            }
            timer.calibration();
        } else {
            // Rows not in NEW still replace the timer listeners, so a recycled timer no longer
            // holds listeners bound to an earlier row's views and order.
            timer.setTimeListener(new EmptyTimeoutListener(this));
            timer.setTimeoutListener(new EmptyTimeoutListenerTwo(this));
        }

        // Ship reminders have a 24-hour cool-down measured from remindTime. The button is first
        // reset to its enabled black style, and then the timer counts the rest of the window.
        // Right after RemindSendCallback sets remindTime to nowTime plus elapsed, the remainder is
        // the full 86,400,000 ms; 3,600,000 ms later it is 82,800,000.
        if (item.getStatus().equals(ReturnOrderStatus.TOSEND.getCode())) {
            send.setEnabled(true);
            send.setText("提醒发货");
            VersionAdapterUtil.setBackground(owner.application.getResources().getDrawable(R.drawable.common_edit_conner_black), send);
            send.setTextColor(owner.application.getResources().getColor(R.color.black));
            long time = item.getNowTime() + owner.elapsedSeconds * 1000 - item.getRemindTime();
            timer2.setTime(24 * 60 * 60L * 1000L - time);
            timer2.setCurTime(0);
            timer2.setTimeListener(new RemindShipCountdownListener(this, item, send, timer2));
            timer2.setTimeoutListener(new RemindShipResetListener(this, send));
            if (!timer2.isActive()) {
                timer2.start();
            }
            timer2.calibration();
        } else {
            // Rows not in TOSEND likewise replace the reminder timer's listeners.
            timer2.setTimeListener(new EmptyTimeoutListenerThree(this));
            timer2.setTimeoutListener(new EmptyTimeoutListenerFour(this));
        }

        return view;
    }
}
