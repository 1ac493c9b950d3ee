/*
 * Static steps of a flow layout built on Android's Gravity.apply. splitIntoLines packs FlowItems
 * into FlowLines. positionLines gives each item its running main-axis start and each line its
 * cross-axis offset. alignLines shares leftover cross space among the lines, places each line by
 * gravity, then calls distributeWeights to spread leftover main space over that line's items.
 * positionLines must run before alignLines, because alignLines reads the line offsets and
 * distributeWeights reads the item baselines that positionLines sets.
 */
package cc.quatavel.haohaitao.widget;

import android.graphics.Rect;
import android.view.Gravity;

import java.util.List;

public class LayoutHelper {
    /**
     * These match the EXACTLY and AT_MOST modes of View.MeasureSpec; UNSPECIFIED is 0.
     */
    public static final int EXACTLY = 1073741824;
    public static final int AT_MOST = -2147483648;
    public static final int UNSPECIFIED = 0;

    /**
     * An item's own weight wins when it is non-negative; otherwise the config's default weight
     * applies.
     */
    private static float getItemWeight(FlowItem item, LayoutConfig config) {
        return item.isWeighted()?item.getWeight():config.getWeight();
    }

    /**
     * AT_MOST caps result at size (300 with a limit of 200 gives 200), EXACTLY returns size, and
     * UNSPECIFIED or any other mode returns result unchanged.
     */
    public static int resolveSizeMode(int mode, int size, int result) {
        switch(mode) {
            case AT_MOST:
                result = Math.min(result, size);
                break;
            case EXACTLY:
                result = size;
            case UNSPECIFIED:
        }

        return result;
    }

    /**
     * Turns gravity into physical terms for this config. With orientation 1 and the
     * relative-direction bit (8388608, Gravity.RELATIVE_LAYOUT_DIRECTION) clear, the horizontal
     * and vertical parts trade places.
     */
    public static int resolveGravity(int gravity, LayoutConfig config) {
        // Example: LEFT|CENTER_VERTICAL (19) becomes TOP|CENTER_HORIZONTAL (49).
        if(config.getOrientation() == 1 && (8388608 & gravity) == 0) {
            int horizontal = 7 & gravity;
            int vertical = 112 & gravity;
            // swap the horizontal and vertical gravity bits
            gravity = horizontal << 4 | vertical >> 4;
        }

        // With cross orientation 1 and the relative bit set, left (3) becomes right (5) and right
        // becomes left. The result keeps only these horizontal bits, and resolveItemGravity later
        // fills in the vertical part.
        if(config.getCrossOrientation() == 1 && (gravity & 8388608) != 0) {
            int mirrored = 0;
            if((gravity & 3) == 3) {
                mirrored |= 5;
            }

            if((gravity & 5) == 5) {
                mirrored |= 3;
            }

            gravity = mirrored;
        }

        return gravity;
    }

    /**
     * Spreads leftover main-axis space in a line by weight, then places each item in its slot by
     * its gravity. remaining is the line total minus where the last item ends, which is its start
     * from positionLines plus its size and margins.
     */
    public static void distributeWeights(FlowLine line, LayoutConfig config) {
        List items = line.getItems();
        int count = items.size();
        if(count > 0) {
            float totalWeight = 0.0F;

            for(int index = 0; index < count; ++index) {
                totalWeight += getItemWeight((FlowItem)items.get(index), config);
            }

            FlowItem lastItem = (FlowItem)items.get(count - 1);
            int totalSize = line.getTotalSize();
            int lastSize = lastItem.getMainSize() + lastItem.getMainMargin();
            // Example: a line total of 120 whose last item starts at 40 and is 60 long leaves 20.
            int remaining = totalSize - (lastSize + lastItem.getBaseline());
            int position = 0;

            int index;
            int extra;
            int mainSize;
            for(index = 0; index < count; ++index) {
                FlowItem item = (FlowItem)items.get(index);
                float weight = getItemWeight(item, config);
                int gravity = resolveItemGravity(item, config);
                // When all weights are 0 the space is split evenly by integer division, so 20 over
                // 3 items gives 6 each; otherwise weights 1 and 3 take 5 and 15.
                if(totalWeight == 0.0F) {
                    extra = remaining / count;
                } else {
                    extra = Math.round((float)remaining * weight / totalWeight);
                }

                mainSize = item.getMainSize() + item.getMainMargin();
                int crossSize = item.getCrossSize() + item.getCrossMargin();
                // The slot runs from position across the item's size plus its extra and spans the
                // line's full cross size; Gravity.apply places the item's current size inside it.
                Rect container = new Rect();
                container.top = 0;
                container.left = position;
                container.right = mainSize + extra + position;
                container.bottom = line.getMaxCrossSize();
                Rect outRect = new Rect();
                Gravity.apply(gravity, mainSize, crossSize, container, outRect);
                // baseline already holds the item's start, so adding outRect.left adds the extras
                // of earlier items plus this item's gravity shift.
                item.setBaseline(outRect.left + item.getBaseline());
                item.setCrossOffset(outRect.top);
                // Sizes are read back from outRect so a fill gravity can stretch the item to its
                // slot; margins are subtracted again.
                item.setMainSize(outRect.width() - item.getMainMargin());
                item.setCrossSize(outRect.height() - item.getCrossMargin());
                // Only the extra is added, because each item's own start is already held in its
                // baseline.
                position += extra;
            }

        }
    }

