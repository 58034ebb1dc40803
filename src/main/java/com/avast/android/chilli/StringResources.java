/*
 * Holds the StringProvider in a static field set by static injection.
 */
package com.avast.android.chilli;

import javax.inject.Inject;

public class StringResources {

    @Inject
    static StringProvider sStringProvider;

}
