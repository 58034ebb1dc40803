package com.avast.android.dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifies the application Context (as opposed to an Activity's) in injected code.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Application {
}
