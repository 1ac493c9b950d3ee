/*
 * Sets the message button icon of the HomeWebFragment from the message list response. It shows the
 * flagged icon when no message flag is stored or the newest message is later than that flag, and
 * the plain icon when the list is empty. Failures leave the icon unchanged.
 */
package cc.quatavel.haohaitao.activity.home;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.Notice;

import com.androidquery.callback.AjaxStatus;
import com.obsatia.mylibrary.net.NetCallback;

import java.text.ParseException;

class MessageNetCallback implements NetCallback {
		final HomeWebFragment fragment;
		MessageNetCallback(HomeWebFragment homeWebFragment) {
		fragment=homeWebFragment;
		}
		@Override
		public boolean failure(String url, Object obj, AjaxStatus status) {
			Notice n = (Notice) obj;
			return handleMessageFailure(url, n, status);
		}

		@Override
		public boolean success(String url, Object obj, AjaxStatus status) {
			Notice n = (Notice) obj;
			return handleMessages(url, n, status);
		}
		
		public boolean handleMessages(String url, Notice n, AjaxStatus status) {
			if(n.getMessageArray().length>=1){
				// Only the first entry's create time is compared, so the list is taken as newest
				// first.
				String time = n.getMessageArray()[0].getCreateTime();
				if(fragment.application.getUserInfo().getMessageFlag().equals("")){
					fragment.messageButton.setImageResource(R.drawable.home_message_flag);
				}
				try {
					// Both times are parsed with the fragment's dateFormat, and the flagged icon
					// appears only when the message time is strictly later. A parse failure is
					// printed and leaves the icon as set just above.
					if(fragment.dateFormat.parse(time).compareTo(fragment.dateFormat.parse(fragment.application.getUserInfo().getMessageFlag()))==1){
						fragment.messageButton.setImageResource(R.drawable.home_message_flag);
					}else{
						fragment.messageButton.setImageResource(R.drawable.home_message);
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			if(n.getMessageArray().length==0){
				fragment.messageButton.setImageResource(R.drawable.home_message);
			}
			return false;
		}
		
		public boolean handleMessageFailure(String url, Notice n, AjaxStatus status) {
			return false;
		}
	}
