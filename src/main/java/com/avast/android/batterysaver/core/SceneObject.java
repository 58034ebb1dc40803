package com.avast.android.batterysaver.core;

import android.view.MotionEvent;

/**
 * A drawable item in SceneRenderer; it is dropped once isDone and drawn only while isVisible.
 */
public interface SceneObject {

    public void onDraw(DialGauge dialGauge);

    public boolean onTouchEvent(MotionEvent event);

    public boolean isDone();

    public boolean isVisible();

    public float getAlpha();

    public BaseRenderer setRotation(float rotation);

    public BaseRenderer setDismissed( boolean pDismissed );

    public SceneObject setAlpha(float alpha);
}
