/*
 * Shows the member's level. onCreate adds a level-rules button to the title bar, binds the level,
 * next-level and source texts, a SeekBar that only displays progress, and a layout. It then calls
 * loadLevel, which posts to myMemberLv.do, and LevelListCallback receives the LevelList result.
 * levelList is never assigned in this class.
 */
package cc.quatavel.haohaitao.activity.person;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cc.quatavel.haohaitao.BaseActivity;
import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.LevelList;

public class LevelActivity extends BaseActivity {

	TextView sourceText;
	TextView levelText;
	TextView nextLevelText;
	SeekBar levelSeekBar;
	LinearLayout levelLayout;
	LevelList levelList;
	/**
	 * Only the basic parameters are sent. The progress dialog is shown before the request.
	 */
	private void loadLevel()
	{
		param = getBasicParam();
		progressDialogShow();
		ajax("mobileMember!myMemberLv.do", param, true,LevelList.class, new LevelListCallback(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level);
		setTitle("我的等级");
		setSettingTextVisible(View.VISIBLE);
		setSettingText("等级说明");
		setSettingTextSize(TypedValue.COMPLEX_UNIT_DIP,15.0F);
		// The title-bar text button opens the level rules through LevelRuleClickListener.
		setSettingTextListenner(new LevelRuleClickListener(this));	
		levelText=(TextView) findViewById(R.id.tv_level);
		nextLevelText=(TextView) findViewById(R.id.tv_next);
		sourceText=(TextView) findViewById(R.id.tv_source);
		levelSeekBar=(SeekBar) findViewById(R.id.sb);
		levelLayout=(LinearLayout) findViewById(R.id.l_level);
		// Disabled so the user cannot drag it; it only displays progress.
		levelSeekBar.setEnabled(false);
		// Called last in onCreate, after every view field is bound.
		loadLevel();
		
	}
}
