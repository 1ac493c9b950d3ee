/*
 * Runs the shopping cart screen: it inflates the cart layout, shows goods grouped by store in an
 * expandable list, and sends every server request through the host BaseView's ajax helper.
 * storeList holds the per-store goods with their selected, enabled, edit and UI-deleted flags. The
 * adapter, listeners and callback objects all receive this view and work on that list. Selection
 * changes go through updateSelection, which posts unselected and then selected cart ids.
 * applyPriceList maps a price response onto stores in depot order, and updateTotals shows server
 * totals only for the newest selection request. Checkout needs an address, selected enabled goods
 * and no over-limit store.
 */
package cc.quatavel.haohaitao.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.BaseFragment;
import cc.quatavel.haohaitao.BaseView;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.buy.AddressChooseActivity;
import cc.quatavel.haohaitao.activity.person.AddressActivity;
import cc.quatavel.haohaitao.activity.person.LoginActivity;
import cc.quatavel.haohaitao.define.Address;
import cc.quatavel.haohaitao.define.AddressList;
import cc.quatavel.haohaitao.define.CarId;
import cc.quatavel.haohaitao.define.CarIds;
import cc.quatavel.haohaitao.define.CarList;
import cc.quatavel.haohaitao.define.CarPriceList;
import cc.quatavel.haohaitao.define.Checkout;
import cc.quatavel.haohaitao.define.GoodList;
import cc.quatavel.haohaitao.define.NumUpdate;
import cc.quatavel.haohaitao.define.PriceArray;
import cc.quatavel.haohaitao.define.StoreArray;
import cc.quatavel.haohaitao.popup.CommonDialog;

