package cc.quatavel.haohaitao.popup;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cc.quatavel.haohaitao.BaseView;
import cc.quatavel.haohaitao.WebActivity;

/**
 * Opens url in WebActivity under extra key "cc.quatavel.haohaitaovalue"; the receiver must read the
 * same key. The url is fixed when the listener is built.
 */
class WebLinkClickListener implements OnClickListener {
	private final String url;
	private final BaseView host;
	final ActivityImageDialog owner;
	
	WebLinkClickListener(ActivityImageDialog owner,BaseView host, String url) {
		this.owner=owner;
		this.host=host;
		this.url=url;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(host.getContext(), WebActivity.class);		
		intent.putExtra("cc.quatavel.haohaitaovalue", url);
		host.getContext().startActivity(intent);
	}
}
