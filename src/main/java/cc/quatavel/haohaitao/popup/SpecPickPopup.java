/*
 * Bottom popup for changing the spec choice of one cart item. On construction it checks the spec
 * values of the item's current product, then shows the image, name, stock and spec list. Each tap
 * on a value updates the model and the stock shown. The buy button, once the goods reports no
 * unselected spec, maps the checked value ids to a product id and posts it to
 * mobileCart!saveEditSpec.do. SpecSaveCallback then writes the reply into stores at storeIndex and
 * goodsIndex.
 */
package cc.quatavel.haohaitao.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseView;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.GoodsArray;
import cc.quatavel.haohaitao.define.SpeDelete;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obsatia.mylibrary.widget.listview.UnScrollListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * 购物车商品规格选择弹出框
 * 
 */
public class SpecPickPopup extends PopupWindow implements View.OnClickListener {
	/**
	 * Replaced by the caller's list in the constructor; SpecSaveCallback writes the saved goods
	 * into it, so the change shows in the caller's data.
	 */
	ArrayList stores = new ArrayList();
	/*
	 * 表单 变量
	 */
	private SimpleDraweeView goodsImage;
	private TextView nameView;
	private TextView repertoryView;
	private UnScrollListView specList;
	private Button buyButton;
	private ImageView closeButton;

	BaseView host;
	View contentView;
	public DecimalFormat priceFormat = new DecimalFormat("#0.00");
	GoodsArray goods;
	/**
	 * storeIndex and goodsIndex locate this goods inside stores for SpecSaveCallback.
	 */
	int storeIndex;
	int goodsIndex;
	private int screenWidth;
	SpecListAdapter specAdapter;

	/**
	 * 构造函数
	 * 
	 * @param host
	 * @param goods
	 * @param storeIndex
	 * @param goodsIndex
	 * @param stores
	 */
	public SpecPickPopup(BaseView host, GoodsArray goods, int storeIndex,
			int goodsIndex, ArrayList stores) {
		super(host.getContext());
        screenWidth = ((WindowManager) (host.getContext().getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay().getWidth(); // 获取屏幕宽度
        this.goods = goods;
        // Runs before the UI is built so that the adapter's first bind already shows the current
        // product's values as checked.
        selectProductSpecs(goods);
        this.storeIndex = storeIndex;
        this.goodsIndex = goodsIndex;
        this.host = host;

		// 获取服务
		LayoutInflater inflater = (LayoutInflater) host.getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// 设置自定义布局
		contentView = inflater.inflate(R.layout.spe_change_kind_pick, null);
		// 设置View
		setContentView(contentView);
		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.FILL_PARENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		this.stores = stores;
			
		// ui must run after contentView is inflated and goods is set, because it reads both.
		ui();
	 }
	/**
	 *  UI
	 */

	void ui(){
		specList = (UnScrollListView) contentView.findViewById(R.id.lv_spe);
		nameView = (TextView) contentView.findViewById(R.id.tv_name);
		buyButton = (Button) contentView.findViewById(R.id.btn_buy);
		goodsImage = (SimpleDraweeView) contentView.findViewById(R.id.img_product);
		repertoryView = (TextView) contentView.findViewById(R.id.tv_repertory);
		closeButton = (ImageView) contentView.findViewById(R.id.img_dialg_close);
		closeButton.setOnClickListener(new SpecCloseListener(this));
		contentView.setOnTouchListener(new SpecTouchListener(this));
		goodsImage.setImageURI(Uri.parse(host.getAppliction().getExtraInfo()+ goods.getGoodsLogo()));
		nameView.setText(goods.getName());
		// Shows the goods' overall store value until a full selection matches one product in
		// updateRepertory.
		repertoryView.setText(""+goods.getStore());
		specAdapter = new SpecListAdapter(this);
		specList.setAdapter(specAdapter);		
		buyButton.setOnClickListener(this);
	}

	
	/**
	 * 获取选中规格的产品id
	 * 
	 * @return
	 */
	private String getSelectedProductId() {
		// Builds a key such as [12,34] from the checked value id of each spec, in spec order. It
		// compares that key with each product's specs array printed by Arrays.toString with the
		// spaces removed, so [12, 34] becomes [12,34]. A spec with nothing checked adds nothing,
		// giving for example [12,], which matches no product, so the empty string is returned.
		StringBuffer sb = new StringBuffer();
		sb.append("[");
		for (int i = 0; i < goods.getSpecArray().length; i++) {
			for (int j = 0; j < goods.getSpecArray()[i].getSpecValueArray().length; j++) {
				if (goods.getSpecArray()[i].getSpecValueArray()[j].isChecked()) {
					sb.append(goods.getSpecArray()[i].getSpecValueArray()[j]
							.getSpecValueId());
					// Only the first checked value of a spec is used.
					break;
				}
			}
			if (i < goods.getSpecArray().length - 1) {
				sb.append(",");
			}
		}
		sb.append("]");
		for (int i = 0; i < goods.getProductArray().length; i++) {
			if (Arrays.toString(goods.getProductArray()[i].getSpecs())
					.replace(" ", "").equals(sb.toString())) {
				return goods.getProductArray()[i].getProductId();
			}
		}

		return "";
	}

	/**
	 * 默认选中某些规格
	 * 
	 * @param data
	 */
	private void selectProductSpecs(GoodsArray data) {

		// Finds the product whose id equals the goods' productId. For each spec j, it checks the
		// value whose id equals that product's j-th spec entry as text and unchecks the rest. If
		// no product matches, every flag stays as it came.
		for (int i = 0; i < data.getProductArray().length; i++) {

			if (data.getProductArray()[i].getProductId().equals(
					data.getProductId())) {

				for (int j = 0; j < data.getSpecArray().length; j++) {
					for (int k = 0; k < data.getSpecArray()[j]
							.getSpecValueArray().length; k++) {
						if (data
								.getSpecArray()[j]
								.getSpecValueArray()[k]
								.getSpecValueId()
								.equals(""
										+ data.getProductArray()[i]
												.getSpecs()[j])) {
							data.getSpecArray()[j].getSpecValueArray()[k]
									.setChecked(true);
						} else {
							data.getSpecArray()[j].getSpecValueArray()[k]
									.setChecked(false);
						}
					}
				}
				break;
			}
		}

	}

	/**
	 * 更新库存
	 */
	final void updateRepertory() {
		// Uses the same empty-string test that onClick applies before saving; otherwise the stock
		// shown is left unchanged.
		if (goods.hasSpeNoSelect().equals("")) {
			for (int i = 0; i < goods.getProductArray().length; i++) {
				if (goods.getProductArray()[i].getProductId().equals(
						getSelectedProductId())) {
					repertoryView.setText(goods.getProductArray()[i].getStore()
							+ "");
					return;
				}
			}

		}

	}

	/**
	 * 保存规格
	 */
	private void saveSpec() {
		// Sends the cart id, the product id for the checked specs and the current quantity;
		// SpecSaveCallback closes the progress dialog.
		Map map = host.getBasicParam();
		map.put("cartId", goods.getCartId());
		map.put("productId", getSelectedProductId());
		map.put("num", goods.getNum());
		host.progressDialogShow();
		host.ajax("mobileCart!saveEditSpec.do", map, true, SpeDelete.class,
				new SpecSaveCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_buy:
			if (goods.hasSpeNoSelect().equals("")) {
				saveSpec();
			} else {
				// Otherwise a toast shows the prompt followed by what hasSpeNoSelect returns, and
				// no request is sent.
				host.showShortToast("请选择" + goods.hasSpeNoSelect());
			}

			break;

		default:
			break;
		}

	}
	
	

}
