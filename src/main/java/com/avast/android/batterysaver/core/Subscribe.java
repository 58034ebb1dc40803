package com.avast.android.batterysaver.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that receives events from an {@link EventBus}. The method takes one argument:
 * every event posted on a bus the owning object is registered with, and whose class is the
 * argument's type or a subtype of it, is handed to the method.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
}
