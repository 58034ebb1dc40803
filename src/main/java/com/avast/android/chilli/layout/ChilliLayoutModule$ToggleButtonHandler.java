/*
 * Member-less TextViewHandler subclass; provideToggleButtonHandler returns a new one.
 */
package com.avast.android.chilli.layout;

class ToggleButtonHandler extends TextViewHandler {
}
