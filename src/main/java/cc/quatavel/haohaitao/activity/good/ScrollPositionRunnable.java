/*
 * Asks the goods detail activity, reached through the parent listener, for a new logistics price
 * only when the position changed. A move from 2 to 2 does nothing, while 2 to 3 triggers a
 * request.
 */
package cc.quatavel.haohaitao.activity.good;

class ScrollPositionRunnable implements Runnable {

	private final int fromIndex;

	private final int toIndex;

	final ScrollPositionChangeListener parent;

	@Override
	public void run() {
		if (fromIndex != toIndex) {
			parent.activity.requestLogisticsPrice();
		}
	}

	ScrollPositionRunnable(final ScrollPositionChangeListener parent, final int fromIndex, final int toIndex) {
		this.parent = parent;
		this.fromIndex = fromIndex;
		this.toIndex = toIndex;
	}
}
