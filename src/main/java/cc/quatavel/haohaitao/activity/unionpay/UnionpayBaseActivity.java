/*
 * Runs a UnionPay payment for the Pay order passed in the intent, then routes the user according
 * to the plugin's result. onCreate reads the Pay extra. It either starts the plugin at once with
 * the Pay's stored tn or, for H5 orders, posts the order number to the server and lets
 * UnionpayTnCallback start the plugin once a tn arrives. Subclasses decide how the plugin is
 * launched through startPay. When the plugin returns, onActivityResult shows a toast, picks the
 * next screen on success, reports per-depot order events and finishes. run downloads a tn and
 * posts it to mHandler, whose handleMessage starts the plugin.
 */
package cc.quatavel.haohaitao.activity.unionpay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.WebActivity;
import cc.quatavel.haohaitao.activity.buy.PaySuccessActivity;
import cc.quatavel.haohaitao.activity.spell.SpellListActivity;
import cc.quatavel.haohaitao.define.Constant;
import cc.quatavel.haohaitao.define.Pay;
import cc.quatavel.haohaitao.util.MyApplication;

import com.talrezo.sdk.dplus.Dplus;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

public abstract class UnionpayBaseActivity extends BaseActivity implements Handler.Callback, Runnable
{

	private Context mContext = null;

	private int _success = 0;
	/**
	 * 接收Handler
	 */
	private Handler mHandler = null;
	/**
	 * 进度对话框
	 */
	private ProgressDialog mProgress = null;

	// 控件
	private TextView memoText, moneyText, noText, methedText;

	// 模式
	private final String serverMode = "00";

	/**
	 * Order being paid, read from the intent in onCreate. It is package-private so
	 * UnionpayTnCallback can write the fetched tn into it. onActivityResult later reads its H5
	 * flag, spell info and depot array.
	 */
	Pay pay;

	/**
	 * 发送消息，获取tn
	 */
	private void getTN()
	{
		// The request carries the base parameters plus the order number; the server answers with a
		// Pay whose tn UnionpayTnCallback uses.
		param = getBasicParam();
		param.put("orderSn", pay.getOrderSn());

		// UnionpayTnCallback.onTnReceived dismisses this dialog; on failure the callback finishes
		// the activity instead.
		progressDialogShow();

		ajax("mobilePay!unionPay.do", param, true, Pay.class, new UnionpayTnCallback(this));
	}

	/**
	 * 开始银联支付
	 * 
	 * @param activity 发起支付的界面
	 * @param tn 交易流水号
	 * @param serverMode 服务器模式
	 */
	public abstract void startPay(Activity activity, String tn,
			String serverMode);

	/**
	 * handle返回消息
	 * 
	 * @param msg 携带tn的消息
	 */
	@Override
	public boolean handleMessage(Message msg)
	{
		String tn = "";
		Log.e("PayDemo", " " + msg.obj);
		if (mProgress.isShowing())
		{
			mProgress.dismiss();
		}
		// A null or empty body counts as a network failure and only shows a toast; run leaves the
		// body null when the download throws. Otherwise the body is used as the tn.
		if (msg.obj == null || ((String) msg.obj).length() == 0)
		{
			Toast.makeText(mContext, "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25,\u8bf7\u91cd\u8bd5!", 0).show();
		}
		else
		{
			tn = (String) msg.obj;
			/*************************************************
			 * 步骤2：通过银联工具类启动支付插件
			 ************************************************/
			startPay(this, tn, serverMode);
		}
		// Returning false lets the Handler go on to its own handleMessage after this callback.
		return false;
	}

