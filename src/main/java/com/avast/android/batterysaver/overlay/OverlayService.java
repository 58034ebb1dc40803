package com.avast.android.batterysaver.overlay;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.avast.android.batterysaver.BatterySaverApplication;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import javax.inject.Inject;

public class OverlayService extends Service {

	@Inject WindowManager mWindowManager;
	Collection<View> overlayViews;
	private Binder binder;

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Injection must run before any addOverlay call, since addOverlay relies on
		// mWindowManager.
		BatterySaverApplication.fromContext(this).getComponent().inject(this);
		binder = new OverlayBinder();
		// Records the views already attached, so a repeat addOverlay call updates a view instead
		// of adding it twice.
		overlayViews = new HashSet<View>();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Detaches every tracked view so none stays on screen after the service is gone.
		removeAllOverlays();
	}

	private void addOverlay(View view, ViewGroup.LayoutParams params, int xOffset, int yOffset, int gravity,
							float alpha, boolean enableTouchEvents, boolean translucent) {
		// With null params the overlay wraps its content in both directions.
		int width = (params != null) ? params.width : ViewGroup.LayoutParams.WRAP_CONTENT;
		int height = (params != null) ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT;
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				width,
				height,
				WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
				translucent ? PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE);
		if (!enableTouchEvents) {
			lp.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
		}
		lp.setTitle("Overlay: " + view.toString());
		lp.gravity = gravity;
		lp.x = xOffset;
		lp.y = yOffset;
		// An alpha of 1 or more leaves the window's default alpha untouched.
		if (alpha < 1) {
			lp.alpha = alpha;
		}
		// The first call for a view attaches it; later calls only change its layout.
		if (!overlayViews.contains(view)) {
			mWindowManager.addView(view, lp);
			overlayViews.add(view);
		} else {
			mWindowManager.updateViewLayout(view, lp);
		}
	}

	private void removeAllOverlays() {
		Iterator<View> viewIterator = overlayViews.iterator();

		while (viewIterator.hasNext()) {
			View view = viewIterator.next();
			mWindowManager.removeView(view);

			// Removing through the iterator keeps the loop valid while the set shrinks.
			viewIterator.remove();
		}
	}


	public class OverlayBinder extends Binder {

		public void addOverlay(View view, ViewGroup.LayoutParams params, int xOffset, int yOffset, int gravity,
							   float alpha, boolean enableTouchEvents, boolean translucent) {
			OverlayService.this.addOverlay(view, params, xOffset, yOffset, gravity, alpha, enableTouchEvents, translucent);
		}

	}

}
