/*
 * Lays out children in lines that wrap when the room along them runs out. onMeasure measures each
 * visible child and wraps it in a FlowItem with its size and margins. LayoutHelper then splits the
 * items into FlowLine objects, positions the lines and aligns them to the resolved size. Each
 * child is then measured again at exactly its final extent. onLayout only reads the lines the last
 * onMeasure left in the field, so it must follow a measure pass.
 */
package cc.quatavel.haohaitao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局：子控件按行排列，一行放不下时换行（如规格弹窗的规格值按钮）。
 * Lines and places come from LayoutHelper. The config's leading/trailing margin hold the room
 * along/across the lines, and its leading/trailing padding the measure modes.
 */
public class FlowLayout extends ViewGroup {

	private final LayoutConfig config = new LayoutConfig();
	private final List<FlowLine> lines = new ArrayList<FlowLine>();

	public FlowLayout(Context context) {
		super(context);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** LinearLayout.HORIZONTAL (0) 或 VERTICAL (1) */
	public void setOrientation(int orientation) {
		config.setOrientation(orientation);
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int paddingWidth = getPaddingLeft() + getPaddingRight();
		int paddingHeight = getPaddingTop() + getPaddingBottom();
		List<FlowItem> items = new ArrayList<FlowItem>();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// GONE children get no item, so they take no room and onLayout never places them.
			if (child.getVisibility() == GONE) {
				continue;
			}
			// The cast holds because checkLayoutParams rejects other params, and
			// generateLayoutParams wraps them in FlowLayoutParams.
			FlowLayoutParams lp = (FlowLayoutParams) child.getLayoutParams();
			child.measure(getChildMeasureSpec(widthMeasureSpec, paddingWidth, lp.width),
					getChildMeasureSpec(heightMeasureSpec, paddingHeight, lp.height));
			FlowItem item = new FlowItem(config, child);
			item.setMainExtent(child.getMeasuredWidth());
			item.setCrossExtent(child.getMeasuredHeight());
			item.setPadding(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin);
			items.add(item);
		}
		// For example, a width spec of AT_MOST 1080 with 40 px of horizontal padding gives 1040 of
		// room along the lines and AT_MOST as its mode.
		config.setStartMargin(MeasureSpec.getSize(widthMeasureSpec) - paddingWidth);
		config.setEndMargin(MeasureSpec.getSize(heightMeasureSpec) - paddingHeight);
		config.setStartPadding(MeasureSpec.getMode(widthMeasureSpec));
		config.setEndPadding(MeasureSpec.getMode(heightMeasureSpec));
		// Without a limit along the lines everything stays on one line.
		config.setWrap(config.getLeadingPadding() != LayoutHelper.UNSPECIFIED);

		// Cleared first because onMeasure can run more than once before a layout; otherwise old
		// lines would be placed again.
		lines.clear();
		LayoutHelper.splitIntoLines(items, lines, config);
		LayoutHelper.positionLines(lines);
		// The widest line gives the content size along the lines.
		int contentMain = 0;
		for (FlowLine line : lines) {
			contentMain = Math.max(contentMain, line.getTotalSize());
		}
		// The cross size is where the last line starts plus its tallest item, e.g. offset 120 and
		// 40 give 160.
		FlowLine lastLine = lines.get(lines.size() - 1);
		int contentCross = lastLine.getOffset() + lastLine.getMaxCrossSize();
		LayoutHelper.alignLines(lines,
				LayoutHelper.resolveSizeMode(config.getLeadingPadding(), config.getLeadingMargin(), contentMain),
				LayoutHelper.resolveSizeMode(config.getTrailingPadding(), config.getTrailingMargin(), contentCross),
				config);
		// Each child is measured again with EXACTLY specs at the extents left after alignment, so
		// its measured size matches the box onLayout gives it.
		for (FlowLine line : lines) {
			for (FlowItem item : line.getItems()) {
				item.getView().measure(MeasureSpec.makeMeasureSpec(item.getMainExtent(), MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(item.getCrossExtent(), MeasureSpec.EXACTLY));
			}
		}
		// Main and cross swap between width and height by orientation; e.g. horizontal content of
		// 600 by 160 with padding 40 and 20 asks for 640 by 180, which resolveSize then limits by
		// the spec.
		boolean horizontal = config.getOrientation() == 0;
		setMeasuredDimension(resolveSize(paddingWidth + (horizontal ? contentMain : contentCross), widthMeasureSpec),
				resolveSize(paddingHeight + (horizontal ? contentCross : contentMain), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (FlowLine line : lines) {
			for (FlowItem item : line.getItems()) {
				View child = item.getView();
				FlowLayoutParams lp = (FlowLayoutParams) child.getLayoutParams();
				int left = getPaddingLeft() + line.getMainSize() + item.getLeading() + lp.leftMargin;
				int top = getPaddingTop() + line.getCrossOffset() + item.getTrailing() + lp.topMargin;
				child.layout(left, top, left + item.getMainExtent(), top + item.getCrossExtent());
			}
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof FlowLayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new FlowLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new FlowLayoutParams(p.width, p.height);
	}
}
