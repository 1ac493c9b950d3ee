/*
 * Delete click for one point row; the point id is read from pointList at click time, using the
 * position captured when the row was bound.
 */
package cc.quatavel.haohaitao.activity.person;

import android.view.View;

class SourceDeleteClickListener implements View.OnClickListener {
	final SourceListAdapter adapter;
	private final int position;

	SourceDeleteClickListener(SourceListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.deletePoint(adapter.activity.pointList.get(position).getPointId());
	}
}
