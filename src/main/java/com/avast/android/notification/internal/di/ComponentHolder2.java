package com.avast.android.notification.internal.di;

public class ComponentHolder2 {

	/**
	 * Null until setComponent is called; getComponent returns whatever was last set.
	 */
	private static NotificationComponent component;

	/**
	 * Synchronized so a component set on one thread is seen by getters on others.
	 */
	public static synchronized void setComponent(NotificationComponent component) {
		ComponentHolder2.component = component;
	}

	public static synchronized NotificationComponent getComponent() {
		return component;
	}
}
