/*
 * Handles a successful level-list response on LevelActivity. It stores the list, copies the user's
 * level name and points into the application's user info and shows them. Then it rebuilds
 * levelLayout with one level_item view per level, showing the name, the required points, a
 * checkbox and the image. It also sizes the seek bar across the level columns and sets its
 * progress and the points still needed.
 */
package cc.quatavel.haohaitao.activity.person;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.LevelList;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.util.AQUtility;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsatia.mylibrary.net.NetSuccessCallback;

class LevelListCallback extends NetSuccessCallback {
	final LevelActivity activity;

	LevelListCallback(LevelActivity activity) {
		this.activity = activity;
	}

	public boolean onLevelLoaded(String url, LevelList json, AjaxStatus status) {
		activity.progressDialogDissmiss();
		activity.levelList = json;
		activity.application.getUserInfo().setLeverName(json.getMyLvName());
		activity.application.getUserInfo().setLeverPoint(json.getMyPoint()+"");
		activity.levelText.setText(activity.application.getUserInfo().getLeverName());
		activity.sourceText.setText(activity.application.getUserInfo().getLeverPoint());
		activity.levelLayout.removeAllViews();
		// With no levels the layout stays empty and the seek bar keeps its previous size and
		// progress.
		if (json.getLvArray().length != 0) {
			// Stretch the bar over the gaps between the level columns
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.levelSeekBar.getLayoutParams();
			// Width is one fifth of displayWidth plus 5 dp, times the number of gaps. For example,
			// displayWidth 1080, 5 dp = 15 px and four levels give 1095 / 5 * 3 = 657.
			layoutParams.width = (int)((((1.0 * (activity.displayWidth + AQUtility.dip2pixel(activity.context, 5)) / (5 * 1.0))) * (json.getLvArray().length - 1)));
			activity.levelSeekBar.setLayoutParams(layoutParams);
			for (int i = 0; i < activity.levelList.getLvArray().length; i++) {
				View view = LayoutInflater.from(activity.context).inflate(R.layout.level_item, null);
				SimpleDraweeView image = (SimpleDraweeView) view.findViewById(R.id.img_level);
				TextView levelText = (TextView) view.findViewById(R.id.tv_level);
				CheckBox levelCBox = (CheckBox) view.findViewById(R.id.cbx_level);
				TextView sourceText = (TextView) view.findViewById(R.id.tv_source);
				levelText.setText(json.getLvArray()[i].getName());
				sourceText.setText(json.getLvArray()[i].getPoint() + "");
				// Reaching a level's points exactly also ticks it.
				if (json.getMyPoint() >= json.getLvArray()[i].getPoint()) {
					levelCBox.setChecked(true);
				} else {
					levelCBox.setChecked(false);
				}
				// The user's points lie between this level and the next one
				if (i < activity.levelList.getLvArray().length - 1 && activity.levelList.getLvArray().length > 1 && activity.levelList.getLvArray()[i].getPoint() <= activity.levelList.getMyPoint()
						&& activity.levelList.getLvArray()[i+1].getPoint() > activity.levelList.getMyPoint()) {
					// Progress is i/(n-1) plus the share of the current step divided by n, as a
					// percent truncated to int. For example, points 0, 100, 300 and 600 with 200
					// owned give i = 1, and 1/3 + 100/(200*4) = 0.458, so progress is 45 with 100
					// points to the next level. At or above the top level no i matches, so neither
					// value is set.
					int progress = (int) ((i * 1.0 / (activity.levelList.getLvArray().length - 1) + (activity.levelList
							.getMyPoint()
							- activity.levelList.getLvArray()[i].getPoint()) * 1.0
							/ ((activity.levelList.getLvArray()[i+1].getPoint()
									- activity.levelList.getLvArray()[i].getPoint()) * 1.0 * activity.levelList
									.getLvArray().length)) * 100.0);
					activity.levelSeekBar.setProgress(progress);
					activity.nextLevelText.setText((activity.levelList.getLvArray()[i+1].getPoint()
							- activity.levelList.getMyPoint()) + "");
				}
				// The image URI is the application's extra info string followed by the level's img
				// path.
				image.setImageURI(Uri.parse(activity.application.getExtraInfo()
						+ json.getLvArray()[i].getImg()));
				// Each column is (displayWidth - 20 dp) / 5 wide; for example, 1080 with 20 dp =
				// 60 px gives 204 px.
				view.setLayoutParams(new RelativeLayout.LayoutParams(
						(int) (activity.displayWidth - AQUtility.dip2pixel(activity.context, 20)) / 5,
						RelativeLayout.LayoutParams.WRAP_CONTENT));
				activity.levelLayout.addView(view);
			}
			return false;
		}
		return false;
	}

	@Override
	public boolean success(String url, Object json, AjaxStatus status) {
		return onLevelLoaded(url, (LevelList) json, status);
	}

}
