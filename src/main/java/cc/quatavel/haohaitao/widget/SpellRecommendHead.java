/*
 * Header view that inflates its own layout and exposes its image, two texts and top container,
 * with setters for the notice and type texts.
 */
package cc.quatavel.haohaitao.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;

public class SpellRecommendHead extends LinearLayout {

    private ImageView headImage;
    private TextView noticeText;
    private TextView typeText;
    private RelativeLayout topLayout;

    public SpellRecommendHead(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Inflates into this view with attachToRoot true and caches the four children; calling it
     * again would add another copy of the layout.
     */
    public void initViews(Context context){
        LayoutInflater.from(context).inflate(R.layout.spell_recommend_head, this, true);
        headImage=(ImageView) findViewById(R.id.img_head);
        noticeText=(TextView) findViewById(R.id.tv_notice);
        typeText=(TextView) findViewById(R.id.tv_type);
        topLayout=(RelativeLayout) findViewById(R.id.l_top);
    }

    /**
     * The getters return the cached views, so callers can change those views directly.
     */
    public ImageView getHeadImageview(){
        return headImage;
    }
    public RelativeLayout getLTop(){
        return topLayout;
    }
    public TextView getNoticeTextview(){
        return noticeText;
    }
    public TextView getTypeTextview(){
        return typeText;
    }

    /**
     * Both setters need initViews to have run first, which the constructor does.
     */
    public void setNotice(String desc) {
        noticeText.setText(desc);
    }

    public void setType(String name) {
        typeText.setText(name);
    }
}
