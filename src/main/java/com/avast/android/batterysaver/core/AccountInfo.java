package com.avast.android.batterysaver.core;

/**
 * A connected account: its name (the e-mail address it signed in with), the uuid the server gave
 * it (null before pairing) and how it signed in. Equal to another with the same three values.
 */
public class AccountInfo {

    private final String name;
    private final String uuid;
    private final IdentityProviderType identityProvider;

    public AccountInfo(String name, String uuid, IdentityProviderType identityProvider) {
        this.name = name;
        this.uuid = uuid;
        this.identityProvider = identityProvider;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }

    public IdentityProviderType getIdentityProvider() {
        return identityProvider;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccountInfo)) {
            return false;
        }
        AccountInfo that = (AccountInfo) o;
        return equal(name, that.name) && equal(uuid, that.uuid) && identityProvider == that.identityProvider;
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (uuid != null ? uuid.hashCode() : 0);
        return 31 * result + (identityProvider != null ? identityProvider.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AccountInfo{name='" + name + "', uuid='" + uuid + "', identityProvider=" + identityProvider + '}';
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
