/*
 * Draws a horizontal progress bar: a rounded track across the view with a rounded fill over it,
 * whose width is progress divided by max times the track width. The setters change a color or
 * value and call invalidate, so the next onDraw repaints with it.
 */
package com.elmezo.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public final class CustomLinearProgressIndicator extends View {
    public final Paint indicatorPaint;
    public float max;
    public final RectF rect;
    public float strokeWidth;
    public final Paint trackPaint;
    public final Path path;
    public float progress;

    public CustomLinearProgressIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.strokeWidth = 12.0f;
        this.max = 100.0f;
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(872415231);
        this.trackPaint = paint;
        Paint paint2 = new Paint(1);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(-48060);
        this.indicatorPaint = paint2;
        this.rect = new RectF();
        this.path = new Path();
        // Replaces the 12 set above with 3 dp in pixels, for example 6 px at density 2.
        this.strokeWidth = context.getResources().getDisplayMetrics().density * 3.0f;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float viewWidth = (float) getWidth();
        float viewHeight = (float) getHeight();
        float stroke = strokeWidth;
        // Corners use the stroke width but never more than half the height, so the ends stay round
        // on thin views; the track is inset by half the radius on each side.
        float radius = Math.min(stroke, viewHeight / 2.0f);
        float inset = radius / 2.0f;
        RectF bounds = rect;
        bounds.set(inset, 0.0f, viewWidth - inset, viewHeight);
        canvas.drawRoundRect(bounds, radius, radius, trackPaint);
        float trackWidth = bounds.width();
        float value = progress;
        float maxValue = max;
        // Progress is clamped into 0..max; with max 0 the ratio is 0/0, which is NaN, so no fill
        // is drawn.
        float clamped = value < 0.0f ? 0.0f : value > maxValue ? maxValue : value;
        if (0.0f > maxValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maxValue + " is less than minimum 0.0.");
        }
        // For example, width 200, height 10 and density 2 give radius 5, inset 2.5 and track width
        // 195; progress 50 of 100 fills 97.5, so the fill runs from 2.5 to 100.
        float filledWidth = (clamped / maxValue) * trackWidth;
        if (filledWidth > 0.0f) {
            Path path = this.path;
            // Reset clears the previous frame's shape before the new fill is added.
            path.reset();
            RectF fillRect = new RectF(inset, 0.0f, filledWidth + inset, viewHeight);
            path.addRoundRect(fillRect, radius, radius, Path.Direction.CW);
            canvas.drawPath(path, indicatorPaint);
        }
    }

    public final void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public final void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public final void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public final void setTrackColor(int color) {
        trackPaint.setColor(color);
        invalidate();
    }
}
