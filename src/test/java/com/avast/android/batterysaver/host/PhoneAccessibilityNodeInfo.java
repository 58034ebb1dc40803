package com.avast.android.batterysaver.host;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityNodeInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The system's search in a window's nodes, as an accessibility service asks for it (Robolectric's node has
 * none): by view id ("package:id/name"), or by text, which matches when it holds the given text in any case.
 * The nodes found are those of the window, so a click on one reaches the window.
 */
@Implements(AccessibilityNodeInfo.class)
public class PhoneAccessibilityNodeInfo extends ShadowAccessibilityNodeInfo {

    @RealObject
    private AccessibilityNodeInfo node;

    @Implementation
    protected List<AccessibilityNodeInfo> findAccessibilityNodeInfosByViewId(String id) {
        List<AccessibilityNodeInfo> found = new ArrayList<>();
        find(node, id, null, found);
        return found;
    }

    @Implementation
    protected List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text) {
        List<AccessibilityNodeInfo> found = new ArrayList<>();
        find(node, null, text.toLowerCase(), found);
        return found;
    }

    private static void find(AccessibilityNodeInfo node, String id, String text, List<AccessibilityNodeInfo> found) {
        if (id != null ? id.equals(node.getViewIdResourceName())
                : node.getText() != null && node.getText().toString().toLowerCase().contains(text)) {
            found.add(node);
        }
        List<AccessibilityNodeInfo> children = ReflectionHelpers.getField(Shadow.extract(node), "children");
        if (children != null) {
            for (AccessibilityNodeInfo child : children) {
                find(child, id, text, found);
            }
        }
    }
}
