package cc.quatavel.haohaitao.activity.order;

import java.util.TimerTask;

/**Counts the seconds elapsed for the order list.*/

class OrderTimerTask extends	TimerTask {
	final OrderListFragment fragment;

	OrderTimerTask(OrderListFragment fragment) {
		this.fragment	= fragment;
	}
	@Override
	public void run() {
		// Runs on the Timer's background thread, not the UI thread.
		fragment.elapsedSeconds++;
	}
}
