/*
 * Gives a RecyclerView layout manager its horizontal measurements: start, end, size, padding and
 * offsets are read along the x axis, and the "other" axis is height. Decorated edges include item
 * decorations and are widened by the child's margins, while padding is subtracted from the
 * manager's width to give usable space. The transformed bounds share tmpRect from the base class,
 * so each result must be read before the next such call.
 */
package garteto;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class OrientationHelperImpl extends OrientationHelper {
    @Override
    public int getDecoratedEnd(View view) {
        // Right edge plus right margin, e.g. a decorated right of 300 with margin 8 gives 308.
        return layoutManager.getDecoratedRight(view) + ((RecyclerView.LayoutParams) view.getLayoutParams()).rightMargin;
    }

    @Override
    public int getDecoratedMeasurement(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Decorated width plus both margins, e.g. 100 + 4 + 6 = 110.
        return (layoutManager.getDecoratedMeasuredWidth(view) + layoutParams.leftMargin) + layoutParams.rightMargin;
    }

    @Override
    public int getDecoratedMeasurementInOther(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return (layoutManager.getDecoratedMeasuredHeight(view) + layoutParams.topMargin) + layoutParams.bottomMargin;
    }

    @Override
    public int getDecoratedStart(View view) {
        // Left edge minus left margin, mirroring the end calculation.
        return layoutManager.getDecoratedLeft(view) - ((RecyclerView.LayoutParams) view.getLayoutParams()).leftMargin;
    }

    @Override
    public int getEnd() {
        return layoutManager.getWidth();
    }

    @Override
    public int getEndAfterPadding() {
        return this.layoutManager.getWidth() - this.layoutManager.getPaddingRight();
    }

    @Override
    public int getEndPadding() {
        return this.layoutManager.getPaddingRight();
    }

    @Override
    public int getMode() {
        return layoutManager.getWidthMode();
    }

    @Override
    public int getModeInOther() {
        return layoutManager.getHeightMode();
    }

    @Override
    public int getStartAfterPadding() {
        return this.layoutManager.getPaddingLeft();
    }

    @Override
    public int getTotalSpace() {
        // Width minus both paddings, e.g. 1080 - 16 - 16 = 1048.
        return (this.layoutManager.getWidth() - this.layoutManager.getPaddingLeft()) - this.layoutManager.getPaddingRight();
    }

    @Override
    public int getTransformedEndWithDecoration(View view) {
        // true asks for bounds that include decorations; tmpRect is overwritten on every call.
        layoutManager.getTransformedBoundingBox(view, true, this.tmpRect);
        return this.tmpRect.right;
    }

    @Override
    public int getTransformedStartWithDecoration(View view) {
        layoutManager.getTransformedBoundingBox(view, true, this.tmpRect);
        return this.tmpRect.left;
    }

    @Override
    public void offsetChildren(int amount) {
        // Shifts all children along x by amount, so a positive value moves them to the right.
        layoutManager.offsetChildrenHorizontal(amount);
    }

    public OrientationHelperImpl(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager, null);
    }
}
