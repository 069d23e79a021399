package garteto;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class VerticalOrientationHelper extends OrientationHelper
{
    public VerticalOrientationHelper(final RecyclerView.LayoutManager layoutManager) {
        super(layoutManager, null);
    }

    @Override
    public final int getTransformedEndWithDecoration(final View view) {
        // getTransformedEndWithDecoration and getTransformedStartWithDecoration share tmpRect and
        // overwrite it on every call, so read the value before calling either again.
        this.layoutManager.getTransformedBoundingBox(view, true, this.tmpRect);
        return this.tmpRect.bottom;
    }

    @Override
    public final int getDecoratedEnd(final View view) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        // Adds only the bottom margin, while getDecoratedStart subtracts only the top one; together
        // they span the view plus its vertical margins.
        return this.layoutManager.getDecoratedBottom(view) + params.bottomMargin;
    }

    @Override
    public final int getDecoratedMeasurement(final View view) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        // Vertical margins belong to the extent here; getDecoratedMeasurementInOther adds the
        // horizontal ones instead.
        return this.layoutManager.getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
    }

    @Override
    public final int getDecoratedMeasurementInOther(final View view) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        return this.layoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
    }

    @Override
    public final int getDecoratedStart(final View view) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        return this.layoutManager.getDecoratedTop(view) - params.topMargin;
    }

    @Override
    public final int getTransformedStartWithDecoration(final View view) {
        this.layoutManager.getTransformedBoundingBox(view, true, this.tmpRect);
        return this.tmpRect.top;
    }

    @Override
    public final int getStartAfterPadding() {
        return this.layoutManager.getPaddingTop();
    }

    @Override
    public final int getModeInOther() {
        return this.layoutManager.getWidthMode();
    }

    @Override
    public final int getEndPadding() {
        return this.layoutManager.getPaddingBottom();
    }

    @Override
    public final int getMode() {
        return this.layoutManager.getHeightMode();
    }

    @Override
    public final int getEnd() {
        return this.layoutManager.getHeight();
    }

    @Override
    public final int getEndAfterPadding() {
        return this.layoutManager.getHeight() - this.layoutManager.getPaddingBottom();
    }

    @Override
    public final int getTotalSpace() {
        // With a height of 1000, top padding 20 and bottom padding 30 this gives 950.
        return this.layoutManager.getHeight() - this.layoutManager.getPaddingTop() - this.layoutManager.getPaddingBottom();
    }

    @Override
    public final void offsetChildren(final int n) {
        this.layoutManager.offsetChildrenVertical(n);
    }
}