    public static void positionLines(List lines) {
        int lineCount = lines.size();
        int offset = 0;

        for(int lineIndex = 0; lineIndex < lineCount; ++lineIndex) {
            FlowLine line = (FlowLine)lines.get(lineIndex);
            line.setOffset(offset);
            offset += line.getMaxCrossSize();
            List items = line.getItems();
            int count = items.size();
            int position = 0;

            for(int index = 0; index < count; ++index) {
                FlowItem item = (FlowItem)items.get(index);
                item.setBaseline(position);
                int mainSize = item.getMainSize();
                position += item.getMainMargin() + mainSize;
            }
        }

    }

    /**
     * Shares the cross-axis space left after the last line equally among the lines, places each
     * line within width right by the config's own gravity, then distributes weights within it.
     */
    public static void alignLines(List lines, int right, int height, LayoutConfig config) {
        int count = lines.size();
        if(count > 0) {
            FlowLine lastLine = (FlowLine)lines.get(count - 1);
            int lastCross = lastLine.getMaxCrossSize();
            // Example: a height of 200 with the last line at offset 100 and 40 tall leaves 60;
            // lines that run past the height give 0 rather than a negative share.
            int remaining = height - (lastLine.getOffset() + lastCross);
            if(remaining < 0) {
                remaining = 0;
            }

            int top = 0;

            for(int index = 0; index < count; ++index) {
                FlowLine line = (FlowLine)lines.get(index);
                // A null item means only the config gravity applies.
                int gravity = resolveItemGravity((FlowItem)null, config);
                // Integer division happens before Math.round, so 60 over 3 lines gives 20 and 50
                // over 3 gives 16.
                int extra = Math.round(1 * remaining / count);
                int totalSize = line.getTotalSize();
                int crossSize = line.getMaxCrossSize();
                Rect container = new Rect();
                container.top = top;
                container.left = 0;
                container.right = right;
                // Each line's box starts after the extras handed out so far and is its cross size
                // plus one extra tall.
                container.bottom = top + crossSize + extra;
                Rect outRect = new Rect();
                Gravity.apply(gravity, totalSize, crossSize, container, outRect);
                // top advances only by the extra, because the line's own offset from positionLines
                // is added to outRect.top below.
                top += extra;
                line.setPadding(line.getPadding() + outRect.left);
                line.setOffset(line.getOffset() + outRect.top);
                // Total and cross sizes are taken from outRect so a fill gravity can stretch the
                // line to its box before weights are distributed.
                line.setTotalSize(outRect.width());
                line.setCrossSize(outRect.height());
                distributeWeights(line, config);
            }
        }

    }

    /**
     * Starts with one empty line and opens a new one when an item is expanded or, with wrapping
     * on, does not fit. With orientation 1 and cross orientation 1, new lines go to the front of
     * lines. With orientation 0 and cross orientation 1, items go to the front of their line,
     * reversing their order.
     */
    public static void splitIntoLines(List items, List lines, LayoutConfig config) {
        FlowLine line = new FlowLine(config);
        lines.add(line);
        int count = items.size();

        for(int index = 0; index < count; ++index) {
            FlowItem item = (FlowItem)items.get(index);
            // && binds tighter than ||, so an expanded item starts a new line whether or not
            // wrapping is on.
            boolean newLine = item.isExpanded() || config.isWrap() && !line.fitsItem(item);
            if(newLine) {
                line = new FlowLine(config);
                if(config.getOrientation() == 1 && config.getCrossOrientation() == 1) {
                    lines.add(0, line);
                } else {
                    lines.add(line);
                }
            }

            if(config.getOrientation() == 0 && config.getCrossOrientation() == 1) {
                line.addItemAt(0, item);
            } else {
                line.addItem(item);
            }
        }

    }

    /**
     * Uses the item's flags when set, else the config gravity, and resolves it. Any missing
     * horizontal or vertical part is then filled from the resolved config gravity, and finally
     * from LEFT (3) and TOP (48). Example: config gravity 0 and item flags CENTER_HORIZONTAL (1)
     * give 1; the vertical part is still missing after the default, so TOP is added, giving 49.
     */
    private static int resolveItemGravity(FlowItem item, LayoutConfig config) {
        int gravity = config.getGravity();
        if(item != null && item.hasFlags()) {
            gravity = item.getFlags();
        }

        int resolved = resolveGravity(gravity, config);
        int defaultGravity = resolveGravity(config.getGravity(), config);
        if((resolved & 7) == 0) {
            resolved |= defaultGravity & 7;
        }

        if((resolved & 112) == 0) {
            resolved |= defaultGravity & 112;
        }

        if((resolved & 7) == 0) {
            resolved |= 3;
        }

        if((resolved & 112) == 0) {
            resolved |= 48;
        }

        return resolved;
    }
}
