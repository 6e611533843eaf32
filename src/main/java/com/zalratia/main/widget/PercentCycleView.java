/*
 * Draws a stroked circular arc whose sweep matches a percentage, inset from the view edges, in a
 * color set by the caller.
 */
package com.zalratia.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zalratia.main.util.StorageUtils;

public class PercentCycleView extends View {
    private Paint paint = null;
    private float percent = 0.0f;
    private int color;
    private Context context;

    public PercentCycleView(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        paint = new Paint();
    }

    /**
     * Setting the value does not request a redraw; the arc changes only on the next onDraw.
     */
    public final void setPercent(float percentValue) {
        percent = percentValue;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        RectF oval = new RectF();
        paint.setColor(color);
        // The oval is inset 4dp on every side so that the 8 px stroke stays inside the view
        // bounds.
        oval.left = StorageUtils.dpToPx(context, 4.0f);
        oval.top = StorageUtils.dpToPx(context, 4.0f);
        oval.right = this.getWidth() - oval.left;
        oval.bottom = this.getHeight() - oval.top;
        paint.setStrokeWidth(8);
        // The sweep starts at 0 degrees, the three o'clock position, and runs clockwise; for
        // example, 25 percent gives 90 degrees, and values below about 0.28 truncate to 0, so
        // nothing is drawn.
        int degree = (int) (percent / 100.0f * 360.0f);
        if (degree > 0) {
            canvas.drawArc(oval, 0.0f, degree, false, paint);
        }
    }
}
