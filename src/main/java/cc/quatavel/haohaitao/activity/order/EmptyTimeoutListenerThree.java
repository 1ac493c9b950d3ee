/*
 * Timer listener whose timeout has no effect and returns false; it only stores its adapter.
 */
package cc.quatavel.haohaitao.activity.order;

import com.obsatia.mylibrary.widget.time.TimeListerer;

class EmptyTimeoutListenerThree implements TimeListerer {
	EmptyTimeoutListenerThree(OrderListAdapter owner) {
		this.owner = owner;
	}

	final OrderListAdapter owner;

	@Override
	public boolean onTimeout() {
		return false;
	}
}
