package com.avast.android.batterysaver.view;

import android.content.Context;
import android.util.AttributeSet;

import com.avast.android.batterysaver.logging.LogTags;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * SwitchCompat that moves the thumb straight to its new position instead of animating it.
 */
public class NoAnimationSwitchCompat extends android.support.v7.widget.SwitchCompat {

    private Method resetMethod = null;
    private Method thumbPositionMethod = null;

    public NoAnimationSwitchCompat(Context context) {
        super(context);
        lookupMethods();
    }

    public NoAnimationSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        lookupMethods();
    }

    public NoAnimationSwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lookupMethods();
    }

    private void lookupMethods() {
        try {
            // Looked up by name through reflection. If either lookup fails, the error is logged
            // and setChecked keeps the inherited behaviour, because it needs both methods.
            resetMethod = android.support.v7.widget.SwitchCompat.class.getDeclaredMethod("cancelPositionAnimator");
            thumbPositionMethod = android.support.v7.widget.SwitchCompat.class.getDeclaredMethod("setThumbPosition", float.class);
            resetMethod.setAccessible(true);
            thumbPositionMethod.setAccessible(true);
        } catch (NoSuchMethodException e) {
            LogTags.UI.error(e, "Can't find methods for NoAnimationSwitchCompat");
        }
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // Uses the state actually in effect after the super call.
        checked = isChecked();

        try {
            if (resetMethod != null && thumbPositionMethod != null) {
                resetMethod.invoke(this);
                // Thumb position 0 for unchecked, 1 for checked.
                thumbPositionMethod.invoke(this, checked == false ? 0 : 1);
            }
        } catch (InvocationTargetException e) {
            LogTags.UI.error(e, "Can't invoke methods for NoAnimationSwitchCompat");
        } catch (IllegalAccessException e) {
            LogTags.UI.error(e, "Illegal access to methods for NoAnimationSwitchCompat");
        }
    }
}
