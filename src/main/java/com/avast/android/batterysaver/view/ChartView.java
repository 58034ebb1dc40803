package com.avast.android.batterysaver.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.tracking.events.ChartPulledTrackedEvent;
import com.avast.android.batterysaver.util.TimeUtil;
import com.avast.android.tracking.Tracker;

import javax.inject.Inject;

import org.apache.commons.math3.analysis.interpolation.SplineInterpolator;
import org.apache.commons.math3.analysis.polynomials.PolynomialSplineFunction;
import org.apache.commons.math3.exception.DimensionMismatchException;
import org.apache.commons.math3.exception.NonMonotonicSequenceException;
import org.apache.commons.math3.exception.NumberIsTooSmallException;

public class ChartView extends View {
    // resources
    private int backgroundColor;
    private int fillColor;
    private Paint cursorPaint;
    private Paint cursorRingPaint;
    private Paint cursorDotPaint;
    private Paint cursorLabelPaint;
    private Paint endPointPaint;
    private Paint gridLinePaint;

    private Paint labelPaint;
    private Paint pointFillPaint;
    private Paint historyLinePaint;
    private Paint profileLinePaint;
    private Paint labelPathPaint;
    private Paint fillPaint;
    private int rightMargin;
    private int leftMargin;
    private int textOffset;
    private int edgePadding;
    private float maxLabelWidth;
    private int labelAlpha = 255;
    private String nowLabel;
    private String currentLabel;
    private String superDrainLabel;

    // translation
    private GestureDetectorCompat gestureDetector;
    private float canvasTranslateX;
    private float minX;

    // transition
    private float transitionProgress;
    private ValueAnimator translateAnimator;
    private boolean inTransition;

    // data
    private ChartDataProvider dataProvider;
    private ChartDataProvider.MultiSeriesContainer multiSeries;
    private ChartDataProvider.SingleSeriesContainer superDrainSeries;
    private ChartDataProvider.SeriesContainer historySeries;
    private ChartDataProvider.SeriesContainer rawHistorySeries;
    private int selectedSeries;
    private int currentIndex;
    private long maxX;
    private boolean drawSuperDrain;
    private boolean drawCurrentProfile;
    private boolean drawSuperDrainLabel;
    private boolean drawCurrentProfileLabel;

    // paths
    private Path historyLinePath;
    private Path historyFillPath;
    private Path currentProfilePath;
    private Path profileLinePath;
    private Path profileFillPath;
    private Path superDrainPath;
    private float superDrainPathLength;
    private float currentProfilePathLength;

    // line position
    private int[] historyYValues;
    private int[] profileYValues;

    @Inject
    TimeUtil mTimeUtil;
    @Inject
    Tracker mTracker;

    private DataSetObserver dataObserver = new DataSetObserver() {

        @Override
        public void onChanged() {
            reloadData();
        }

        @Override
        public void onInvalidated() {
            reloadData();
        }
    };
    private OnTranslateXListener translateListener;

    public ChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        BatterySaverApplication.fromContext(context).getComponent().inject(this);