	/*
	 * 支付控件返回字符串: "success" - 支付成功 "fail" - 支付失败 "cancel" - 取消支付
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Without a result Intent the activity stays open; every other path reaches finish at the
		// end.
		if (data == null)
		{
			return;
		}
		String msg = "";
		// The outcome is matched case-insensitively. A value other than the three handled below
		// shows no toast and goes straight to finish.
		String str = data.getExtras().getString("pay_result");
		if (str.equalsIgnoreCase("success"))
		{
			msg = "\u652f\u4ed8\u6210\u529f";
			Toast.makeText(mContext, msg, 0).show();

			// RESULT_OK tells the screen that started this one that the payment went through,
			// before the follow-up screen is opened.
			setResult(RESULT_OK, new Intent());
			// 根据支付类型跳到对应的界面
			if (pay.getH5Pay() == 0)
			{
				// Native orders (H5 flag 0) go to PaySuccessActivity, carrying the Pay with its
				// method set to UnionPay.
				Intent intent = new Intent(mContext, PaySuccessActivity.class);
				pay.setMethed(Constant.PayType.YINLIAN.getName());
				intent.putExtra("cc.quatavel.haohaitaopay", pay);
				startActivity(intent);
			}
			else
			{

				// For H5 orders, a SINGLE spell type opens the list of initiated spell orders. Any
				// other type opens the group detail page in WebActivity, built from the mobile
				// base URL and the group id.
				if (pay.getOthers().getsType()
						.equals(Constant.SpellType.SINGLE.getCode()))
				{
					Intent intent = new Intent(UnionpayBaseActivity.this,
							SpellListActivity.class);
					intent.putExtra(
							"cc.quatavel.haohaitaotype",
							Constant.SpellOrderType.INITIATE
									.getCode());
					startActivity(intent);

				}
				else
				{
					Intent intent = new Intent(UnionpayBaseActivity.this,
							WebActivity.class);
					MyApplication shareData = (MyApplication) getApplication();
					intent.putExtra("cc.quatavel.haohaitaovalue", shareData.getMobileUrl()
							+ "preferencegroup/groupdetail.html?groupId="
							+ pay.getOthers().getgId());
					startActivity(intent);
				}
			}
			// 统计各仓库的下单事件

			if (pay.getDeoptArray() != null)
			{
				// Sends one tracking event per depot entry with the user id, nickname, depot,
				// store and order price; nothing is sent when the array is null.
				for (int i = 0; i < pay.getDeoptArray().length; i++)
				{
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("user", application.getUserInfo().getId());
					map.put("userName", application.getUserInfo().getNickName());
					map.put("deopt", pay.getDeoptArray()[i].getDepotName());
					map.put("storeName", pay.getDeoptArray()[i].getStoreName());
					map.put("orderPrice", pay.getDeoptArray()[i].getOrderPrice());
					Dplus.track("\u4e0b\u5355", map);
				}
			}
		}
		else if (str.equalsIgnoreCase("fail"))
		{
			msg = "\u652f\u4ed8\u5931\u8d25";
			Toast.makeText(mContext, "\u652f\u4ed8\u5931\u8d25", 0).show();
		}
		else if (str.equalsIgnoreCase("cancel"))
		{
			msg = "\u652f\u4ed8\u53d6\u6d88";
			Toast.makeText(mContext, "\u652f\u4ed8\u53d6\u6d88", 0).show();
		}

		// finish runs after a success too, so the screen started above replaces this one.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.unionpay_main);
		setTitleVisible(View.GONE);
		mContext = this;
		mHandler = new Handler(this);
		// Every later step dereferences pay, so the intent must carry this extra.
		pay = (Pay) getIntent().getSerializableExtra("cc.quatavel.haohaitaopay");
		((Button) findViewById(R.id.btn0)).setTag(0);

		memoText = (TextView) this.findViewById(R.id.tv_meno);
		moneyText = (TextView) this.findViewById(R.id.tv_money);
		noText = (TextView) this.findViewById(R.id.tv_no);
		methedText = (TextView) this.findViewById(R.id.tv_pay_methed);

		// H5 flag 1 means the order has no tn yet, so one is requested from the server; any other
		// value uses the tn already in the Pay.
		if (pay.getH5Pay() == 1)
		{
			getTN();
		}
		else
		{
			startPay(this, pay.getTn(), serverMode);
		}
	}

	/**
	 * Reads the body at the application's tn URL byte by byte, with a connect timeout of 1000 *
	 * 120 ms = 120 s, and posts it to mHandler. On any exception recvString stays null, which
	 * handleMessage treats as a failure.
	 */
	@Override
	public void run()
	{
		URL url;
		String recvString = null;
		try
		{

			url = new URL(application.getTnUrl());
			URLConnection ucon = url.openConnection();
			ucon.setConnectTimeout(1000 * 120);
			InputStream instr = ucon.getInputStream();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int ch;
			while (true)
			{
				ch = instr.read();
				if (ch == -1)
					break;
				baos.write(ch);
			}
			// baos.toString decodes the bytes with the platform default charset.
			recvString = new String(baos.toString());
			instr.close();
			baos.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// The Handler was created in onCreate, so handleMessage runs on that thread even when run
		// executes on another one.
		Message msg = mHandler.obtainMessage();
		msg.obj = recvString;
		mHandler.sendMessage(msg);
	}
}
