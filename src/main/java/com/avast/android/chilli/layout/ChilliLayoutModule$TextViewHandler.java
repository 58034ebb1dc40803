/*
 * Empty ChilliViewHandler implementation; the EditText and ToggleButton handlers extend it.
 */
package com.avast.android.chilli.layout;

class TextViewHandler implements ChilliViewHandler {
}
