package com.avast.android.batterysaver.core;

import com.avast.android.batterysaver.core.StateListener.StateCallback;

public class ActionDispatcher extends CallbackList<StateCallback, StateListener, Void> {

	/**
	 * This is a shared, stateless bridge that forwards each dispatched state to the callback's
	 * onStateChanged. The Void parameter is ignored.
	 */
	private static final CallbackList.Callback<StateCallback, StateListener, Void> dispatcher = new CallbackList.Callback<StateCallback, StateListener, Void>() {
		@Override
		public void dispatch(StateCallback stateCallback, StateListener target, int state, Void param) {
			stateCallback.onStateChanged(target, state);
		}
	};

	public ActionDispatcher() {
		super(dispatcher);
	}
}
