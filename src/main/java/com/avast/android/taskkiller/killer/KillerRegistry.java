package com.avast.android.taskkiller.killer;

import javax.inject.Singleton;

/**
 * Injected through KillerModule, which binds it to KillerRegistryImpl.
 */
@Singleton
public interface KillerRegistry {

}
