package com.avast.android.batterysaver.profile;

import java.util.HashMap;
import java.util.Map;

public enum BuiltInProfile {
    HOME("home"),
    WORK("work"),
    DEFAULT("default"),
    NIGHT("night"),
    SUPER_SAVING("super_saving");

    /**
     * Filled in the static block, after all constants exist. The constructor must not touch this
     * map, because it is still null while the constants are being built.
     */
    private static final Map<String, BuiltInProfile> profilesById = new HashMap<>();

    private String id;

    static {
        for (BuiltInProfile profile : values()) {
            profilesById.put(profile.getId(), profile);
        }
    }

    BuiltInProfile(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Exact, case-sensitive lookup. Returns null for an unknown or null id.
     */
    public static BuiltInProfile fromId(String id) {
        return profilesById.get(id);
    }
}
