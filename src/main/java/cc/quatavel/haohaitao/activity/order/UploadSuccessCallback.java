/*
 * Handles a finished photo upload for the evaluation screen. On code "1" it records the returned
 * URL in the slot being filled, and appends a new empty add slot unless that slot was index 4. It
 * then refreshes the grid and confirms with a toast. Any other code only dismisses the progress
 * dialog.
 */
package cc.quatavel.haohaitao.activity.order;

import cc.quatavel.haohaitao.define.Upload;
import cc.quatavel.haohaitao.define.UploadEntity;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetSuccessCallback;
import com.obsatia.mylibrary.util.FileUtil;

import java.io.File;

class UploadSuccessCallback extends NetSuccessCallback {
	final OrderGoodEvaluationActivity activity;

	UploadSuccessCallback(OrderGoodEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return onUploadFinished(url, (Upload) json, status);
	}

	public boolean onUploadFinished(String url, Upload upload, AjaxStatus status) {
		activity.progressDialogDissmiss();
		if (upload.getCode().equals("1")) {
			activity.uploadEntities.get(activity.currentPhotoIndex).setImgUrl(
					upload.getUrl());
			// Index 4 is the fifth slot, so filling it adds no further slot and caps the grid at
			// five photos. Filling slot 2 appends a slot with file3.jpg.
			if (activity.currentPhotoIndex < 4) {
				final UploadEntity uploadEntity = new UploadEntity();
				uploadEntity.setFile(new File(FileUtil.getFile(
						"file" + activity.uploadEntities.size() + ".jpg",
						activity.getPackageName(),
						activity.context)));
				activity.uploadEntities.add(uploadEntity);
			}
			activity.photoAdapter.notifyDataSetChanged();
			activity.showShortToast("上传成功");
		}
		return false;
	}
}
