/*
 * Makes the height follow the measured width when both ratio fields are positive; otherwise it
 * measures as a plain FrameLayout.
 */
package dalnetra.videostatusmaker.videocutter.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose height follows its width in the ratio ratioWidth:ratioHeight, once both are
 * set.
 */
public class AspectRatioLayout extends FrameLayout {
    public float ratioWidth;
    public float ratioHeight;

    public AspectRatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioWidth > 0 && ratioHeight > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // For example, width 1080 at 9:16 gives 1920; the cast truncates, and the EXACTLY spec
            // overrides what the parent offered.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * ratioHeight / ratioWidth), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
