/*
 * A placeholder for an empty list: it inflates one layout holding an image, a message and a
 * button, and hands those views out through getters so callers can fill and wire them; setNotice
 * sets the message directly.
 */
package cc.quatavel.haohaitao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;

/**
 * 空列表提示，列表中无数据时，显示
 */
public class EmptyNotice extends LinearLayout {
	private ImageView headImage;
	private TextView noticeText;
	private Button goButton;

	public EmptyNotice(Context context, AttributeSet attrs) {
			super(context, attrs);
			initViews(context);		
	}
	
	public EmptyNotice(Context context) {
			super(context);
			initViews(context);
        
	}
	
	/**
	 * Both constructors call this. Each call inflates the layout again and attaches it to this
	 * view, so a later call would add a second copy of the children.
	 */
	public void initViews(Context context){
		LayoutInflater.from(context).inflate(R.layout.empty_notice, this, true);
		headImage=(ImageView) findViewById(R.id.img_head);
		noticeText=(TextView) findViewById(R.id.tv_notice);
		goButton=(Button) findViewById(R.id.btn_go);
	}
	
	/**
	 * Callers set this button's label and click action themselves; nothing here wires it.
	 */
	public Button getGoButton() {
		return goButton;
	}

	public ImageView getHeadImageview() {
		return headImage;
	}

	public TextView getNoticeTextview() {
		return noticeText;
	}
	/**设置内容*/
	public void setNotice(String notice){
		noticeText.setText(notice);
	}
}
