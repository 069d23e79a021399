/*
 * Measures an AspectRatioImageView that has no drawable, using an exact 300 px width and an
 * unspecified height. It expects the plain ImageView result of width 300 and height 0.
 */
package androidx.collection;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AspectRatioImageViewTest {

    @Test
    public void withoutAnImageTheViewMeasuresLikeAPlainImageView() {
        AspectRatioImageView view = new AspectRatioImageView(RuntimeEnvironment.getApplication(), null);
        // With an UNSPECIFIED height and no image, there is no size to derive a height from, so
        // the height stays 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(300, view.getMeasuredWidth());
        assertEquals(0, view.getMeasuredHeight());
    }
}
