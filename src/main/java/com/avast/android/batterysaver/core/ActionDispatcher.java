package com.avast.android.batterysaver.core;

import android.databinding.CallbackRegistry;

import com.avast.android.batterysaver.core.StateListener.StateCallback;

public class ActionDispatcher extends CallbackRegistry<StateCallback, StateListener, Void> {

	/**
	 * This is a shared, stateless bridge that forwards each dispatched state to the callback's
	 * onStateChanged. The Void parameter is ignored.
	 */
	private static final CallbackRegistry.NotifierCallback<StateCallback, StateListener, Void> dispatcher = new CallbackRegistry.NotifierCallback<StateCallback, StateListener, Void>() {
		@Override
		public void onNotifyCallback(StateCallback stateCallback, StateListener target, int state, Void param) {
			stateCallback.onStateChanged(target, state);
		}
	};

	public ActionDispatcher() {
		super(dispatcher);
	}
}
