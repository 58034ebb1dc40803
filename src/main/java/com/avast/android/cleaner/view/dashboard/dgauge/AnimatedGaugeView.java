package com.avast.android.cleaner.view.dashboard.dgauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.avast.android.batterysaver.core.AlphaRenderer;
import com.avast.android.batterysaver.core.ArcRenderer;
import com.avast.android.batterysaver.core.BaseAnimator;
import com.avast.android.batterysaver.core.ColorAnimator;
import com.avast.android.batterysaver.core.DialGauge;
import com.avast.android.batterysaver.core.EmptyAnimatorListener;
import com.avast.android.batterysaver.core.FadeOutAnimator;
import com.avast.android.batterysaver.core.GaugeListener;
import com.avast.android.batterysaver.core.GraphAnimator;
import com.avast.android.batterysaver.core.GraphGroupRenderer;
import com.avast.android.batterysaver.core.GraphItem;
import com.avast.android.batterysaver.core.IndeterminateProgressAnimator;
import com.avast.android.batterysaver.core.InterpolatedAnimator;
import com.avast.android.batterysaver.core.PauseAnimator;
import com.avast.android.batterysaver.core.ProgressAnimator;
import com.avast.android.batterysaver.core.R;
import com.avast.android.batterysaver.core.ResetStateRenderer;
import com.avast.android.batterysaver.core.SceneObject;
import com.avast.android.batterysaver.core.SceneRenderer;
import com.avast.android.batterysaver.core.TriangleRenderer;
import com.avast.android.batterysaver.core.WaitForAnimator;

import eu.inmite.android.fw.DebugLog;

/**
 * Animated Gauge View that implements dgauge library.
 */
public class AnimatedGaugeView extends View {

    /**
     * Scene-object tags: 1 is the AlphaRenderer of MODE_PROGRESS, 2 the GraphGroupRenderer and 3
     * the ArcRenderer of MODE_FREE_SPACE. getAnimator throws when a tag is absent, so calls that
     * use a tag only work in the mode that added it.
     */
    private static final int MODE_RESET = 0;

    private static final int MODE_PROGRESS = 1;

    private static final int MODE_SPACE_USED = 2;

    private static final int MODE_FREE_SPACE = 3;

    private final SceneRenderer animationController = new SceneRenderer();

    private GraphAnimator graphAnimator;

    private IndeterminateProgressAnimator indeterminateAnimator;

    private ProgressAnimator progressAnimator;

    private GraphAnimator mainGraphAnimator;

    private DialGauge gaugeRenderer;

    private GraphGroupRenderer<SceneObject> graphGroupRenderer;

    private GraphItem graphItem;

    private TriangleRenderer triangleRenderer;

    private int mode = MODE_RESET;

    private float usedSpacePercentage;

    private int progress;

    private boolean segmentsVisible;

    private OnGaugeSliceClickListener sliceClickListener;

    // keys of animator
    private final static Object PROGRESS_KEY = "progress";

    public static interface OnGaugeSliceClickListener {

        void onSliceClick(int position);
    }

    public AnimatedGaugeView(Context context) {
        this(context, null);
    }

    public AnimatedGaugeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatedGaugeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The renderer starts with a ResetStateRenderer, the same state reset() restores.
        gaugeRenderer = new DialGauge(context, attrs);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(30);

        progressAnimator = new ProgressAnimator();
        indeterminateAnimator = new IndeterminateProgressAnimator();
        mainGraphAnimator = new GraphAnimator();
        triangleRenderer = new TriangleRenderer();
        animationController.addSceneObject(new ResetStateRenderer());

