/*
 * A row or column of FlowItems in the flow layout, keeping a running main-axis total and the
 * largest cross size as items are added. offset and padding hold the line's position.
 * positionLines and alignLines put the cross-axis position in offset, and alignLines puts the
 * main-axis shift in padding. getMainSize and getCrossOffset map these two values to x and y.
 */
package cc.quatavel.haohaitao.widget;

import java.util.ArrayList;
import java.util.List;

public class FlowLine {
    private final List<FlowItem> items = new ArrayList();
    private final LayoutConfig config;
    private int offset;
    private int padding;
    private int totalSize;
    private int maxCrossSize;

    public FlowLine(LayoutConfig config) {
        this.config = config;
        this.setOffset(0);
        this.setPadding(0);
    }

    public int getOffset() {
        return this.offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Each item adds its main size plus margins to the total, while the cross size keeps the
     * largest size plus margins; items 30 and 45 tall give 45.
     */
    public void addItemAt(int index, FlowItem item) {
        this.items.add(index, item);
        this.totalSize += item.getMainSize() + item.getMainMargin();
        this.maxCrossSize = Math.max(this.maxCrossSize, item.getCrossSize() + item.getCrossMargin());
    }

    public void addItem(FlowItem item) {
        this.addItemAt(this.items.size(), item);
    }

    public int getMaxCrossSize() {
        return this.maxCrossSize;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    /**
     * Uses the config's leading margin as the line's capacity: a total of 90 plus a 20-wide item
     * fits a limit of 110 but not a limit of 100.
     */
    public boolean fitsItem(FlowItem item) {
        return this.totalSize + item.getMainSize() + item.getMainMargin() <= this.config.getLeadingMargin();
    }

    public int getTotalSize() {
        return this.totalSize;
    }

    /**
     * Replaces the running maximum; alignLines calls it after placing the line by gravity.
     */
    public void setCrossSize(int crossSize) {
        this.maxCrossSize = crossSize;
    }

    public int getPadding() {
        return this.padding;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public List<FlowItem> getItems() {
        return this.items;
    }

    /**
     * Returns the line's x position: padding when orientation is 0, offset otherwise.
     */
    public int getMainSize() {
        return this.config.getOrientation() == 0? this.getPadding():this.getOffset();
    }

    /**
     * Returns the line's y position: offset when orientation is 0, padding otherwise.
     */
    public int getCrossOffset() {
        return this.config.getOrientation() == 0? this.getOffset():this.getPadding();
    }
}
