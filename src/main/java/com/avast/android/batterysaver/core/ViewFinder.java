package com.avast.android.batterysaver.core;

import android.content.res.Resources;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * View lookups for the generated {@code *_ViewBinding} classes. {@code who} names the bound field
 * in error messages. The required forms throw IllegalStateException when the layout has no view
 * with the id; the optional forms return null. The typed forms throw IllegalStateException when
 * the view is not of the given class.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view '" + resourceName(source, id) + "' with ID " + id
                    + " for " + who + " was not found. If this view is optional, bind it as optional.");
        }
        return (T) view;
    }

    public static <T> T findRequiredView(View source, int id, String who, Class<T> type) {
        return castView(findRequiredView(source, id, who), id, who, type);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> type) {
        return findRequiredView(source, id, who, type);
    }

    public static <T> T findRequiredViewAs(View source, int id, String who, Class<T> type) {
        return findRequiredView(source, id, who, type);
    }

    public static <T> T find(View source, int id, String who, Class<T> type) {
        return findRequiredView(source, id, who, type);
    }

    public static <T extends View> T findView(View source, int id, String who) {
        return findRequiredView(source, id, who);
    }

    public static <T> T findView(View source, int id, String who, Class<T> type) {
        return findRequiredView(source, id, who, type);
    }

    public static <T> T findViewAsType(View source, int id, String who, Class<T> type) {
        return findRequiredView(source, id, who, type);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findOptionalView(View source, int id, String who) {
        return (T) source.findViewById(id);
    }

    public static <T extends View> T findOptional(View source, int id, String who) {
        return findOptionalView(source, id, who);
    }

    public static <T> T findOptionalView(View source, int id, String who, Class<T> type) {
        return castView(source.findViewById(id), id, who, type);
    }

    public static <T> T findOptionalViewAsType(View source, int id, String who, Class<T> type) {
        return findOptionalView(source, id, who, type);
    }

    /**
     * Casts a looked-up view (null stays null).
     */
    public static <T> T castView(View view, int id, String who, Class<T> type) {
        try {
            return type.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View '" + resourceName(view, id) + "' with ID " + id + " for " + who
                    + " was of the wrong type. See cause for more info.", e);
        }
    }

    /**
     * The views of a {@code @BindViews} field, in the given order, without the optional ones that
     * were not found; the list cannot be modified.
     */
    @SafeVarargs
    public static <T> List<T> listOf(T... views) {
        List<T> list = new ArrayList<>(views.length);
        for (T view : views) {
            if (view != null) {
                list.add(view);
            }
        }
        return Collections.unmodifiableList(list);
    }

    @SafeVarargs
    public static <T> List<T> findViews(T... views) {
        return listOf(views);
    }

    @SafeVarargs
    public static <T> List<T> collectViews(T... views) {
        return listOf(views);
    }

    private static String resourceName(View view, int id) {
        if (view.isInEditMode()) {
            return "<unavailable while editing>";
        }
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }
}
