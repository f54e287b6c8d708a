// Stand-in for crystal's CrystalRangeSeekbar: a bar from g to h with a selected range drawn over
// it. The caller sets the fields, then b() applies them. Dragging moves the nearer thumb (both,
// when the gap m is fixed); the change listener hears every move, the final one the release.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

public class CrystalRangeSeekbar extends View {

    /** Start values of the selected range. */
    public float e, f;
    /** Lowest and highest values of the bar. */
    public float g, h;
    /** Fixed width of the selected range; 0 leaves it free. */
    public float m;

    private float selectedMin, selectedMax;
    private boolean draggingMin;
    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        h = 100;
        f = 100;
        b();
    }

    /** Applies the fields: the selected range becomes e to f, kept inside g to h. */
    public void b() {
        setRange(e, m > 0 ? e + m : f, true);
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        changeListener = listener;
        notifyChange();
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalListener = listener;
    }

    private void setRange(float min, float max, boolean minLeads) {
        if (m > 0) {
            // With a fixed gap the leading thumb takes the other one along.
            if (minLeads) {
                min = Math.max(g, Math.min(min, h - m));
                max = Math.min(h, min + m);
            } else {
                max = Math.min(h, Math.max(max, g + m));
                min = Math.max(g, max - m);
            }
        } else {
            min = Math.max(g, Math.min(min, h));
            max = Math.max(min, Math.min(max, h));
        }
        selectedMin = min;
        selectedMax = max;
        notifyChange();
        invalidate();
    }

    private void notifyChange() {
        if (changeListener != null) {
            changeListener.valueChanged(Math.round(selectedMin), Math.round(selectedMax));
        }
    }

    private float toX(float value) {
        return h > g ? getPaddingLeft() + (value - g) / (h - g) * barWidth() : getPaddingLeft();
    }

    private float barWidth() {
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(getHeight() / 4f);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(toX(g), y, toX(h), y, paint);
        paint.setColor(Color.rgb(255, 64, 129));
        canvas.drawLine(toX(selectedMin), y, toX(selectedMax), y, paint);
        canvas.drawCircle(toX(selectedMin), y, getHeight() / 3f, paint);
        canvas.drawCircle(toX(selectedMax), y, getHeight() / 3f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = g + (event.getX() - getPaddingLeft()) / barWidth() * (h - g);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingMin = Math.abs(value - selectedMin) <= Math.abs(value - selectedMax);
                // fall through: the nearer thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                if (draggingMin) {
                    setRange(value, selectedMax, true);
                } else {
                    setRange(selectedMin, value, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (finalListener != null) {
                    finalListener.finalValue(Math.round(selectedMin), Math.round(selectedMax));
                }
                return true;
            default:
                return true;
        }
    }
}