import com.google.gson.Gson;
import com.obsatia.mylibrary.widget.pullrefresh.PullToRefreshExpandableListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class CartView extends LinearLayout implements OnClickListener{
	PullToRefreshExpandableListView refreshView;
	private LinearLayout backLayout;
	private CheckBox selectAllBox;
	private TextView totalPriceView,totalTaxView;
	private Button submitButton;
	private LinearLayout deleteLayout,submitLayout;
	private Button deleteButton;
	private TextView settingText;
	private TextView titleView;
	private LinearLayout operateLayout;
	private LinearLayout bottomLayout;
	private LinearLayout addressLayout,addressEditLayout;
	private GuessListView guessList;
	private RelativeLayout emptyLayout;
	private TextView logisticsTotalView;
	/**
	 * Mode values: saveMode shows the delete bar and editMode shows the submit bar, as refreshUi
	 * switches them.
	 */
	private final int saveMode=1,editMode=2;
	
	TextView addressText;
	
	CarListAdapter adapter = new CarListAdapter(this);
	BaseView host;
	
	/**
	 * Starts in editMode, so the settings text first reads "编辑" and the submit bar is shown.
	 */
	int mode=2;
	public int status=1;
	
	public DecimalFormat priceFormat = new DecimalFormat("#0.00");
	
	ArrayList<StoreArray> storeList = new ArrayList<StoreArray>();
	
	/**
	 * Set by markDirty.
	 */
	private boolean loaded = true,dirty=false;
	
	/**
	 * Cleared by onActivityResult so that the next onResume keeps an address just picked instead
	 * of reloading the list.
	 */
	private boolean refreshOnResume = true;
	
	ExpandableListView listView;
	
	MarginLayoutParams marginParams;
	
	private Paint dividerPaint = new Paint();
	
	CarPriceList priceList;
	
	/**
	 * Timestamp key of the latest status-1 selection request; updateTotals compares it with the
	 * flag on priceList.
	 */
	private String requestFlag="";
	
	/**
	 * Null until an address is picked; while null, submit and address-edit open AddressActivity
	 * instead of checking out.
	 */
	Address selectedAddress;
	
	public CartView(Context ctx,BaseView view){
		super(ctx);
		host= view;
		LayoutInflater.from(ctx).inflate(R.layout.car_fragment, this, true);
		refreshView = (PullToRefreshExpandableListView)findViewById(R.id.plv_car);
		selectAllBox = (CheckBox)findViewById(R.id.cbx_all);
		totalPriceView = (TextView)findViewById(R.id.tv_total);
		totalTaxView = (TextView)findViewById(R.id.tv_total_tax);
		submitButton = (Button)findViewById(R.id.btn_submit);
		deleteLayout = (LinearLayout)findViewById(R.id.l_delete);
		submitLayout=(LinearLayout)findViewById(R.id.l_sumbit);
		deleteButton =(Button)findViewById(R.id.btn_car_delete);
		settingText =(TextView)findViewById(R.id.tv_setting);
		titleView =(TextView)findViewById(R.id.tv_title);
		backLayout=(LinearLayout)findViewById(R.id.l_bcak);
		operateLayout =(LinearLayout)findViewById(R.id.l_opear);
		bottomLayout = (LinearLayout)findViewById(R.id.car_bottom);
		addressText = (TextView)findViewById(R.id.tv_address);
		addressLayout = (LinearLayout)findViewById(R.id.l_address);
		addressEditLayout=(LinearLayout)findViewById(R.id.l_address_edit);
		logisticsTotalView = (TextView)findViewById(R.id.tv_total_logistics);
		guessList = (GuessListView)findViewById(R.id.glv);
		emptyLayout=(RelativeLayout)findViewById(R.id.r_empty);
		guessList.init(host);
		guessList.getEmptyHead().getHeadImageview().setImageResource(R.drawable.empty_car);
		guessList.getEmptyHead().getNoticeTextview().setText("购物车内空空如也，看看我们为您推荐的商品吧！");
		guessList.getEmptyHead().getTypeTextview().setText("猜你喜欢");
		titleView.setText("购物车");
		selectAllBox.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		addressEditLayout.setOnClickListener(this);
		listView = (ExpandableListView)refreshView.getRefreshableView();
		listView.setGroupIndicator(null);
		listView.setAdapter(adapter);
		listView.setDividerHeight(0);
		listView.setChildDivider(getResources().getDrawable(R.drawable.common_background));
		listView.setOnGroupClickListener(new GroupClickBlocker(this));
		// The first pull refresh starts only when the user has a non-empty token.
		if(!host.getAppliction().getUserInfo().getToken().equals("")){
			refreshView.doPullRefreshing(true, 500);
		}
		refreshView.setOnRefreshListener(new PullRefreshHandler(this,view));
		marginParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		marginParams.leftMargin=10;
		marginParams.rightMargin=10;
		setSettingTextVisible(View.VISIBLE);
		// mode is still its initial editMode here, so only the second branch runs at construction.
		switch(mode){
		case saveMode:
			setSettingText("保存");
			setSettingTextColro(getResources().getColor(R.color.common_style));
			break;
		case editMode:
			setSettingText("编辑");
			setSettingTextColro(getResources().getColor(R.color.black));
			break;
		}
		setSettingTextListenner(new EditToggleListener(this,view));
		loadAddress();	
	}
	
	/**
	 * 全选或者不选一个店铺的商品
	 * @param store
	 * @param b
	 */
	void selectStoreGoods(StoreArray store,boolean b){
		// Changes only the local flags; the caller must notify the adapter and send the selection
		// to the server.
		for(int i=0;i<store.getGoodsArray().length;i++){
			store.getGoodsArray()[i].setCarSelect(b);
		}
	}
	
	
	/**
	 * 改变商品数量并提交至后台
	 * @param btn
	 * @param cartId
	 * @param num
	 */
	void updateNum(CarHorizontalAddSub btn,String cartId,int num){
		// Posts the cart id and new quantity; NumUpdateCallback gets the cart id for the reply.
		Map params = host.getBasicParam();
		params.put("cartId", cartId);
		params.put("num", num);
		host.ajax("mobileCart!updateNum.do", params, true, NumUpdate.class, new NumUpdateCallback(this,cartId));
	}
	
	/**
	 * 删除一件商品
	 * @param cartId
	 */
	void deleteCartItem(String cartId){
		// Wraps the single id so single and bulk deletes share one request path.
		String[] cartIds = new String[]{cartId};
		deleteCarts(cartIds);
	}
	
	
	private void selectAllGoods(boolean b){
		// Selects or clears every item, including items that are disabled or UI-deleted.
		for(int i=0;i<storeList.size();i++){
			for(int j =0;j<((StoreArray)storeList.get(i)).getGoodsArray().length;j++){
				((StoreArray)storeList.get(i)).getGoodsArray()[j].setCarSelect(b);
			}
		}
	}
	
	
	void deleteCarts(String[] cartIds){
		Map params = host.getBasicParam();
		// Ids go to the server as a JSON array built by the application helper, and a progress
		// dialog is shown until the reply.
		params.put("cartIdJson", host.getAppliction().toIdJsonArray(cartIds));
		host.progressDialogShow();
		host.ajax("mobileCart!deleteAll.do", params, true, GoodList.class, new GoodsUpdateCallback(this));
	}
	
	private void getAddresstList(){
		Map params = host.getBasicParam();
		// Skipped when no user id is set, so a logged-out view keeps selectedAddress null.
		if(!host.getAppliction().getUserInfo().getId().equals(""))
		host.ajax("mobileMember!addressList.do", params, true, AddressList.class, new AddressCallback2(this));
	}
	
	final void getList(){
		Map params = host.getBasicParam();
		host.ajax("mobileCart!new_list.do", params, true, CarList.class, new CarListCallback(this));
	}
	
	/**
	 * 获得未选中的商品id
	 * @return
	 */
	private String[] getNoSelectArry(){
		// Walks every store and item, with no filter on enabled or UI-deleted state.
		ArrayList<String> ids = new ArrayList();
		for(int i=0;i<storeList.size();i++){
			for(int j =0;j<((StoreArray)storeList.get(i)).getGoodsArray().length;j++){
				if(!((StoreArray)storeList.get(i)).getGoodsArray()[j].isCarSelect()){
					ids.add(((StoreArray)storeList.get(i)).getGoodsArray()[j].getCartId());
				}
			}
		}
		return ids.toArray(new String[ids.size()]);
	}
	
	/**
	 * 获得选中的商品id
	 * @return
	 */
	final String[] getSelectArry(){
		// Same walk as getNoSelectArry but keeps selected items; updateSelection sends both lists.
		ArrayList<String> ids = new ArrayList();
		for(int i=0;i<storeList.size();i++){
			for(int j =0;j<((StoreArray)storeList.get(i)).getGoodsArray().length;j++){
				if(((StoreArray)storeList.get(i)).getGoodsArray()[j].isCarSelect()){
					ids.add(((StoreArray)storeList.get(i)).getGoodsArray()[j].getCartId());
				}
			}
		}
		return ids.toArray(new String[ids.size()]);
	}
	
	/**
	 * 组装结算请求时所需的对象
	 * @return
	 */
	final CarIds[] getSubmit(){
		// Builds one CarIds per store that has at least one item that is selected, enabled and not
		// UI-deleted. For example, stores A, B and C with only B empty give [A, C], so the array
		// can be shorter than storeList and keeps its order.
		ArrayList<CarIds> carIdsList = new ArrayList();
		for(int i=0;i<storeList.size();i++){
			CarIds ids = new CarIds();
			ids.setStoreId(((StoreArray)storeList.get(i)).getStoreId());
			ids.setDepotId(((StoreArray)storeList.get(i)).getDepotId());
			// Region is set only after an address is chosen; otherwise it stays unset.
			if(selectedAddress!=null)
			ids.setRegionId(String.valueOf(selectedAddress.getCityId()));
			boolean hasData = false;
			ArrayList<CarId> idList = new ArrayList();
			for(int j =0;j<((StoreArray)storeList.get(i)).getGoodsArray().length;j++){
				if(((StoreArray)storeList.get(i)).getGoodsArray()[j].isCarSelect()&&((StoreArray)storeList.get(i)).getGoodsArray()[j].isCarEnable()&&!((StoreArray)storeList.get(i)).getGoodsArray()[j].isUIdelete()){
					hasData=true;
					CarId id = new CarId();
					// The cart id string is parsed as an int, so a non-numeric id throws
					// NumberFormatException.
					id.setId(Integer.parseInt(((StoreArray)storeList.get(i)).getGoodsArray()[j].getCartId()));
					idList.add(id);
				}
			}
			if(hasData){
				CarId[] idArr = new CarId[idList.size()];
				idList.toArray(idArr);
				ids.setCartIdJson(idArr);
				carIdsList.add(ids);
			}	
		}
		CarIds[] idsArr = new CarIds[carIdsList.size()];
		carIdsList.toArray(idsArr);
		return idsArr;
	}
	
	private void getisNullAddresstList(){
		Map params = host.getBasicParam();
		// Same request as getAddresstList but answered by AddressCallback instead of
		// AddressCallback2.
		if(!host.getAppliction().getUserInfo().getId().equals(""))
		host.ajax("mobileMember!addressList.do", params, true, AddressList.class, new AddressCallback(this));
	}
	
	final void refreshUi(){
		
		switch(mode){
		case(saveMode):
			setSettingText("保存");
			deleteLayout.setVisibility(View.VISIBLE);
			submitLayout.setVisibility(View.GONE);
			setSettingTextColro(getResources().getColor(R.color.common_style));
			break;
		case editMode:
			setSettingText("编辑");
			deleteLayout.setVisibility(View.GONE);
			submitLayout.setVisibility(View.VISIBLE);
			setSettingTextColro(getResources().getColor(R.color.black));
			break;
		}
		// The list position is saved before notifyDataSetChanged and restored after it, so a
		// refresh keeps the scroll position.
		int lastPosition = listView.getSelectedItemPosition();
		selectAllBox.setChecked(isAllStoresSelected());
		adapter.notifyDataSetChanged();
		listView.setSelection(lastPosition);
		// updateSelection runs after the UI update, so every refreshUi also sends selection and
		// price requests.
		updateEmptyState();
		updateSelection();
	}
	
	private void updateEmptyState(){
		// INVISIBLE keeps the settings text's space in the title bar, and resetEditMode drops any
		// edit state left from deleting the last item.
		if(allGoodsDeleted()){
			operateLayout.setVisibility(View.GONE);
			addressLayout.setVisibility(View.GONE);
			resetEditMode();
			setSettingTextVisible(View.INVISIBLE);
			emptyLayout.setVisibility(View.VISIBLE);
			refreshView.setVisibility(View.GONE);
		}
		else{
			operateLayout.setVisibility(View.VISIBLE);
			addressLayout.setVisibility(View.VISIBLE);
			setSettingTextVisible(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
			refreshView.setVisibility(View.VISIBLE);
		}
	}
	
	final void resetEditMode(){
		// Clears both the page-wide mode and each store's own edit flag.
		mode = editMode;
		for(int i=0;i<storeList.size();i++){
			((StoreArray)storeList.get(i)).setEdit(false);
		}
	}
	
	/**
	 * An empty list, or a list where every item is UI-deleted, counts as empty.
	 */
	private boolean allGoodsDeleted(){
		if(storeList.size()!=0){
			for(int i=0;i<storeList.size();i++){
				for(int j=0;j<((StoreArray)storeList.get(i)).getGoodsArray().length;j++){
					if(!((StoreArray)storeList.get(i)).getGoodsArray()[j].isUIdelete()){
						return false;
					}
				}
			}
			return true;
		}else {
			return true;
		}
		
	}
	
	final boolean isEditing(){
		// saveMode always counts as editing; otherwise editing means at least one store has its
		// own edit flag set.
		if(mode!=saveMode){
			for(int i=0;i<storeList.size();i++){
				if(((StoreArray)storeList.get(i)).isEdit()){
					return true;
				}
			}
			return false;
		}else {
			return true;
		}
	}
	
	private boolean isAllStoresSelected(){
		// Reads the store-level flag, and an empty list gives true, so the select-all click
		// handles size 0 first.
		for(int i=0;i<storeList.size();i++){
			if(!((StoreArray)storeList.get(i)).isCarSelect()){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * True for any selected item, even a disabled one; hasSelectableGoods also needs the item to
	 * be enabled.
	 */
	private boolean hasSelectedGoods(){
		for(int i=0;i<storeList.size();i++){
			for(int j=0;j<((StoreArray)storeList.get(i)).getGoodsArray().length;j++){
				if(((StoreArray)storeList.get(i)).getGoodsArray()[j].isCarSelect()){
					return true;
				}
			}
		}
		return false;
	}
	
	
	private boolean hasSelectableGoods(){
		for(int i=0;i<storeList.size();i++){
			for(int j=0;j<((StoreArray)storeList.get(i)).getGoodsArray().length;j++){
				if(((StoreArray)storeList.get(i)).getGoodsArray()[j].isCarSelect()&&((StoreArray)storeList.get(i)).getGoodsArray()[j].isCarEnable()){
					return true;
				}
			}
		}
		return false;
	}
	
	
	
	/**
	 * 更新商品价格与运费记价
	 */
	final String updateTotals(){
		// The local total adds shipping from each store with a selection, that store's whole tax
		// when tax minus exemption is above 0, and num times realPrice over selected enabled
		// items. Example: shipping 10, tax 5 with exemption 0, goods 2 × 30 gives 75, returned as
		// "75.00"; tax 40 with exemption 50 adds no tax.
		int count = 0 ;
		double shippingPrice =0,goodsPrice =0,goodsTax=0;
		for(int i=0;i<storeList.size();i++){
			if(((StoreArray)storeList.get(i)).hasCarSelect()){
				shippingPrice+=((StoreArray)storeList.get(i)).getPriceArray().getRealShippingPrice();
				if(((StoreArray)storeList.get(i)).getPriceArray().getRealSumGoodsTax()-((StoreArray)storeList.get(i)).getPriceArray().getRealTaxExemption()>0){
					goodsTax+=((StoreArray)storeList.get(i)).getPriceArray().getRealSumGoodsTax();
				}
			}
			for(int j=0;j<((StoreArray)storeList.get(i)).getGoodsArray().length;j++){
				if(((StoreArray)storeList.get(i)).getGoodsArray()[j].isCarSelect()&&((StoreArray)storeList.get(i)).getGoodsArray()[j].isCarEnable()){
					goodsPrice+=((StoreArray)storeList.get(i)).getGoodsArray()[j].getNum()*((StoreArray)storeList.get(i)).getGoodsArray()[j].getRealPrice();
					count++;
				}
			}
		}
		double finalPrice = shippingPrice+goodsTax+goodsPrice;
		// The labels show server totals, not finalPrice; with no priceList they show zeros.
		if(priceList==null){
			totalTaxView.setText(getResources().getString(R.string.rmb)+"0.00");
			totalPriceView.setText("0.00");
			logisticsTotalView.setText(getResources().getString(R.string.rmb)+"0.00");
		}else{
			// 只显示最近一次选中请求返回的价格
			if(requestFlag.equals(priceList.getFlag())){
				totalTaxView.setText(getResources().getString(R.string.rmb)+priceList.getTotalGoodsTax());
				totalPriceView.setText(priceList.getTotalOrderPrice());
				logisticsTotalView.setText(getResources().getString(R.string.rmb)+priceList.getTotalShippingPrice());
			}
		}
		if(count!=0){
			String text = "立即结算("+count+")";
			SpannableString spanStr = new SpannableString(text);
			TextAppearanceSpan span = new TextAppearanceSpan(host.getContext(),R.style.car_sumbit);
			// Index 4 is just after the four-character label, so the style covers "(n)"; for count
			// 3 the text "立即结算(3)" has length 7 and the span runs 4 to 7.
			spanStr.setSpan(span, 4, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			submitButton.setText(spanStr);
		}else {
			submitButton.setText("立即结算");
		}
		int cursorOverIndex = findOverLimitStore();
		// Submit is disabled while any store's PriceArray reports isLimit 1.
		if(cursorOverIndex!=-1){
			submitButton.setEnabled(false);
		}else{
			submitButton.setEnabled(true);
		}
		return priceFormat.format(finalPrice);
	}
	
	
	private void checkout(){
		Gson gson = new Gson();
		Map params = host.getBasicParam();
		// The per-depot array from getSubmit is sent as Gson JSON under depotJson.
		params.put("depotJson", gson.toJson(getSubmit()));
		host.progressDialogShow();
		host.ajax("mobileCart!new_checkout.do", params, true, Checkout.class, new CheckoutCallback(this));
	}
	
	
	public void onResume(){
		System.out.println("onResume");
		// A missing user id opens LoginActivity and empties the list so no earlier user's cart
		// stays on screen.
		if(host.getAppliction().getUserInfo().getId().equals("")){
			Intent intent = new Intent(host.getContext(),LoginActivity.class);
			intent.putExtra("cc.quatavel.haohaitaojump.home","");
			host.getContext().startActivity(intent);
			if(storeList.size()!=0){
				storeList.clear();
				adapter.notifyDataSetChanged();
			}
		}
		if(!host.getAppliction().getUserInfo().getId().equals("")){
			resetEditMode();
			refreshView.doPullRefreshing(true, 500);
			submitButton.setText("立即结算");
			selectAllBox.setChecked(false);
			// refreshOnResume is false only after onActivityResult, so an address picked there is
			// not replaced, and it is set back to true for the next resume.
			if(refreshOnResume){
				loadAddress();
			}
			refreshOnResume = true;
			guessList.refresh();
		}
		// Runs whether or not a user is logged in.
		host.getAppliction().setChanged(false);
	}
	
	public void onActivityResult(int pos,int res, Intent intent){
		// Cleared for any result, even a cancel, so the next onResume skips loadAddress.
		refreshOnResume = false;
		if(res==Activity.RESULT_OK)	
		switch(pos){
		case 1:
			selectedAddress = (Address) intent.getSerializableExtra("cc.quatavel.haohaitaoaddress");
			addressText.setText(selectedAddress.getProvinceName()+" "+selectedAddress.getCityName()+" "+selectedAddress.getRegionName());
			break;
		case 5:
			selectedAddress = (Address) intent.getSerializableExtra("cc.quatavel.haohaitaoaddress");
			addressText.setText(selectedAddress.getProvinceName()+" "+selectedAddress.getCityName()+" "+selectedAddress.getRegionName());
			break;
		case 6:
			selectedAddress = (Address) intent.getSerializableExtra("cc.quatavel.haohaitaoaddress");
			addressText.setText(selectedAddress.getProvinceName()+" "+selectedAddress.getCityName()+" "+selectedAddress.getRegionName());
			break;
		}
	}
	
	/**
	 * 按仓库顺序把返回的价格分配给各店铺
	 */
	public void applyPriceList(CarPriceList list,CarIds[] cartArr){
		// cartArr is the getSubmit array, so it lists only stores with submittable items, in
		// storeList order, and list.getPriceArray() is read at the same indexes. Each store first
		// gets an empty PriceArray. It takes the next price only if its depot equals the entry at
		// cursor: stores [A,B,C] with cartArr [A,C] give A price 0, B empty, C price 1.
		int cursor = 0;
		for(int i=0;i<storeList.size();i++){
			((StoreArray)storeList.get(i)).setPriceArray(new PriceArray());
			// Only cartArr[cursor] is compared, so a store that doesn't match keeps the empty
			// PriceArray and the cursor stays where it was.
			for(int j=cursor;j<cartArr.length;j++){
				if(((StoreArray)storeList.get(i)).getDepotId().equals(cartArr[cursor].getDepotId())){
					cursor++;
					if(((StoreArray)storeList.get(i)).hasCarSelect()){
						((StoreArray)storeList.get(i)).setPriceArray(list.getPriceArray()[cursor-1]);
						((StoreArray)storeList.get(i)).getPriceArray().setGoodNetPrice(((StoreArray)storeList.get(i)).getRealCountGoodPrice());
					}
					break;
				}
			}
		}
		
	}
	
	public void updateSelectedStatus(String[] arr,int status){
		String requestKey = "";
		CarIds[] submitCarIds=getSubmit();
		Calendar calendar = Calendar.getInstance();
		// The key is the current time in milliseconds; only status 1 makes it the latest flag, so
		// unselect requests never change which reply updateTotals shows.
		requestKey = String.valueOf(calendar.getTimeInMillis());
		if(status==1){
			requestFlag = requestKey;
		}
		// An empty selected list needs no request: prices are cleared locally and the totals fall
		// back to zeros. An empty unselected list does nothing.
		if(arr.length==0&&status==1){
			for(int i=0;i<storeList.size();i++){
				((StoreArray)storeList.get(i)).setPriceArray(new PriceArray());
			}
			priceList=null;
			adapter.notifyDataSetChanged();
			updateTotals();
		}else{
			if(arr.length!=0){
			Map params = host.getBasicParam();
			params.put("cartIdJson", host.getAppliction().toIdJsonArray(arr));
			params.put("selectedStatus", status);
			params.put("shippingId", 1);
			// depotJson is added only for the selected batch while something is selected, so the
			// server can price each depot.
			if(hasSelectedGoods()&&status==1){
				params.put("depotJson", new Gson().toJson(submitCarIds));
			}
			// The request runs with false as its third argument, unlike the other calls, and the
			// callback gets the status, key and the submit array built before the request.
			host.ajax("mobileCart!updateSelectedStatusAll.do", params,false, CarPriceList.class, new PriceListCallback(this,status,requestKey,submitCarIds));
			}
		}
	}
	
	public void reloadAfterLogin(){
		// Uses the token here, as the constructor does, while onResume checks the user id.
		if(!host.getAppliction().getUserInfo().getToken().equals("")){
			resetEditMode();
			refreshView.doPullRefreshing(true, 500);
			loadAddress();
			submitButton.setText("立即结算");
			selectAllBox.setChecked(false);
			host.getAppliction().setChanged(false);
		}
	}
	
	public void loadAddress(){
		getAddresstList();
	}
	
	
	public void onNumChanged(){
		Map params = new HashMap();
		// Tells the host through uiUpdate that the cart quantity changed, then refreshes the app
		// badge count.
		params.put("cc.quatavel.haohaitaotype", "cc.quatavel.haohaitaocar.num.update");
		host.uiUpdate(params);
		host.getAppliction().getBadgeView().refreshCount();
	}
	
	public void markDirty(){
		dirty=true;
	}
	
	
	/**
	 * Ends both pull directions so the refresh indicator stops whichever way the refresh started.
	 */
	public void finishRefresh(){
		refreshView.onPullDownRefreshComplete();
		refreshView.onPullUpRefreshComplete();
	}
	
	/**
	 * Returns the index of the first store whose PriceArray has isLimit 1, or -1.
	 */
	public int findOverLimitStore(){
		for(int i=0;i<storeList.size();i++){
			if(((StoreArray)storeList.get(i)).getPriceArray().getIsLimit()==1){
				return i;
			}
		}
		return -1;
	}

	
	public synchronized void updateSelection(){
		// Unselected ids are sent first with status 0, then selected ids with status 1, which
		// becomes the latest priced request.
		updateSelectedStatus(getNoSelectArry(), 0);
		updateSelectedStatus(getSelectArry(), 1);
	}
	
	public void reselect(){
		updateSelection();
	}
	
	public void reloadCart(){
		resetEditMode();
		refreshView.doPullRefreshing(true, 500);
		submitButton.setText("立即结算");
		selectAllBox.setChecked(false);
		host.getAppliction().setChanged(false);
	}
	
	
	@Override
	public void onClick(View v) {
		Intent intent;
		switch(v.getId()){
		case R.id.btn_submit:
			// Checks run in order: address, any selected item, any selected enabled item,
			// over-limit store; only when all pass does checkout run.
			if(selectedAddress==null){
				intent = new Intent(host.getContext(),AddressActivity.class);
				if(host instanceof BaseFragment){
						((BaseFragment)host).startActivityForResult(intent, 5);
				}else{
						((BaseActivity)host).startActivityForResult(intent, 5);
				}
			}else{
				if(!hasSelectedGoods()){
					host.showShortToast("请选择商品");
				}else{
					if(!hasSelectableGoods()){
						host.showShortToast("所选商品无法结算!");
					}else{
						int indexOverLimit = findOverLimitStore();
						if(indexOverLimit!=-1){
							host.showShortToast("有订单超额，请修改后结算！");
							listView.requestFocusFromTouch();
							// Selects the last child of the over-limit store's group so the list
							// scrolls to that store.
							listView.setSelectedChild(indexOverLimit, ((StoreArray)storeList.get(indexOverLimit)).getGoodsArray().length-1, true);
						}else{
							checkout();
						}
					}
				}
			}
			break;
		case R.id.l_bcak:
			((Activity)host).finish();
			break;
		case R.id.l_address_edit:
			if(selectedAddress==null){
				intent = new Intent(host.getContext(),AddressActivity.class);
				if(host instanceof BaseFragment){
						((BaseFragment)host).startActivityForResult(intent, 5);
				}else{
						((BaseActivity)host).startActivityForResult(intent, 5);
				}
			}else{
				intent = new Intent(host.getContext(),AddressChooseActivity.class);
				// Always true in this branch, since null was handled above.
				if(selectedAddress!=null){
					intent.putExtra("cc.quatavel.haohaitaoaddress.id", selectedAddress.getAddressId());
				}
				if(host instanceof BaseFragment){
						((BaseFragment)host).startActivityForResult(intent, 1);
				}else{
						((BaseActivity)host).startActivityForResult(intent, 1);
				}
				
			}
			break;
		case R.id.cbx_all:
			if(storeList.size()==0){
				selectAllBox.setChecked(false);
			}else{
				// If every store is selected this clears all items; otherwise it selects all
				// items.
				boolean select = !isAllStoresSelected();
				selectAllGoods(select);
				adapter.notifyDataSetChanged();
				updateSelection();
			}
			break;
		case R.id.btn_car_delete:
			if(hasSelectedGoods()){
				final CommonDialog dialog = new CommonDialog();
				dialog.showCommonDialog(host.getContext());
				dialog.setTitle("是否删除商品?");
				// The delete runs only when the dialog's confirm callback fires; the dialog is
				// passed in with this view.
				dialog.setConfirmCallback(new DeleteSelectedCallback(this,dialog));
				dialog.showDialog();
			}else{
				host.showShortToast("请选择要删除的商品");
			}
			break;
		}
	}
	

	
	public void setBackVisible(int vis){
		backLayout.setVisibility(vis);
	}
	
	public void setButtomVisible(int vis){
		bottomLayout.setVisibility(vis);
	}
	
	public void setSettingText(String str){
		settingText.setText(str);
	}
	
	public void setSettingTextColro(int color){
		settingText.setTextColor(color);
	}
	
	public void setSettingTextListenner(OnClickListener l){
		settingText.setOnClickListener(l);
	}
	
	public void setSettingTextVisible(int vis){
		settingText.setVisibility(vis);
	}
	
}
