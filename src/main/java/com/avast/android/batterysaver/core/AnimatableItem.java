package com.avast.android.batterysaver.core;

import android.graphics.drawable.Animatable;

/**
 * Adds nothing to Animatable.
 */
public interface AnimatableItem extends Animatable {
}
