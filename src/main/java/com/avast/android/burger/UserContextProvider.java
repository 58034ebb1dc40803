package com.avast.android.burger;

import com.avast.android.batterysaver.core.UserContextProtos;

/**
 * Provides the user context to Burger.
 */
public interface UserContextProvider {
    /**
     * @return user context
     */
    UserContextProtos.UserContextMessage.UserContext getUserContext();
}
