/*
 * Rewinds the scan activity's beep player to the start each time playback finishes, so the next
 * start() plays the sound from the beginning.
 */
package cc.quatavel.haohaitao.activity.home;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

class BeepCompletionListener implements OnCompletionListener {
	final MipcaActivityCapture activity;

	BeepCompletionListener(MipcaActivityCapture activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		player.seekTo(0);
	}
}
