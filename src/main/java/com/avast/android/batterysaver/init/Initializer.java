/*
 * Single hook that receives the Application so that setup work can run against it.
 */
package com.avast.android.batterysaver.init;

import android.app.Application;

public interface Initializer {
	public void initialize(Application app);
}
