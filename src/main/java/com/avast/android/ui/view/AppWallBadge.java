package com.avast.android.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.avast.android.batterysaver.core.ResourceIds.ColorIds;
import com.avast.android.batterysaver.core.ResourceIds.DimenIds;
import com.avast.android.batterysaver.core.ResourcesUtils;

/**
 * Image view that draws a filled dot in the red color resource over its image. The dot's centre
 * and radius come from dimension resources.
 */
public class AppWallBadge extends AppCompatImageView {

	private float scale = 0f;

	private ValueAnimator animator;
	private boolean dotVisible = false;

	private final Paint dotPaint = new Paint();
	private final float dotCenterX;
	private final float dotCenterY;
	private final float dotRadius;

	public AppWallBadge(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AppWallBadge(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		dotCenterX = context.getResources().getDimension(DimenIds.ui_app_wall_badge_dot_center_x);
		dotCenterY = context.getResources().getDimension(DimenIds.ui_app_wall_badge_dot_center_y);
		dotRadius = context.getResources().getDimension(DimenIds.ui_app_wall_badge_dot_radius);

		dotPaint.setColor(ResourcesUtils.getColorCompat(context.getResources(), ColorIds.ui_red));
		dotPaint.setStyle(Paint.Style.FILL);
	}

	public void setDotVisible(boolean dotVisible) {
		this.dotVisible = dotVisible;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The dot is drawn after the image so that it sits on top.
		super.onDraw(canvas);
		// While the animator runs, the radius is scaled by scale, so 0.5 draws half the radius.
		// Otherwise the dot is drawn at full size only when dotVisible is set.
		if (animator != null && animator.isRunning()) {
			canvas.drawCircle(dotCenterX, dotCenterY, scale * dotRadius, dotPaint);
		} else if (dotVisible) {
			canvas.drawCircle(dotCenterX, dotCenterY, dotRadius, dotPaint);
		}
	}
}
