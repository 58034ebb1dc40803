package com.avast.android.burger.event;

public class IntTypeEvent extends TemplateBurgerEvent {

	private IntTypeEvent(int[] eventType) {
		super(newBuilder().setEventTypes(eventType));
	}

	public static IntTypeEvent create(int eventType) {
		// The first element is fixed and non-zero, so build() never applies prefix substitution.
		// The caller's value goes in the third position.
		return new IntTypeEvent(new int[]{42, 1, eventType});
	}
}
