package com.avast.android.feed.internal;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ReflectionUtils {

    /**
     * Find a field by name. Traverses all parent classes. Finds not-public and public fields (see {@link Class#getDeclaredField}) - more lax than {@link
     * Class#getField}.
     */
    public static Field findField(Class<?> clazz, String name) throws NoSuchFieldException {
        Field out = null;
        // Walks from clazz up to Object and stops at the first class that declares the name. A
        // subclass field therefore shadows a same-named superclass field.
        do {
            try {
                out = clazz.getDeclaredField(name);
                out.setAccessible(true);
            }
            catch (NoSuchFieldException e) {
                // continue with the superclass
            }
            clazz = clazz.getSuperclass();
        } while (out == null && clazz != null);
        if (out != null) {
            out.setAccessible(true);
            return out;
        }
        else {
            throw new NoSuchFieldException("No such field: " + name);
        }
    }

    /**
     * Find all fields that match {@code filter}, including those of parent classes.
     */
    public static List<Field> findFields(Class<?> clazz, Filter2<Field> filter) {
        List<Field> out = new ArrayList<>();
        // Unlike findField, this collects matches from every level, subclass fields first, and
        // makes each match accessible. clazz must not be null.
        do {
            for (Field field : clazz.getDeclaredFields()) {
                if (filter.matches(field)) {
                    field.setAccessible(true);
                    out.add(field);
                }
            }
            clazz = clazz.getSuperclass();
        } while (clazz != null);
        return out;
    }

}
