package com.avast.android.feed.cards;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that holds a resource reference (a string, color, drawable or URL given in the
 * feed JSON); {@link #field()} names the field that receives the resolved value.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface LoadResource {

    String field();
}
