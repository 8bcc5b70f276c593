/*
 * Stand-in for Android-SpinKit's Sprite, which no registry here serves. Written for this project:
 * an animated drawable that redraws itself every frame while it runs.
 */
package com.github.ybq.android.spinkit.sprite;

import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Advances a frame counter every 50 ms through scheduleSelf, unlike Android-SpinKit, whose Sprite
 * drives its animation with a ValueAnimator.
 */
public abstract class Sprite extends Drawable implements Animatable, Runnable {
    private static final long FRAME_MS = 50;
    private boolean running;
    protected int frame;
    protected int alpha = 255;

    @Override
    public void start() {
        if (!running) {
            running = true;
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        frame++;
        invalidateSelf();
        if (running) {
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
