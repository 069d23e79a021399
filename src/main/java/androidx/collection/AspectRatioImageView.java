/*
 * Image view that keeps the width it is offered and derives its height: equal to the width when
 * box is set, otherwise from the drawable's intrinsic aspect ratio.
 */
package androidx.collection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class AspectRatioImageView extends ImageView {
    public boolean box = false;
    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Width is the spec's size whatever its mode. For example, a 400x300 drawable at width 1080
     * gets height 300*1080/400 = 810, using integer division.
     */
    @Override public void onMeasure(int widthMeasureSpec, int
            heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec); int height;
        if (box)
            height = width;
        // Without a drawable or its width there is no ratio to keep, so it measures as a plain
        // ImageView.
        else if (getDrawable() == null || getDrawable().getIntrinsicWidth() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        else
            height = getDrawable().getIntrinsicHeight() * width /
                    getDrawable().getIntrinsicWidth(); setMeasuredDimension(width, height);
    }
    /**
     * Requests no new layout, so the change appears on the next measure pass.
     */
    public void setBox(boolean value) { box = value;
    }
}
