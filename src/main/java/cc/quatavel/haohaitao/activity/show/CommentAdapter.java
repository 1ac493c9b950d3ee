/*
 * Shows activity.comments as list rows. getView binds one ShowCommentArray to a new or recycled
 * row and starts its avatar request with an AvatarLoadCallback. It also attaches a
 * CommentReplyClickListener that hands that comment back to the activity. The adapter holds no
 * data of its own; CommentListCallback fills the list and calls notifyDataSetChanged.
 */
package cc.quatavel.haohaitao.activity.show;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cc.quatavel.haohaitao.R;
import cc.quatavel.haohaitao.define.ShowCommentArray;

class CommentAdapter extends BaseAdapter {
    final ShowDetailActivity activity;

    CommentAdapter(ShowDetailActivity showDetailActivity) {
        activity = showDetailActivity;
    }

    @Override
    public int getCount() {
        // The count follows the activity's list, so every change there must be followed by
        // notifyDataSetChanged before the rows redraw.
        return activity.comments.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0L;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        // A recycled row is reused as is, and an inflated show_comment_item is expected to contain
        // all four views looked up below.
        if (view == null)
            view = LayoutInflater.from(activity.context).inflate(R.layout.show_comment_item, null);
        TextView textview = (TextView) view.findViewById(R.id.tv_name);
        TextView textview1 = (TextView) view.findViewById(R.id.tv_time);
        ImageView imageview = (ImageView) view.findViewById(R.id.img_head);
        TextView textview2 = (TextView) view.findViewById(R.id.tv_content);
        ShowCommentArray showcommentarray = (ShowCommentArray)activity.comments.get(i);
        textview.setText(showcommentarray.getNickname());
        textview1.setText(showcommentarray.getPushTime());
        activity.requestPic(imageview, showcommentarray.getAvatar(), new AvatarLoadCallback(this, imageview));
        // A nonzero target user marks a reply, and the text becomes "回复" + target nickname + ":" +
        // content with only the nickname coloured. For a nickname "abc" the span runs from 2, the
        // length of "回复", to 5, which covers exactly "abc". Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        if (showcommentarray.getTargetUserId() != 0) {
            ForegroundColorSpan foregroundcolorspan = new ForegroundColorSpan(Color.BLACK);
            SpannableStringBuilder spannablestringbuilder = new SpannableStringBuilder((new StringBuilder("回复")).append(showcommentarray.getTargetNickname()).append(":").append(showcommentarray.getContent()).toString());
            spannablestringbuilder.setSpan(foregroundcolorspan, 2, 2 + showcommentarray.getTargetNickname().length(), 33);
            textview2.setText(spannablestringbuilder);
        } else {
            textview2.setText(showcommentarray.getContent());
        }
        // A fresh listener is set on every bind, so a recycled row replies to the comment it now
        // shows and not the one it showed before.
        view.setOnClickListener(new CommentReplyClickListener(this, showcommentarray));
        return view;
    }
}
