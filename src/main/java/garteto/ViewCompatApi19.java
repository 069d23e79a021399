/*
 * View helpers for API 19: attachment is read with View.isAttachedToWindow, and the default layout
 * params fill the parent in both width and height.
 */
package garteto;

import android.annotation.TargetApi;
import android.view.View;
import android.view.ViewGroup;

@TargetApi(19)
public class ViewCompatApi19 extends ViewCompatBase {
    @Override
    public final boolean isViewAttached(View view) {
        return view.isAttachedToWindow();
    }

    @Override
    public final ViewGroup.LayoutParams createDefaultLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
