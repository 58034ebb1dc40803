package com.avast.android.batterysaver.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

import com.avast.android.batterysaver.R;

/**
 * Draws part of a subclass's path as a single dash, controlled by origin and progress.
 */
public abstract class PathProgressView extends View {
    /**
     * The intervals are on 0, off = gap to the origin, on = drawn length, then off for the rest.
     * Indexes 1 and 2 are rewritten by every updateDashEffect call.
     */
    protected static float[] dashPattern = new float[] { 0f, 0f, 0f, Float.MAX_VALUE };
    private Paint paint;
    private Path path;

    private float origin = 0;
    private float progress = 0;

    public PathProgressView(Context context) {
        this(context, null);
    }

    public PathProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PathProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PathProgressView, defStyle, 0);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(a.getDimensionPixelSize(R.styleable.PathProgressView_stroke_width, 4));
        // Defaults are a 4 px stroke and an opaque ARGB color when the attributes are absent.
        paint.setColor(a.getColor(R.styleable.PathProgressView_progress_stroke_color, 0xFFFF00FF));
    }

    abstract protected Path createPath();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The path depends on the measured size, so it is rebuilt on every measure.
        setPath(createPath());
    }

    protected void setPath(Path p) {
        path = p;
        updateDashEffect();
    }

    private void updateDashEffect() {
        // Half the length, because subclass paths may trace the visible shape twice. For example,
        // total 200 gives 100. Origin 0.2 and progress 0.5 skip 20 and draw 50.
        final float length = new PathMeasure(path, false).getLength() / 2;

        dashPattern[1] = origin * length;
        dashPattern[2] = length * progress;

        paint.setPathEffect(new DashPathEffect(dashPattern, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half a stroke offsets the inset applied in createPath. For example, width 100 and stroke
        // 4 give a path 96 wide shifted by 2.
        canvas.translate(getPaint().getStrokeWidth() / 2, getPaint().getStrokeWidth() / 2);
        canvas.drawPath(getPath(), getPaint());
    }

    /**
     * A value from 0..1 determining how much of the path will be drawn
     */
    public void setProgress(float progress) {
        // Float.compare skips the rebuild and redraw when the value is unchanged, and treats NaN
        // as equal to itself.
        if (Float.compare(this.progress, progress) != 0) {
            this.progress = progress;
            updateDashEffect();
            invalidate();
        }
    }

    public float getProgress() {
        return progress;
    }

    /**
     * A value from 0..1, defining where the path drawing begins
     */
    public void setOrigin(float origin) {
        if (Float.compare(this.origin, origin) != 0) {
            this.origin = origin;
            updateDashEffect();
            invalidate();
        }
    }

    public float getOrigin() {
        return origin;
    }

    public void setStrokeWidth(float width) {
        if (Float.compare(paint.getStrokeWidth(), width) != 0) {
            paint.setStrokeWidth(width);
            // The path geometry depends on the stroke width, so it is rebuilt and the dash
            // recomputed.
            setPath(createPath());
            invalidate();
        }
    }

    public void setStrokeColor(int color) {
        if (paint.getColor() != color) {
            paint.setColor(color);
            invalidate();
        }
    }

    protected Paint getPaint() {
        return paint;
    }

    protected Path getPath() {
        return path;
    }
}