        if (isInEditMode()) {
            // set default mode to handle edit layouts
            setMode(MODE_PROGRESS);
            // setMode must run first: setMaxValue and setProgress look up the AlphaRenderer (tag
            // 1) that MODE_PROGRESS adds, and throw IllegalStateException without it.
            setMaxValue(100);
            setProgress(40);
        }
    }

    /**
     * Set the mode of the gauge view
     * 
     * @param mode Mode to set it to, one of the 4 modes:
     *            {@link com.avast.android.cleaner.view.dashboard.dgauge.AnimatedGaugeView#MODE_RESET
     *            MODE_RESET},
     *            {@link com.avast.android.cleaner.view.dashboard.dgauge.AnimatedGaugeView#MODE_PROGRESS
     *            MODE_PROGRESS},
     *            {@link com.avast.android.cleaner.view.dashboard.dgauge.AnimatedGaugeView#MODE_SPACE_USED
     *            MODE_SPACE_USED} or
     *            {@link com.avast.android.cleaner.view.dashboard.dgauge.AnimatedGaugeView#MODE_FREE_SPACE
     *            MODE_FREE_SPACE}
     */
    public void setMode(int mode) {
        DebugLog.debug("DashboardGaugeView.setMode(" + mode + ")");
        // this.mode still holds the previous mode inside the switch and is only replaced after it,
        // so branches can react to the mode being left.
        switch (mode) {
        case MODE_RESET:
            reset();
            break;
        case MODE_PROGRESS:
            reset();
            animationController.getAnimation("main").onStart(); // ensure start animation
            // The progress view gets tag 1 so setMaxValue, setProgress and the switch to
            // MODE_SPACE_USED can find and later remove it.
            animationController.addSceneObjectWithTag(new AlphaRenderer(), (byte) 1)
                    .addAnimationWithTag(indeterminateAnimator, "main")
                    .addAnimationWithTag(progressAnimator, PROGRESS_KEY);

            segmentsVisible = true;
            break;

        case MODE_SPACE_USED:

            // Leaving MODE_FREE_SPACE: fade graph and triangle back to full over 300 ms, fade out
            // and retract the arc. The graph already exists, so the build-up below is skipped.
            if (this.mode == MODE_FREE_SPACE) {

                animationController.addAnimation(new InterpolatedAnimator(1, 300).setTarget(graphGroupRenderer));
                animationController.addAnimation(new InterpolatedAnimator(1, 300).setTarget(triangleRenderer));
                // remove arc renderer with arc animator
                animationController.addAnimation(new InterpolatedAnimator(0, 300).setTarget(getAnimator((byte) 3)));
                animationController.addAnimation(new ArcRenderer.ArcAnimator(300, false).setTarget((ArcRenderer) getAnimator((byte) 3)));
                break;

            }
            // Only entered once per reset; re-selecting MODE_SPACE_USED changes nothing but the
            // stored mode.
            if (this.mode != MODE_SPACE_USED) {

                indeterminateAnimator.onStart();
                progressAnimator.onStart();

                // wait for progress
                // and remove AlphaRenderer

                if (animationController.getSceneObject((byte) 1) != null && graphGroupRenderer == null) {

                    animationController.addAnimationWithTag(new WaitForAnimator(indeterminateAnimator), PROGRESS_KEY);
                    // remove AlphaRenderer with PROGRESS_KEY to finish with last animation
                    animationController.addAnimationWithTag(new FadeOutAnimator().setTarget(animationController.getSceneObject((byte) 1)),
                            PROGRESS_KEY);
                } else {

                    animationController.addAnimationWithTag(new WaitForAnimator(progressAnimator), "main");
                    animationController.addAnimationWithTag(new PauseAnimator(600), "main");
                }

                ensureGraph();

                // graphAnimator exists only if addSegment ran since the last reset. It is
                // re-added, and its next added animation removes the progress view (tag 1).
                if (graphAnimator != null) {
                    graphGroupRenderer.addAnimator(graphAnimator, "main");
                    graphAnimator.listenTyped(new EmptyAnimatorListener() {

                        @Override
                        public void onAnimationAdded(BaseAnimator newAnimator) {

                            // remove the progress renderer
                            animationController.removeSceneObject((byte) 1);

                        }
                    });
                    graphAnimator.setUpdateSize(true);
                    mainGraphAnimator.setUpdateSize(true);
                    // Reverse only if MODE_PROGRESS was set since the last reset, matching
                    // addSegment's setup in that mode.
                    graphAnimator.setReverse(segmentsVisible);

                }

            }
            break;
        case MODE_FREE_SPACE:
            // Fraction read with base and parent base 1, so the resource value is used as is.
            float transparency = getResources().getFraction(R.fraction.dgaue_freespace_transparency, 1, 1);
            animationController.addAnimation(new InterpolatedAnimator(transparency, 300).setTarget(graphGroupRenderer));
            animationController.addAnimation(new InterpolatedAnimator(transparency, 300).setTarget(triangleRenderer));
            // Expects the graph from MODE_SPACE_USED or addSegment, since its total size sets
            // where the arc starts.
            animationController.addSceneObjectWithTag(new ArcRenderer(graphItem).setInitialStart(graphGroupRenderer.getTotalSize()), (byte) 3)
                    .addAnimation(new InterpolatedAnimator(0, 1, 300))
                    .addAnimation(new ArcRenderer.ArcAnimator(300, true));
            break;
        }
        this.mode = mode;
        postInvalidate();
    }

    /**
     * mode = -1 is replaced by setMode's assignment once its switch ends.
     */
    private void reset() {
        animationController.clear();
        animationController.addSceneObject(new ResetStateRenderer());
        mode = -1;
        graphGroupRenderer = null;
        graphAnimator = null;
        segmentsVisible = false;
    }

    /**
     * Builds the graph once per reset: group (tag 2), triangle at progress 0 on "T", used-space
     * item, main animator and a 600 ms pause on "main".
     */
    private void ensureGraph() {
        if (graphGroupRenderer == null) {
            graphGroupRenderer = new GraphGroupRenderer<SceneObject>(animationController);
            animationController.addSceneObjectWithTag(graphGroupRenderer, (byte) 2);

            animationController.addSceneObjectWithTag(triangleRenderer.setProgress(0), "T");

            // used space circle
            graphItem = new GraphItem(usedSpacePercentage);
            graphGroupRenderer.addChild(graphItem).addAnimationWithTag(mainGraphAnimator, "main");

            animationController.addAnimationWithTag(new PauseAnimator(600), "main");
        }
    }

    /**
     * Get the selected mode
     */
    public int getMode() {
        return mode;
    }

    public void setMaxValue(int maxValue) {
        ((AlphaRenderer) getAnimator((byte) 1)).setTotalSteps(maxValue);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // progress is stored in every mode because frame statistics only count while it is above
        // 0.
        if (getMode() == MODE_PROGRESS) {
            ((AlphaRenderer) getAnimator((byte) 1)).setCompletedSteps(progress);
        }
    }

    public void setUsedSpacePercentage(int usedSpacePercentage) {
        // Percent 0..100 maps to 0.06..1.0, e.g. 50 gives 0.06 + 0.94 * 0.5 = 0.53.
        this.usedSpacePercentage = scaleFraction(usedSpacePercentage / 100f);
        DebugLog.debug("DashboardGaugeView.setUsedSpacePercentage(" + usedSpacePercentage + ") - " + this.usedSpacePercentage);
        // Resizes an existing used-space item in place; otherwise the value is used when
        // ensureGraph builds it.
        if (graphItem != null) {
            graphItem.setRadius(this.usedSpacePercentage);
        }
        postInvalidate();
    }

    public void addListener(GaugeListener listener) {
        // Listeners go to mainGraphAnimator, which survives reset() unlike graphAnimator.
        mainGraphAnimator.addListener(listener, 100);
    }

    public void removeListener(GaugeListener listener) {
        mainGraphAnimator.removeListener(listener);
    }

    /**
     * Use when segments are complete
     */
    public void resumeSegments() {
        mainGraphAnimator.onStart();
    }

    /**
     * Used to add segment
     * 
     * @param segmentId segment id
     * @param percentage percentage is from 0 to 100
     * @param color forward color (inner color)
     * @param outerColor backward color (outer color)
     */
    public void addSegment(int segmentId, int percentage, int color, int outerColor) {
        addSegment(segmentId, percentage, color, outerColor, true, false, null);
    }

    /**
     * Used to add segment
     * Note: Call {@link #resumeSegments()} when segment should start animation
     * 
     * @param segmentId segment id
     * @param percentage percentage is from 0 to 100
     * @param color forward color (inner color)
     * @param outerColor backward color (outer color)
     * @param highlighted if segment is highlighted
     * @param delayed if animation is delayed
     * @param listener listener
     */
    public void addSegment(int segmentId, int percentage, int color, int outerColor, boolean highlighted, final boolean delayed, GaugeListener listener) {
        float valueToDisplay;
        // Zero or negative percentages stay 0 and skip the 6% minimum, so such a segment takes no
        // space and no triangle animation is queued.
        if (percentage > 0) {
            valueToDisplay = scaleFraction(percentage / 100f);
        } else {
            valueToDisplay = 0;
        }

        DebugLog.debug("DashboardGaugeView.addSegment(" + segmentId + ", " + percentage + ") - size to display: " + valueToDisplay);
        if (graphGroupRenderer == null || graphGroupRenderer.isEmpty()) {
            ensureGraph();
        }

        // Every child other than graphItem is read as a GraphItem. Example for a first segment of
        // 50%: size 0.53, offset -0.53 / 2 + 0.01 = -0.255.
        if (delayed || graphGroupRenderer.getChildren().size() <= 1) {
            float offset = -valueToDisplay / 2f + 0.01f;
            for (SceneObject item : graphGroupRenderer.getChildren()) {
                if (item != graphItem) {
                    offset -= ((GraphItem) item).getRadius();
                }
            }
            indeterminateAnimator.setSafeAreaRatio(offset);
            graphGroupRenderer.setAlpha(offset);

            triangleRenderer.setColor(color);
            triangleRenderer.setHeightFactor(1);
        }

        // First segment only: create graphAnimator, in MODE_PROGRESS reversed and without size
        // updates until MODE_SPACE_USED turns them on again.
        if (graphGroupRenderer.getChildren().size() <= 1) {

            indeterminateAnimator.onStart(); // ensure starting animation
            graphAnimator = new GraphAnimator();
            graphAnimator.setFocusItem(graphItem);
            if (getMode() == MODE_PROGRESS) {
                graphAnimator.setReverse(true);
                graphAnimator.setUpdateSize(false);
                mainGraphAnimator.setUpdateSize(false);
            }
            DebugLog.debug("DashboardGaugeView.addSegment() add GraphAnimator");
            graphGroupRenderer.addAnimator(graphAnimator, "main");

            triangleRenderer.setVisible(false); // hide triangle until it is needed
            if (valueToDisplay > 0) {
                animationController.addAnimationWithTag(new TriangleRenderer.TriangleAnimator().setTarget(triangleRenderer), "main");
            }

            graphGroupRenderer.setClickListener(new GraphGroupRenderer.OnItemClickListener() {

                @Override
                public void onItemClick(GraphItem item) {
                    // Clicks only count in MODE_SPACE_USED once the "main" animation has finished;
                    // the slice is recoloured and its position passed on.
                    if (animationController.getAnimation("main").isAnimationFinished() && mode == MODE_SPACE_USED) {

                        graphGroupRenderer.addAnimator(new ColorAnimator(graphGroupRenderer.getTotalSize(), item, triangleRenderer), "main");

                        if (sliceClickListener != null) {
                            sliceClickListener.onSliceClick(item.getPosition());
                        }
                    }
                }
            });
        }
        graphGroupRenderer.addChild(new GraphItem(segmentId, valueToDisplay, color, outerColor).setSelected(highlighted));
        // Each call adds its listener to the current graphAnimator.
        graphAnimator.listenTyped(listener);
        postInvalidate();
    }

    public void setOnGaugeSliceClickListener(OnGaugeSliceClickListener sliceClickListener) {
        this.sliceClickListener = sliceClickListener;
    }

    public Rect getInnerCircleRectangle() {
        return gaugeRenderer.getBoundingRect();
    }

    private SceneObject getAnimator(final Object tag) {
        SceneObject animator = animationController.getSceneObject(tag);
        if (animator == null) {
            // Thrown when the current mode never added the tagged scene object.
            throw new IllegalStateException("This method is not available in mode: " + mode);
        }
        return animator;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Square view sized to the smaller side, e.g. 1080 x 800 gives 800 x 800.
        if (height < width) {
            width = height;
        }
        gaugeRenderer.updateSize(width);
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        gaugeRenderer.setCanvas(canvas);
        // fps is only updated while debugEnabled, so it stays 0 otherwise.
        gaugeRenderer.updateAnimation(fps);

        boolean animating = animationController.onDraw(gaugeRenderer);
        if (debugEnabled) {
            updateFrameStats();
        }

        // A new frame is requested only while the scene reports it is animating, so an idle gauge
        // stops redrawing.
        if (animating) {
            drawFps(canvas, false);
            invalidate();
        } else {
            drawFps(canvas, true);
        }
    }

    /**
     * Maps the fraction so that at least 6% of the gauge is always shown.
     */
    private float scaleFraction(float fraction) {
        return 0.06f + 0.94f * fraction;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Before the first draw there is no canvas to hit-test against, so default handling
        // applies.
        if (gaugeRenderer.getCanvas() == null || event == null) {
            return super.onTouchEvent(event);
        }

        // The first scene object that consumes the event stops the loop.
        for (SceneObject renderer : animationController.getSceneObjects()) {
            if (renderer.onTouchEvent(event)) {
                postInvalidate();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    // ----- FPS Handling ----- //

    private boolean debugEnabled = false;

    private Paint textPaint;

    private long lastFrameTime;

    private long lastFpsTime;

    private int frameCount;

    private long fps;

    private int maxFrameTime;

    private int jankCount16;

    private int jankCount32;

    private void updateFrameStats() {
        long timeNow = System.currentTimeMillis();

        long performance_interval = timeNow - lastFrameTime;

        frameCount++;
        // fps is the frame count of the last window longer than one second.
        if (timeNow - lastFpsTime > 1000L) {
            lastFpsTime = timeNow;
            fps = frameCount;
            frameCount = 0;
        }

        if (progress > 0) {
            // Frames count as janky in 17 and 34 ms units, e.g. a 50 ms frame adds 2 and 1.
            if (performance_interval > 17) {
                jankCount16 += performance_interval / 17;
            }
            if (performance_interval > 34) {
                jankCount32 += performance_interval / 34;
            }
            if (performance_interval > maxFrameTime) {
                maxFrameTime = (int) performance_interval;
            }
        }

        lastFrameTime = timeNow;
    }

    private void drawFps(Canvas canvas, boolean finished) {
        if (debugEnabled) {

            // "--" is shown once the animation has finished.
            String fps = "--";
            if (!finished) {
                fps = "" + this.fps;
            }
            canvas.drawText(fps + " fps" +
                    ((gaugeRenderer.isFinished()) ? " - SD" : "") + " (" + jankCount16 + ", " + jankCount32 + ", " + maxFrameTime + "ms)", 40, 70,
                    textPaint);
        }
    }
}
