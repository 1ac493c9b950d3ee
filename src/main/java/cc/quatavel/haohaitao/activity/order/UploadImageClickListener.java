package cc.quatavel.haohaitao.activity.order;

import android.content.Intent;
import android.view.View;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.activity.good.ImageViewActivity;

import java.util.ArrayList;

class UploadImageClickListener implements View.OnClickListener {
	UploadImageClickListener(UploadImageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	final UploadImageAdapter adapter;
	private final int position;

	@Override
	public void onClick(View v) {
		// A slot with an uploaded photo opens the image viewer; the add slot, the last one while
		// fewer than five photos are in, has no URL yet and opens the photo picker.
		if (!adapter.activity.uploadEntities.get(position).getImgUrl().equals("")) {// 图片查看
			ArrayList<String> urlList = new ArrayList<String>();
			// The URL list leaves out the add slot, so position indexes it directly.
			for (int i = 0; i < adapter.activity.uploadEntities
					.size(); i++) {
				if (!adapter.activity.uploadEntities.get(i).getImgUrl().equals(""))
					urlList.add(adapter.activity.uploadEntities.get(i)
							.getImgUrl());
			}
			Intent intent = new Intent(adapter.activity.context,
					ImageViewActivity.class);
			intent.putExtra("intent.urls", urlList);
			intent.putExtra("intent.index", position);
			adapter.activity.startActivity(intent);
		} else {// 图片上传
			// Recorded so the upload callback knows which entry gets the returned URL.
			adapter.activity.currentPhotoIndex = position;
			adapter.activity.photoDialog.initDialog(adapter.activity);
			adapter.activity.photoDialog.setTitle("选择图片");
			adapter.activity.photoDialog
					.setTitleColor(adapter.activity
							.getResources().getColor(
									R.color.common_style));
			adapter.activity.photoDialog
					.setDivierColor(adapter.activity
							.getResources().getColor(
									R.color.common_style));

			adapter.activity.photoDialog.showDialog();
		}
	}
}
