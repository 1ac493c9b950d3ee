/*
 * Removes one photo slot from the evaluation upload list, restores the trailing empty add slot if
 * none is left, and then refreshes the grid.
 */
package cc.quatavel.haohaitao.activity.order;

import android.view.View;

import cc.quatavel.haohaitao.define.UploadEntity;

import com.obsatia.mylibrary.util.FileUtil;

import java.io.File;

class UploadImageDeleteListener implements View.OnClickListener {
	UploadImageDeleteListener(UploadImageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	final UploadImageAdapter adapter;
	private final int position;

	@Override
	public void onClick(View v) {
		adapter.activity.uploadEntities.remove(position);
		// If the new last entry has a URL, no add slot remains. For example, with five photos,
		// deleting one leaves four and appends a slot whose file is file4.jpg.
		if (!adapter.activity.uploadEntities
				.get(adapter.activity.uploadEntities
						.size() - 1).getImgUrl().equals("")) {
			final UploadEntity uploadEntity = new UploadEntity();
			uploadEntity.setFile(new File(FileUtil.getFile(
					"file" + adapter.activity.uploadEntities.size() + ".jpg",
					adapter.activity.getPackageName(),
					adapter.activity.context)));
			adapter.activity.uploadEntities.add(uploadEntity);
		}
		adapter.activity.photoAdapter.notifyDataSetChanged();
	}
}