        initResources();
    }

    public void setCanvasTranslateX(float canvasTranslateX) {
        // This handles a jump from a non-zero offset to exactly 0. It animates back instead of
        // jumping, and it must run before the field is overwritten, because the animator starts
        // from the current canvasTranslateX.
        if (Float.compare(this.canvasTranslateX, 0f) != 0 && Float.compare(canvasTranslateX, 0f) == 0) {
            animateCanvasTranslate(true);
        } else {
            invalidate();
        }
        this.canvasTranslateX = canvasTranslateX;

        if (translateListener != null) {
            translateListener.onTranslateX(this.canvasTranslateX);
        }
    }

    public void setChartBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        invalidate();
    }

    public void setChartFillColor(int fillColor) {
        this.fillColor = fillColor;
        invalidate();
    }

    public void setDataProvider(ChartDataProvider dataProvider) {
        // The old provider is unregistered so it cannot keep triggering reloads.
        if (this.dataProvider != null) {
            this.dataProvider.unregisterDataSetObserver(dataObserver);
            this.dataProvider = null;
        }

        this.dataProvider = dataProvider;
        this.dataProvider.registerDataSetObserver(dataObserver);
        reloadData();
    }

    public void setDrawSuperDrainCurve(boolean drawSuperDrain) {
        this.drawSuperDrain = drawSuperDrain;
    }

    public void setDrawCurrentProfileCurve(boolean drawCurrentProfile) {
        this.drawCurrentProfile = drawCurrentProfile;
    }

    public void setDrawSuperDrainLabel(boolean drawSuperDrainLabel) {
        this.drawSuperDrainLabel = drawSuperDrainLabel;
    }

    public void setDrawCurrentProfileLabel(boolean drawCurrentProfileLabel) {
        this.drawCurrentProfileLabel = drawCurrentProfileLabel;
    }

    @SuppressWarnings("unchecked")
    private void reloadData() {
        multiSeries = dataProvider.getProfileSeries();
        superDrainSeries = dataProvider.getSuperDrainSeries();
        historySeries = interpolateHistory(dataProvider.getHistorySeries());
        rawHistorySeries = dataProvider.getHistorySeries();
        currentIndex = dataProvider.getCurrentProfileIndex();

        // clear paths
        historyLinePath = null;
        historyFillPath = null;
        currentProfilePath = null;
        profileLinePath = null;
        profileFillPath = null;
        superDrainPath = null;
        superDrainPathLength = -1f;
        currentProfilePathLength = -1f;
        historyYValues = null;
        profileYValues = null;

        // Cached paths are in screen coordinates built from the old data, so they are dropped
        // above. A length of -1 marks it as not yet measured.
        transitionProgress = selectedSeries == currentIndex ? 0 : 1;

        // This overrides the progress set above whenever profile data exists, and it also drops
        // the cached profile paths.
        applyTransition(selectedSeries, 0);
        invalidate();
    }

    private ChartDataProvider.SeriesContainer interpolateHistory(@NonNull ChartDataProvider.SeriesContainer historySeries) {
        // The spline needs at least three points, with x values strictly increasing. Shorter
        // series are returned unchanged.
        if (historySeries.getSeries().size() >= 3) {
            SplineInterpolator interpolator = new SplineInterpolator();
            ChartDataProvider.Series historyData = historySeries.getSeries();
            int size = historyData.size();

            double[] xVals = new double[size];
            double[] yVals = new double[size];

            for (int i = 0; i < size; i++) {
                xVals[i] = historyData.getEntry(i).getX();
                yVals[i] = historyData.getEntry(i).getY();
            }

            PolynomialSplineFunction polynomialSplineFunction;
            try {
                polynomialSplineFunction = interpolator.interpolate(xVals, yVals);
            } catch (DimensionMismatchException | NumberIsTooSmallException | NonMonotonicSequenceException e) {
                // return the original data instead of the interpolated ones
                Alfs.ui.warn(e, "Cannot interpolate history data!");
                return historySeries;
            }

            double minXVal = xVals[0];
            double maxXVal = xVals[xVals.length - 1];
            int resampling = 200;
            double[] interpolatedXValues = new double[resampling];
            // This resamples to 200 evenly spaced x values. For example, x from -600 to 0 gives a
            // step of 600 / 199 ≈ 3.015.
            double valueIncrement = (maxXVal - minXVal) / (double) (resampling - 1);

            for (int i = 0; i < resampling - 1; i++) {
                interpolatedXValues[i] = minXVal + (i * valueIncrement);
            }
            // The last x is set exactly to maxXVal rather than computed, so rounding cannot push
            // it past the interpolation range.
            interpolatedXValues[resampling - 1] = maxXVal; // add last value

            double[] interpolatedYValues = new double[resampling];
            double value;

            // compute values of the interpolation function
            for (int i = 0; i < interpolatedXValues.length; i++) {
                value = polynomialSplineFunction.value(interpolatedXValues[i]);
                // Cubic splines can overshoot between knots. The values are clamped to the 0–100
                // percentage range.
                if (value < 0) {
                    interpolatedYValues[i] = 0;
                } else if (value > 100) {
                    interpolatedYValues[i] = 100;
                } else {
                    interpolatedYValues[i] = value;
                }
            }

            // create interpolated series
            ChartDataProvider.SingleSeriesContainer container = new ChartDataProvider.SingleSeriesContainer();
            ChartDataProvider.Series series = new ChartDataProvider.Series();

            // fill the series
            for (int i = 0; i < interpolatedXValues.length; i++) {
                series.add(new ChartDataProvider.Entry((float) interpolatedXValues[i], (float) interpolatedYValues[i]));
            }
            container.setSeries(series);

            return container;
        }

        return historySeries;
    }

    public void setCurrentSeries(int seriesIndex) {
        this.selectedSeries = seriesIndex;
    }

    public void startTransition(int seriesIndex, float normalizedRatio) {
        Alfs.ui.debug("do transition: " + seriesIndex + ", " + normalizedRatio + "%");
        inTransition = true;
        applyTransition(seriesIndex, normalizedRatio);
    }

    private void applyTransition(int seriesIndex, float progress) {
        if (multiSeries != null) {
            multiSeries.setTransition(seriesIndex, progress);
            profileFillPath = null;
            profileLinePath = null;

            // transitionProgress is the opacity of the current-profile curve and label. It is
            // fully in when the current series is the target, and it fades inversely when moving
            // from the series just before the current one. For example, progress 0.3 then gives
            // 0.7, which is alpha 178.
            if (currentIndex != -1) {
                if (seriesIndex == currentIndex) {
                    transitionProgress = progress;
                } else if (seriesIndex == currentIndex - 1) {
                    transitionProgress = 1 - progress;
                } else {
                    transitionProgress = 1;
                }
            } else {
                // Without a current profile (-1), the progress stays 0. That value also stops
                // drawChart from drawing the current profile.
                transitionProgress = 0;
            }
        }

        invalidate();
    }

    public void finishTransition() {
        Alfs.ui.debug("finish transition");
        inTransition = false;
        animateFadeIn();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Lifting the finger always starts the slower (600 ms) return to 0.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            animateCanvasTranslate(false);
        }
        gestureDetector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // The default size is 100 px, unless the parent fixes it or allows less.
            width = Math.min(100, widthSize);
        } else {
            width = 100;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(100, heightSize);
        } else {
            height = 100;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The translation is applied first, so every layer below shifts with the drag. Later
        // layers paint over earlier ones.
        canvas.translate(canvasTranslateX, 0);

        drawBackground(canvas);
        drawGridLines(canvas);
        drawChart(canvas);
        drawCursor(canvas);
    }

    private void drawCenteredText(Canvas canvas, Paint paint, String text, float cx, float cy) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // Text bounds are relative to the baseline. Subtracting their centre puts the visual
        // centre on (cx, cy).
        canvas.drawText(text, cx - rect.exactCenterX(), cy - rect.exactCenterY(), paint);
    }

    private void initResources() {
        backgroundColor = getResources().getColor(R.color.c_chart_bg);
        fillColor = getResources().getColor(R.color.c_chart_fill);

        maxX = getResources().getInteger(R.integer.chart_max_x);
        edgePadding = getResources().getDimensionPixelSize(R.dimen.chart_labels_padding);

        int dashSize = getResources().getDimensionPixelSize(R.dimen.chart_dash_size);
        int dashGapSize = getResources().getDimensionPixelSize(R.dimen.chart_dash_gap_size);

        cursorPaint = new Paint();
        cursorPaint.setColor(Color.WHITE);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(3);

        gridLinePaint = new Paint(cursorPaint);
        gridLinePaint.setColor(getResources().getColor(R.color.c_chart_grid));
        gridLinePaint.setPathEffect(new DashPathEffect(new float[]{dashSize, dashGapSize}, 0));

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(getResources().getColor(R.color.c_chart_profile));
        labelPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.chart_label_text));

        cursorLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cursorLabelPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.chart_label_cursor));

        cursorDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cursorDotPaint.setColor(getResources().getColor(R.color.c_chart_history));

        cursorRingPaint = new Paint(cursorDotPaint);
        cursorRingPaint.setStyle(Paint.Style.STROKE);
        cursorRingPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.chart_ring_width));

        pointFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointFillPaint.setStyle(Paint.Style.FILL);

        endPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        endPointPaint.setColor(getResources().getColor(R.color.c_chart_profile));

        historyLinePaint = new Paint();
        historyLinePaint.setStyle(Paint.Style.STROKE);
        historyLinePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.chart_line_history));
        historyLinePaint.setAntiAlias(true);
        historyLinePaint.setStrokeJoin(Paint.Join.ROUND);
        historyLinePaint.setStrokeCap(Paint.Cap.ROUND);
        historyLinePaint.setColor(getResources().getColor(R.color.c_chart_history));

        int strokeWidth = getResources().getDimensionPixelSize(R.dimen.chart_line_profile);
        profileLinePaint = new Paint();
        profileLinePaint.setStyle(Paint.Style.STROKE);
        profileLinePaint.setStrokeWidth(strokeWidth);
        profileLinePaint.setAntiAlias(true);
        profileLinePaint.setStrokeJoin(Paint.Join.ROUND);
        profileLinePaint.setStrokeCap(Paint.Cap.ROUND);
        // A 0.5 px dash with a gap of twice the stroke width and round caps draws a dotted line.
        // For example, stroke 4 gives 0.5 on and 8 off.
        profileLinePaint.setPathEffect(new DashPathEffect(new float[]{0.5f, strokeWidth * 2}, 0));
        profileLinePaint.setColor(getResources().getColor(R.color.c_chart_history));

        labelPathPaint = new Paint(profileLinePaint);
        labelPathPaint.setColor(getResources().getColor(R.color.c_chart_label));

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setStrokeWidth(1);

        gestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent currentEvent, float distanceX, float distanceY) {
                // A running snap-back is cancelled so that the finger takes over the position at
                // once.
                if (translateAnimator != null && translateAnimator.isStarted()) {
                    translateAnimator.cancel();
                }

                // The offset is measured from the gesture's down event, not summed from distanceX.
                // Every scroll event therefore sets an absolute position.
                float diff = currentEvent.getX() - e1.getX();
                int margin = edgePadding;

                // don't scroll past the start of the data
                if (diff > -minX + margin) {
                    return true;
                }

                // A drag more than 50 px to the left is not followed. It starts a quick animated
                // return to 0 instead.
                if (diff < -50) {
                    // dragged too far to the left, snap back
                    animateCanvasTranslate(true);
                } else {
                    canvasTranslateX = diff;
                    invalidate();

                    if (translateListener != null) {
                        translateListener.onTranslateX(canvasTranslateX);
                    }
                }

                return true;
            }
        });

        nowLabel = getResources().getString(R.string.l_chart_now);
        superDrainLabel = getResources().getString(R.string.l_chart_super_drain);
        currentLabel = getResources().getString(R.string.l_chart_current);

        rightMargin = getResources().getDimensionPixelSize(R.dimen.chart_label_right_margin);
        leftMargin = getResources().getDimensionPixelSize(R.dimen.chart_label_left_margin);
        textOffset = getResources().getDimensionPixelSize(R.dimen.chart_label_offset);

        // This reserves room on the right for the widest axis label, "100%".
        maxLabelWidth = labelPaint.measureText(String.format("%d%%", 100));
    }

    private void animateCanvasTranslate(boolean quick) {
        translateAnimator = new ValueAnimator();
        // The integer values truncate the start offset. The overshoot interpolator bounces
        // slightly past 0 before settling.
        translateAnimator.setIntValues((int) canvasTranslateX, 0);
        translateAnimator.setRepeatCount(0);
        translateAnimator.setDuration(quick ? 300 : 600);
        translateAnimator.setInterpolator(new OvershootInterpolator());

        translateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                canvasTranslateX = (Integer) animation.getAnimatedValue();
                invalidate();

                if (translateListener != null) {
                    translateListener.onTranslateX(canvasTranslateX);
                }
            }
        });

        translateAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        translateAnimator.start();
        // A pull event is tracked on every snap-back started, including quick ones.
        mTracker.trackEvent(new ChartPulledTrackedEvent());
    }

    private void animateFadeIn() {
        ValueAnimator fadeAnimation = new ValueAnimator();
        // This fades label alpha from 0 to 255 over 250 ms.
        fadeAnimation.setIntValues(0, 255);
        fadeAnimation.setRepeatCount(0);
        fadeAnimation.setDuration(250);
        fadeAnimation.setInterpolator(new LinearInterpolator());
        fadeAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                labelAlpha = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        fadeAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        fadeAnimation.start();
    }

    private void drawBackground(Canvas canvas) {
        canvas.drawColor(backgroundColor);
    }

    private void drawChart(Canvas canvas) {
        minX = toScreenX(dataProvider.getBounds().left);

        // The fill colour is applied per draw, since setChartFillColor may change it.
        fillPaint.setColor(fillColor);
        boolean drawMultiSeries = multiSeries != null;
        boolean drawHistory = historySeries != null;
        boolean drawSuperDrain = this.drawSuperDrain && superDrainSeries != null;
        boolean drawCurrentProfile = this.drawCurrentProfile && multiSeries != null && currentIndex != -1 && transitionProgress > 0;

        // profile
        if (drawMultiSeries) {
            canvas.drawPath(getProfilePath(true), fillPaint);
        }

        // history
        if (drawHistory) {
            canvas.drawPath(getHistoryPath(true), fillPaint);
            canvas.drawPath(getHistoryPath(false), historyLinePaint);
        }

        // super drain label
        if (drawSuperDrain) {
            drawSuperDrainLabel(canvas);
        }

        // current profile label
        if (drawCurrentProfile) {
            drawCurrentProfileLabel(canvas);
        }

        // profile lines
        if (drawMultiSeries) {
            canvas.drawPath(getProfilePath(false), profileLinePaint);
        }

        // erase profiles left & right edges
        int margin = getWidth() / 4;
        // This paints fill over everything below the bottom padding line, starting 2 px lower. It
        // covers profile curves that overrun the bottom, extends past both edges so the area stays
        // covered while dragging, and must come after the profile lines.
        canvas.drawRect(minX - getWidth(), getHeight() - getPaddingBottom() + 2, getWidth() + margin, getHeight(), fillPaint);


        // End points are drawn after the erase so they stay visible at the bottom edge.
        if (drawSuperDrain) {
            drawEndPoint(canvas, superDrainSeries.getSeries());
        }

        if (drawCurrentProfile) {
            drawEndPoint(canvas, multiSeries.getSeries(currentIndex));
        }

        // The approx label is hidden during a transition and faded back in by finishTransition.
        if (!inTransition && drawMultiSeries) {
            drawApproxLabel(canvas, multiSeries.getSeries(), labelAlpha);
        }

        if (drawMultiSeries) {
            ChartDataProvider.Series data = multiSeries.getSeries();
            // This needs at least two entries. The dot marks entry 1, clamped at the 0% line.
            float x = toScreenX(data.getEntry(1).getX());

            pointFillPaint.setColor(fillColor);
            canvas.drawCircle(x, toScreenY(Math.max(0, data.getMinY())), getResources().getDimensionPixelSize(R.dimen.chart_dot_radius), pointFillPaint);
            canvas.drawCircle(x, toScreenY(Math.max(0, data.getMinY())), getResources().getDimensionPixelSize(R.dimen.chart_dot_radius), cursorRingPaint);
        }
    }

    private void drawEndPoint(Canvas canvas, ChartDataProvider.Series series) {
        // The end point sits at the rightmost x and the lowest y of the series.
        float radius = getResources().getDimensionPixelSize(R.dimen.chart_dot_radius) / 1.1f;
        canvas.drawCircle(toScreenX(series.getMaxX()), toScreenY(series.getMinY()), radius, endPointPaint);
    }

    private void drawSuperDrainLabel(Canvas canvas) {
        Path path = getSuperDrainPath();

        if (drawSuperDrainLabel) {
            float width = labelPaint.measureText(superDrainLabel);
            if (fitsLabel(superDrainLabel, labelPaint, superDrainSeries.getSeries(), textOffset)) {
                // This centres the label along the path. A positive vOffset puts it below the
                // line.
                float hOffset = getSuperDrainPathLength() / 2 - width / 2;
                canvas.drawTextOnPath(superDrainLabel, path, hOffset, labelPaint.getTextSize() + textOffset, labelPaint);
            }
        }

        canvas.drawPath(path, labelPathPaint);
    }

    private void drawCurrentProfileLabel(Canvas canvas) {
        Path path = getCurrentProfilePath();

        if (drawCurrentProfileLabel) {
            float width = labelPaint.measureText(currentLabel);
            float hOffset = getCurrentProfilePathLength() / 2 - width / 2;
            // labelPaint is shared. Each drawing method sets its alpha before use, which is why
            // the grid, cursor and approx-label code reset it.
            labelPaint.setAlpha((int) (255 * transitionProgress));
            canvas.drawTextOnPath(currentLabel, path, hOffset, labelPaint.getTextSize() + textOffset, labelPaint);
        }

        canvas.drawPath(path, labelPathPaint);
    }

    private void drawApproxLabel(Canvas canvas, ChartDataProvider.Series data, int alpha) {
        String approxText = getResources().getString(R.string.l_chart_approx, mTimeUtil.getShortDurationText((long) data.approxTime));
        float width = labelPaint.measureText(approxText);
        float yOffset = toScreenY(0) + textOffset;
        float approxLabelY = yOffset + labelPaint.getTextSize();
        float approxLabelX = toScreenX(data.approxTime) - width / 2f;

        // if out of visible graph view
        float diffRightX = approxLabelX + width + leftMargin - getWidth();
        if (diffRightX > 0) {
            approxLabelX -= diffRightX;
        } else {
            // keep clear of the "now" label
            width = labelPaint.measureText(nowLabel);
            // Subtracting canvasTranslateX cancels the canvas translation, so this position stays
            // fixed on screen while the chart scrolls. The same holds for the cursor at 697 and
            // its label at 732.
            float centerX = edgePadding - canvasTranslateX;
            // This pushes the approx label right until its left edge, less leftMargin, clears the
            // right edge of the centred "now" label. For example, a 40 px now label centred at 20
            // ends at 40. An approx x of 30 with leftMargin 8 gives 18, so the label moves to 48.
            float diffLeftX = width + (centerX - width / 2) - (approxLabelX - leftMargin);
            if (diffLeftX > 0) {
                approxLabelX += diffLeftX;
            }
        }

        labelPaint.setAlpha(alpha);
        canvas.drawText(approxText, approxLabelX, approxLabelY, labelPaint);
    }

    private void drawCursor(Canvas canvas) {
        int bottomY = getHeight() - getPaddingBottom();
        float historyY = -1;
        int historyPercentage = -1;

        if (historySeries != null) {
            ChartDataProvider.Series data = historySeries.getSeries();
            historyPercentage = (int) data.getEntry(data.size() - 1).getY();
            historyY = toScreenY(historyPercentage);
        }

        // -1 means "no cursor". Every branch below either finds a pixel y or leaves this value.
        float cursorY = -1;
        if (canvasTranslateX > 0 && historyYValues != null && historyYValues.length > 0) {
            // Positive translation means the chart is dragged right to look into history. The
            // cursor sits that many pixels left of the history line's end. For example, with 300
            // samples and a translation of 40, index 259 is used. An index below 0 leaves cursorY
            // at -1, and then no cursor is drawn.
            int index = historyYValues.length - 1 - (int) canvasTranslateX;
            cursorY = index >= 0 ? historyYValues[index] : -1;
        } else if (profileYValues != null && profileYValues.length > 0) {
            // Zero or negative translation reads the profile curve from its start. A translation
            // of -25 uses sample 25. Anything past the end of the samples gives -1, so no cursor
            // is drawn.
            int index = -(int) canvasTranslateX;
            cursorY = index <= profileYValues.length - 1 ? profileYValues[index] : -1;
        } else if (historyY >= 0) {
            cursorY = historyY;
        }

        float cursorX;
        if (Float.compare(cursorY, -1f) != 0) {
            cursorX = edgePadding + getPaddingRight() - canvasTranslateX;
            canvas.drawLine(cursorX, cursorY, cursorX, bottomY, cursorPaint);

            drawCursorLabel(canvas);
        }

        // cursor dot on current percentage
        if (historyY >= 0 && historyPercentage >= 0) {
            cursorX = toScreenX(0);
            float dotRadius = getResources().getDimensionPixelSize(R.dimen.chart_cursor_dot_radius);
            canvas.drawCircle(cursorX, historyY, dotRadius, cursorDotPaint);

            cursorLabelPaint.setColor(backgroundColor);
            drawCenteredText(canvas, cursorLabelPaint, String.format("%d%%", historyPercentage), cursorX, historyY);
        }
    }

    private void drawCursorLabel(Canvas canvas) {
        String cursorLabel;

        if (canvasTranslateX <= 0) {
            cursorLabel = nowLabel;
        } else {
            // A positive translation is converted to a data offset and shown as time before now.
            int offset = toDataOffset(-canvasTranslateX);
            cursorLabel = "-" + mTimeUtil.getShortDurationText(offset);
        }

        float width = labelPaint.measureText(cursorLabel);
        float yOffset = toScreenY(0) + textOffset;
        float labelY = yOffset + labelPaint.getTextSize();
        float labelX = edgePadding - width / 2;

        // The label is kept at least leftMargin from the left edge before it follows the
        // translation.
        if (labelX < leftMargin) {
            labelX = leftMargin;
        }
        labelX -= canvasTranslateX;

        labelPaint.setAlpha(255);
        canvas.drawText(cursorLabel, labelX, labelY, labelPaint);
    }

    private void drawGridLines(Canvas canvas) {
        Rect bounds = dataProvider.getBounds();
        float xPos = toScreenX(bounds.left) - getWidth() / 4;
        // Float.MIN_VALUE is the smallest positive float, so any start at or left of 0 extends the
        // grid a full width to the left for dragging.
        if (xPos <= Float.MIN_VALUE) {
            xPos = -getWidth();
        }

        // This draws one grid line per 50 units. For example, bounds from 0 to 100 give lines at
        // 0, 50 and 100.
        for (int i = bounds.top; i <= bounds.bottom; i += 50) {
            float y = toScreenY(i);
            String text = String.format("%d%%", i);
            float width = labelPaint.measureText(text);

            Path path = new Path();
            path.moveTo(xPos, y);
            path.lineTo(getWidth() + getWidth() / 4, y); // past the right screen edge
            canvas.drawPath(path, gridLinePaint);

            labelPaint.setAlpha(255);
            canvas.drawText(String.format("%d%%", i), getWidth() - getPaddingRight() - width - rightMargin, y - textOffset, labelPaint);
        }
    }

    private Path getHistoryPath(boolean computeFill) {
        Path source = computeFill ? historyFillPath : historyLinePath;

        if (source == null) {
            source = new Path();
            ChartDataProvider.Series data = historySeries.getSeries();

            float startX = toScreenX(data.getEntry(0).getX());
            float startY = toScreenY(data.getEntry(0).getY());

            float endX = toScreenX(data.getEntry(data.size() - 1).getX());
            float endY = toScreenY(data.getEntry(data.size() - 1).getY());

            source.moveTo(startX, startY);

            int size = data.size();
            for (int i = 1; i < size; i++) {
                source.lineTo(toScreenX(data.getEntry(i).getX()), toScreenY(data.getEntry(i).getY()));
            }
            if (computeFill) {
                source.lineTo(endX, getHeight());
                source.lineTo(startX, getHeight());
                source.lineTo(startX, startY);

                historyFillPath = source;
            } else {
                historyLinePath = source;
                // The cursor's history samples are produced only when the line path is built. The
                // fill path never produces them.
                historyYValues = sampleYValues(source, startX, startY, endX, endY);
            }
        }

        return source;
    }

    private Path getProfilePath(boolean computeFill) {
        Path source = computeFill ? profileFillPath : profileLinePath;

        if (source == null) {
            source = buildSmoothPath(multiSeries.getSeries(), multiSeries.getBounds(), computeFill);

            ChartDataProvider.Series data = multiSeries.getSeries();
            float startX = toScreenX(data.getEntry(0).getX());
            float startY = toScreenY(data.getEntry(0).getY());

            float endX = toScreenX(data.getEntry(data.size() - 1).getX());
            float endY = toScreenY(data.getEntry(data.size() - 1).getY());

            if (computeFill) {
                profileFillPath = source;
            } else {
                profileLinePath = source;
                // As with history, profileYValues exist only after the line variant has been
                // built.
                profileYValues = sampleYValues(source, startX, startY, endX, endY);
            }
        }

        return source;
    }

    private Path getSuperDrainPath() {
        if (superDrainPath == null) {
            superDrainPath = buildSmoothPath(superDrainSeries.getSeries(), multiSeries.getBounds(), false);
        }

        return superDrainPath;
    }

    private Path getCurrentProfilePath() {
        if (currentProfilePath == null && currentIndex != -1) {
            currentProfilePath = buildSmoothPath(multiSeries.getSeries(currentIndex), multiSeries.getBounds(), false);
        }

        return  currentProfilePath;
    }

    private boolean fitsLabel(@NonNull String text, @NonNull Paint paint, @NonNull ChartDataProvider.Series data, int lineOffset) {
        double x1 = toScreenX(data.getMinX());
        double y1 = toScreenY(data.getMinY());
        double x2 = toScreenX(data.getMaxX());
        double y2 = toScreenY(data.getMaxY());

        return isLabelClear(x1, y1, x2, y2, paint.measureText(text), paint.getTextSize(), lineOffset);
    }

    private boolean isLabelClear(double x1, double y1, double x2, double y2, double labelWidth, double labelHeight, double lineOffset) {
        double height = Math.abs(y2 - y1);
        double width = Math.abs(x2 - x1);
        // A zero width makes the ratio infinite, which gives 90°. If both the width and the height
        // are zero, the result is NaN, the final comparison is false, and the label is skipped.
        double linePosition = Math.atan(height / width);

        // The label is treated as tilted by the line's angle, so half its width adds this much
        // vertical extent. For example, a 200×200 box gives 45°, and a 100 px label then adds
        // about 35.4. With text size 30 and offset 10, the total is 75.4, which is below 100, so
        // the label fits.
        double labelSpace = Math.sin(linePosition) * labelWidth / 2;
        double bottomLabelY = labelHeight + lineOffset + labelSpace;

        return bottomLabelY < height / 2;
    }

    private float getSuperDrainPathLength() {
        if (Float.compare(superDrainPathLength, -1f) == 0) {
            superDrainPathLength = new PathMeasure(getSuperDrainPath(), false).getLength();
        }

        return superDrainPathLength;
    }

    private float getCurrentProfilePathLength() {
        if (Float.compare(currentProfilePathLength, -1f) == 0) {
            currentProfilePathLength = new PathMeasure(getCurrentProfilePath(), false).getLength();
        }

        return currentProfilePathLength;
    }

    private Path buildSmoothPath(@NonNull ChartDataProvider.Series data, @NonNull Rect bounds, boolean computeFill) {
        Path path = new Path();

        float startX = toScreenX(data.getEntry(0).getX());
        float startY = toScreenY(data.getEntry(0).getY());

        float endX = toScreenX(data.getEntry(data.size() - 1).getX());
        float endY = toScreenY(data.getEntry(data.size() - 1).getY());

        float maxWidth = toScreenX(bounds.width());
        float tension = endX / maxWidth;

        path.moveTo(startX, startY);
        // A single cubic is drawn from the first entry to the last. Entries in between are not
        // drawn. For example, with endX 300 and maxWidth 600, the tension is 0.5. The first
        // control point's y lies 75% of the way from endY toward startY, and the second lies 25%
        // of the way.
        path.cubicTo(startX, endY - (endY - startY) * (1 - tension / 2), endX, endY - tension / 2 * (endY - startY), endX, endY);

        if (computeFill) {
            path.lineTo(endX, getHeight());
            path.lineTo(startX, getHeight());
            path.lineTo(startX, startY);
        }

        return path;
    }

    // y position of the path for every horizontal pixel between start and end
    private int[] sampleYValues(@NonNull Path path, float startX, float startY, float endX, float endY) {
        PathMeasure pathMeasure = new PathMeasure(path, false);
        // The buffer holds one y per whole horizontal pixel, endpoints included. For example,
        // startX 40.2 and endX 140.7 give (int) 100.5 + 1 = 101 entries. A span under one pixel
        // gives a single entry, holding only startY.
        int size = (int) Math.abs(startX - endX) + 1;

        int[] values = new int[size];
        values[0] = (int) startY;
        if (size > 1) {
            values[size - 1] = (int) endY;
        }


        float interval = 0;
        float[] pos = new float[2];
        pathMeasure.getPosTan(0, pos, null);
        // This walks along the path in steps of one unit of length until the x position reaches
        // startX + i, then records y. The path is never shorter than its horizontal span, so each
        // step moves x by at most one pixel, and a pixel column cannot be skipped. The first and
        // last entries are set directly above, so only the interior columns are walked.
        for (int i = 1; i < size - 1; i++) {
            while (pos[0] - startX < i) {
                pathMeasure.getPosTan(interval, pos, null);
                interval++;
            }
            values[i] = (int) pos[1];
        }

        return values;
    }

    private float toScreenY(float percentage) {
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // 0% maps to the bottom padding edge and bounds.bottom maps to the top. For example, with
        // height 400, top padding 10 and bottom 100, 50% maps to 210.
        return height - percentage / dataProvider.getBounds().bottom * height + getPaddingTop();
    }

    private float toScreenX(float value) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        width -= edgePadding;
        width -= rightMargin;
        width -= maxLabelWidth;

        float start = getPaddingLeft() + edgePadding;
        float x;
        // Positive values are scaled by the provider's right bound, and non-positive ones by the
        // maxX resource. History can therefore map off-screen to the left. For example, a width of
        // 600 less 20 padding, 10 margin and 50 label gives 520, so the value right/2 lands at 20
        // + 260 = 280.
        if (value > 0) {
            int maxX = dataProvider.getBounds().right;
            if (maxX == 0) {
                // handle edge case
                x = getPaddingLeft() + edgePadding;
            } else {
                x = start + width * (value / (float) maxX);
            }
        } else {
            x = start + width * (value / (float) this.maxX);
        }

        return x;
    }

    private int toDataOffset(float screenX) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        width -= edgePadding;
        width -= rightMargin;
        width -= maxLabelWidth;

        if (screenX > getPaddingLeft() + edgePadding) {
            // This reverses toScreenX's scaling but not its start offset, and it flips the sign.
            // For example, -50 px with width 500 and maxX 3600 gives 360.
            return -Math.round(screenX / width * dataProvider.getBounds().right);
        }

        return -Math.round(screenX / width * maxX);
    }

    public float getMaxCanvasTranslate() {
        // This is the distance from the data's left bound to the zero line. For example, a left
        // bound at -300 with edgePadding 20 gives 320.
        return -(toScreenX(dataProvider.getBounds().left) - getPaddingLeft() - edgePadding);
    }

    public void setOnTranslateXListener(OnTranslateXListener listener) {
        translateListener = listener;
    }

    public interface OnTranslateXListener {
        void onTranslateX(float translateX);
    }
}
