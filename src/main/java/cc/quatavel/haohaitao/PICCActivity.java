/*
 * Image splash screen. It reads a RollingAdv from the intent and, if the object has at least one
 * permanent entry, shows the first entry's image in a Fresco SimpleDraweeView, prefixing the path
 * with the application's extra info. It then starts SplashThread. onBackPressed is empty, so back
 * presses are ignored.
 */
package cc.quatavel.haohaitao;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import cc.quatavel.haohaitao.define.RollingAdv;

import com.facebook.drawee.view.SimpleDraweeView;

public class PICCActivity extends BaseActivity {

	private SimpleDraweeView adImageView;
	RollingAdv rollingAdv = null;
	
	@Override
	public void onBackPressed() {
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.picc);

		// 隐藏标题
		setTitleVisible(View.GONE);

		rollingAdv = (RollingAdv)this.getIntent().getSerializableExtra("cc.quatavel.haohaitaovalue");
		
		adImageView = (SimpleDraweeView)findViewById(R.id.img_ad);
		
		if(rollingAdv!=null&&rollingAdv.getAdvPermanentArray().length>=1){
			adImageView.setImageURI(Uri.parse(application.getExtraInfo()+rollingAdv.getAdvPermanentArray()[0].getImage()));
		}
		
		new SplashThread(this).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		hideFlow();
	}
}
