package com.avast.android.batterysaver.app.about;

/**
 * Posted on the bus when the developer screen is toggled. Its toString is what DevHomeActivity's
 * catch-all subscriber logs.
 */
public class DeveloperOptionsVisibilityChangedEvent {

	private boolean enabled;

	public DeveloperOptionsVisibilityChangedEvent(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public String toString() {
		return "DeveloperOptionsVisibilityChangedEvent{" +
			"mEnabled=" + enabled +
			'}';
	}
}
