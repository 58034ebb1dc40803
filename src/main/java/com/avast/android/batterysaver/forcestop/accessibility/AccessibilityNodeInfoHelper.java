package com.avast.android.batterysaver.forcestop.accessibility;

import android.annotation.TargetApi;
import android.view.accessibility.AccessibilityNodeInfo;

import com.avast.android.batterysaver.logging.Alfs;

import java.util.List;

import javax.inject.Inject;

public class AccessibilityNodeInfoHelper {

    @Inject
    public AccessibilityNodeInfoHelper() {
    }

    /**
     * Clicks only nodes that are both enabled and clickable. Returns true only when the click
     * action reports success; each refusal is logged with the node text.
     */
    boolean performClick(AccessibilityNodeInfo node) {
        boolean clicked = false;
        if (!node.isEnabled()) {
            Alfs.forceStop.b("Node: '" + node.getText() + "' not clicked, because it's not enabled.");
        } else if (!node.isClickable()) {
            Alfs.forceStop.b("Node: '" + node.getText() + "' not clicked, because it's not clickable.");
        } else {
            clicked = node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
            if (clicked) {
                Alfs.forceStop.b("Node: '" + node.getText() + "' clicked.");
            } else {
                Alfs.forceStop.b("Node: '" + node.getText() + "' not clicked, because it failed.");
            }
        }
        return clicked;
    }

    AccessibilityNodeInfo findNodeByText(AccessibilityNodeInfo rootNode, String text) {
        List<AccessibilityNodeInfo> nodes = rootNode.findAccessibilityNodeInfosByText(text);
        AccessibilityNodeInfo result = null;
        // A null list and an empty list both mean not found and give null.
        if (nodes == null || nodes.isEmpty()) {
            Alfs.forceStop.a("Node with text: '" + text + "' not found.");
        } else {
            // Only the first match is returned and the caller owns it, including recycling it. The
            // other matches are recycled here because no caller ever sees them.
            result = nodes.get(0);
            Alfs.forceStop.a("Node with text: '" + text + "' found.");
            for (int i = 1; i < nodes.size(); i++) {
                nodes.get(i).recycle();
            }
        }
        return result;
    }

    /**
     * findAccessibilityNodeInfosByViewId needs API 18, so callers check the SDK level first. The
     * id is fully qualified, e.g. "android:id/button1".
     */
    @TargetApi(18)
    AccessibilityNodeInfo findNodeById(AccessibilityNodeInfo rootNode, String id) {
        List<AccessibilityNodeInfo> nodes = rootNode.findAccessibilityNodeInfosByViewId(id);
        AccessibilityNodeInfo result = null;
        if (nodes == null || nodes.isEmpty()) {
            Alfs.forceStop.a("Node with id: '" + id + "' not found.");
        } else {
            result = nodes.get(0);
            Alfs.forceStop.a("Node with id: '" + id + "' found.");
            for (int i = 1; i < nodes.size(); i++) {
                nodes.get(i).recycle();
            }
        }
        return result;
    }
}
