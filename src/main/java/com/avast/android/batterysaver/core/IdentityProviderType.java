package com.avast.android.batterysaver.core;

/**
 * The sign-in an account was made with. The id is what the account store keeps.
 */
public enum IdentityProviderType {
    AVAST(0),
    GOOGLE(1),
    FACEBOOK(2);

    private final int id;

    IdentityProviderType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * The type with the id, or null for an unknown id.
     */
    public static IdentityProviderType fromId(int id) {
        for (IdentityProviderType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return null;
    }
}
