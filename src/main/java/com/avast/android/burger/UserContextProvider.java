package com.avast.android.burger;

import com.avast.android.batterysaver.core.BoosterStateProto;

/**
 * Provides the user context to Burger.
 */
public interface UserContextProvider {
    /**
     * @return user context
     */
    BoosterStateProto.BoosterState.Builder getUserContext();
}
