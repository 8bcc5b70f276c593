/*
 * Stand-in for Android-SpinKit's CubeGrid, which no registry here serves. Written for this
 * project: a 3 by 3 grid of squares that shrink and grow in a wave from one corner to the other.
 */
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class CubeGrid extends Sprite {
    private static final int CYCLE = 24;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CubeGrid() {
        paint.setColor(0xFF1565C0);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float cell = Math.min(bounds.width(), bounds.height()) / 3f;
        paint.setAlpha(alpha);
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                // Each diagonal is a few frames behind the one before it.
                double phase = 2 * Math.PI * ((frame - 3 * (row + column)) % CYCLE) / CYCLE;
                float inset = (float) (cell * 0.25 * (1 - Math.cos(phase)));
                float left = bounds.left + column * cell;
                float top = bounds.top + row * cell;
                canvas.drawRect(left + inset, top + inset, left + cell - inset, top + cell - inset, paint);
            }
        }
    }
}
