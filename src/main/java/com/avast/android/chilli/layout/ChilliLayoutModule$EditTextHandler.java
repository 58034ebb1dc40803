/*
 * Member-less TextViewHandler subclass; provideEditTextHandler returns a new one.
 */
package com.avast.android.chilli.layout;

class EditTextHandler extends TextViewHandler {
}
