/*
 * Settings shared by the flow layout classes: orientation, cross orientation, gravity, default
 * weight, wrapping, and start and end margins and paddings. With orientation 0 the start values
 * read as leading and the end values as trailing; orientation 1 swaps them. FlowItem, FlowLine and
 * LayoutHelper all read orientation here to map width and height onto the main and cross axes.
 */
package cc.quatavel.haohaitao.widget;

public class LayoutConfig {
    private int orientation = 0;
    private boolean fillParent = false;
    private float weight = 0.0F;
    /**
     * The constructor replaces this initial 51 (Gravity TOP|LEFT) with 0; resolveItemGravity then
     * still falls back to LEFT and TOP.
     */
    private int gravity = 51;
    private int crossOrientation = 0;
    private int startMargin;
    private int endMargin;
    private int startPadding;
    private int endPadding;
    /**
     * The constructor sets this to true, so items move to a new line once they no longer fit.
     */
    private boolean wrap;

    public LayoutConfig() {
        this.setOrientation(0);
        this.setFillParent(false);
        this.setWeight(0.0F);
        this.setGravity(0);
        this.setCrossOrientation(0);
        this.setWrap(true);
    }

    public void setWeight(float weight) {
        // Negative weights are clamped to 0, e.g. -2 becomes 0.
        this.weight = Math.max(0.0F, weight);
    }

    public void setOrientation(int orientation) {
        // Any value other than 1, such as 2 or -1, is stored as 0.
        if(orientation == 1) {
            this.orientation = orientation;
        } else {
            this.orientation = 0;
        }

    }

    public void setFillParent(boolean fillParent) {
        this.fillParent = fillParent;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setWrap(boolean wrap) {
        this.wrap = wrap;
    }

    public boolean isFillParent() {
        return this.fillParent;
    }

    public float getWeight() {
        return this.weight;
    }

    public void setCrossOrientation(int crossOrientation) {
        // Uses the same clamping as orientation. A value of 1 reverses line order or item order in
        // splitIntoLines and mirrors relative gravity in resolveGravity.
        if(crossOrientation == 1) {
            this.crossOrientation = crossOrientation;
        } else {
            this.crossOrientation = 0;
        }

    }

    public int getGravity() {
        return this.gravity;
    }

    public void setStartMargin(int startMargin) {
        this.startMargin = startMargin;
    }

    public int getCrossOrientation() {
        return this.crossOrientation;
    }

    public void setEndMargin(int endMargin) {
        this.endMargin = endMargin;
    }

    /**
     * Returns startMargin with orientation 0 and endMargin otherwise; FlowLine.fitsItem uses this
     * value as the line capacity.
     */
    public int getLeadingMargin() {
        return this.orientation == 0?this.startMargin:this.endMargin;
    }

    public void setStartPadding(int startPadding) {
        this.startPadding = startPadding;
    }

    public int getTrailingMargin() {
        return this.orientation == 0?this.endMargin:this.startMargin;
    }

    public void setEndPadding(int endPadding) {
        this.endPadding = endPadding;
    }

    public boolean isWrap() {
        return this.wrap;
    }

    public int getLeadingPadding() {
        return this.orientation == 0?this.startPadding:this.endPadding;
    }

    public int getOrientation() {
        return this.orientation;
    }

    public int getTrailingPadding() {
        return this.orientation == 0?this.endPadding:this.startPadding;
    }
}
