/*
 * One child view's place in the flow layout. It stores physical width, height and four paddings,
 * and maps them to main-axis and cross-axis values by the LayoutConfig's orientation (0 means
 * width is the main axis, otherwise height). LayoutHelper fills baseline with the item's main-axis
 * position and crossOffset with its cross-axis position. getLeading and getTrailing turn those two
 * positions back into x and y.
 */
package cc.quatavel.haohaitao.widget;

import android.view.View;

public class FlowItem {
    private int leftPadding;
    private int topPadding;
    private int rightPadding;
    private int bottomPadding;
    private int widthValue;
    private int heightValue;
    /**
     * Only a negative value counts as unweighted; the default 0 still counts as weighted.
     */
    private float weight;
    /**
     * Main-axis position rather than a text baseline: positionLines sets it to the item's running
     * start, and distributeWeights shifts it.
     */
    private int baseline;
    private final View view;
    private final LayoutConfig layoutConfig;
    /**
     * Gravity bits that override the layout's gravity whenever they are non-zero.
     */
    private int flags;
    /**
     * An expanded item always starts a new line in splitIntoLines.
     */
    private boolean expanded;
    /**
     * Cross-axis position, set by distributeWeights from the gravity result.
     */
    private int crossOffset;

    public FlowItem(LayoutConfig layoutConfig, View view) {
        this.layoutConfig = layoutConfig;
        this.view = view;
    }

    /**
     * Example: with orientation 0, width 80 and height 30 give a main size of 80 and a cross size
     * of 30; orientation 1 swaps them.
     */
    public int getMainSize() {
        return this.layoutConfig.getOrientation() == 0?this.widthValue:this.heightValue;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setMainSize(int size) {
        if(this.layoutConfig.getOrientation() == 0) {
            this.widthValue = size;
        } else {
            this.heightValue = size;
        }

    }

    public void setPadding(int left, int top, int right, int bottom) {
        this.leftPadding = left;
        this.topPadding = top;
        this.rightPadding = right;
        this.bottomPadding = bottom;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Sum of the two paddings along the main axis; line sizing treats them as margins.
     */
    public int getMainMargin() {
        return this.layoutConfig.getOrientation() == 0?this.leftPadding + this.rightPadding:this.topPadding + this.bottomPadding;
    }

    public void setCrossSize(int size) {
        if(this.layoutConfig.getOrientation() == 0) {
            this.heightValue = size;
        } else {
            this.widthValue = size;
        }

    }

    public int getCrossSize() {
        return this.layoutConfig.getOrientation() == 0?this.heightValue:this.widthValue;
    }

    public void setBaseline(int baseline) {
        this.baseline = baseline;
    }

    public int getCrossMargin() {
        return this.layoutConfig.getOrientation() == 0?this.topPadding + this.bottomPadding:this.leftPadding + this.rightPadding;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public float getWeight() {
        return this.weight;
    }

    /**
     * Unlike setMainSize, this writes width directly whatever the orientation.
     */
    public void setMainExtent(int extent) {
        this.widthValue = extent;
    }

    /**
     * Writes height directly, ignoring orientation.
     */
    public void setCrossExtent(int extent) {
        this.heightValue = extent;
    }

    /**
     * True for any non-negative weight, including the default 0; only a negative weight makes
     * LayoutHelper fall back to the config's weight.
     */
    public boolean isWeighted() {
        return this.weight >= 0.0F;
    }

    public int getBaseline() {
        return this.baseline;
    }

    public void setCrossOffset(int crossOffset) {
        this.crossOffset = crossOffset;
    }

    public boolean hasFlags() {
        return this.flags != 0;
    }

    public int getFlags() {
        return this.flags;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public View getView() {
        return this.view;
    }

    public int getMainExtent() {
        return this.widthValue;
    }

    public int getCrossExtent() {
        return this.heightValue;
    }

    /**
     * Gives the x coordinate: the main position when orientation is 0, the cross offset otherwise.
     */
    public int getLeading() {
        return this.layoutConfig.getOrientation() == 0?this.baseline:this.crossOffset;
    }

    /**
     * Gives the y coordinate: the cross offset when orientation is 0, the main position otherwise.
     */
    public int getTrailing() {
        return this.layoutConfig.getOrientation() == 0?this.crossOffset:this.baseline;
    }
}
