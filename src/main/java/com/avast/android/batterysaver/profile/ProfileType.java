package com.avast.android.batterysaver.profile;

import com.avast.android.batterysaver.core.ProfileProtos.Profile;

import java.util.HashMap;
import java.util.Map;

public enum ProfileType {
    HOME("profile_home"),
    WORK("profile_work"),
    DEFAULT("profile_default"),
    NIGHT("profile_night"),
    SUPER_SAVING("profile_super_saving"),
    DISABLED("profile_disabled");

    private String name;
    private static final Map<String, ProfileType> profilesByName = new HashMap<>();

    static {
        // Runs after all constants exist, so every type is indexed by its name.
        for (ProfileType type : ProfileType.values()) {
            profilesByName.put(type.getName(), type);
        }
    }

    private ProfileType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static ProfileType fromName(String name) {
        // Returns null for an unknown or null name.
        return profilesByName.get(name);
    }

    public static boolean isDisabled(Profile profile) {
        // Matches by name only; a profile with a null name throws here.
        return profile.getName().equals(ProfileType.DISABLED.getName());
    }
}
