/*
 * Marker interface with no methods; the injection graph binds it to ChilliStringify.
 */
package com.avast.android.chilli;

public interface StringProvider {
}
