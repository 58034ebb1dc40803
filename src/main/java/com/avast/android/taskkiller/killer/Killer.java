package com.avast.android.taskkiller.killer;

import javax.inject.Singleton;

/**
 * Injected through KillerModule, which binds it to KillerImpl.
 */
@Singleton
public interface Killer {
}
