/*
 * Hosts the order list for one status. onCreate reads the type extra and adds the fragment for
 * that status to the container. It uses the application's display name for the type as both the
 * screen title and the back-stack entry name.
 */
package cc.quatavel.haohaitao.activity.order;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Constant.MyOrderStatus;

/**
 * 订单列表页
 *
 */
public class OrderActivity extends BaseActivity{
	
	/**
	 * onCreate always overwrites this default with the intent extra, so the caller must supply the
	 * type extra.
	 */
	private String orderType = MyOrderStatus.PAY.getCode();
	
	@Override
    public void onBackPressed() {
    	// Finishing directly skips the default back handling. That handling would first pop the
    	// fragment transaction added in onCreate and leave an empty container.
    	finish();
    }
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order);
		orderType = getIntent().getStringExtra("cc.quatavel.haohaitaoorder.type");  
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction(); 
		if ( orderType.equals(MyOrderStatus.EVALUATION.getCode())) {
			transaction.add(R.id.lv_fragment_container, new EvaluatedOrderFragment()); // 添加Fragment
		} else if(orderType.equals(MyOrderStatus.GOOD.getCode())){
			transaction.add(R.id.lv_fragment_container, new ReceivingOrderFragment());  
		}  else if(orderType.equals(MyOrderStatus.SEND.getCode())){
			transaction.add(R.id.lv_fragment_container, new ToSendOrderFragment());  
		} else {
			transaction.add(R.id.lv_fragment_container,new NewOrderFragment()); 
		}
		setTitle(application.getOrderTypeName(orderType)); 
		// The transaction is put on the back stack under the same display name used as the title.
		transaction.addToBackStack(application.getOrderTypeName(orderType));
		transaction.commit();
	}
	 
}
