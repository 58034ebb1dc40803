package com.avast.android.batterysaver.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that supplies the current event of its return type to an {@link EventBus}. The
 * method takes no argument. When its object is registered, the bus calls it once for the
 * subscribers of that type already registered, and again for each subscriber of that type that
 * registers later. One producer per event type and bus; a null result is not delivered.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Produce {
}
