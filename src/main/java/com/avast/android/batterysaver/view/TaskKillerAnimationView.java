package com.avast.android.batterysaver.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ResourcesUtils;
import com.avast.android.batterysaver.util.PackageIconCache;
import com.avast.android.batterysaver.util.UiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import javax.inject.Inject;

/**
 * Animates a queue of app icons on circles. The head of activeIcons grows until it bursts at scale
 * 2 and fades out, then the next pending package takes its place. At most 4 icons are active, or 9
 * in rich state, and the rest wait in pendingPackageNames.
 */
public class TaskKillerAnimationView extends View {

    @Inject
    PackageIconCache mIconLoader;

    private long lastFrameTime;

    private boolean running;
    private Animator animator;

    private final LinkedList<String> pendingPackageNames = new LinkedList<>();
    private final LinkedList<AnimatedIcon> activeIcons = new LinkedList<>();
    private final LinkedList<String> deferredBursts = new LinkedList<>();

    private float speedStart;
    private float speedEnd;

    private boolean stopRequested;
    private boolean burstPending;

    private float singleBurstSpeed = 1f;

    private boolean richState = false;
    private BurstAnimationListener burstListener;

    private final Drawable baseDrawable;

    private int iconWidth;
    private int iconHeight;

    /**
     * One icon on screen. Position is its center in view pixels. Scale applies to the shared base
     * circle and to the icon, and scaleFactor further shrinks oversized icons.
     */
    private class AnimatedIcon {
        String packageName;
        Drawable icon;
        final PointF position = new PointF();
        float angle;
        float scale = 1f;
        float alpha;
        float secondaryAlpha = 1f;
        long appearTime;
        boolean appearing;
        boolean atCenter;
        boolean scaled;
        float scaleFactor;
        long startTime;
        boolean burstStarted;
        boolean replacing = false;
        boolean pendingLayout = false;
        int pendingSlot = -1;
        int width = 0;
        int height = 0;

        private final PackageIconCache.IconLoadCallback loadCallback = new PackageIconCache.IconLoadCallback() {
            @Override
            public void onIconLoaded(Drawable icon, String packageName) {
                // mutate() keeps the alpha and bounds set here from reaching other users of the
                // same cached drawable.
                final Drawable newIcon = icon.mutate();
                final int width = newIcon.getIntrinsicWidth();
                final int height = newIcon.getIntrinsicHeight();

                // Bounds are centered on the origin because draw() translates to position.
                // Example: iconWidth 96 and width 48 give left = 24 - 48 = -24, so the bounds run
                // from -24 to 24.
                final int left = (iconWidth - width) / 2 - iconWidth / 2;
                final int top = (iconHeight - height) / 2 - iconHeight / 2;
                newIcon.setBounds(left, top, left + width, top + height);
                float scaleFactor = 1f;
                final boolean newScaled;

                // Icons wider or taller than half the circle are shrunk to 90% of that half.
                // Example: iconWidth 96 and width 96 give 0.9 * 0.5 * 96 / 96 = 0.45, so the icon
                // is drawn about 43 px wide.
                if (width > iconWidth / 2 || height > iconHeight / 2) {
                    newScaled = true;
                    final float toWidthScale = 0.9f * 0.5f * iconWidth / width;
                    final float toHeightScale = 0.9f * 0.5f * iconHeight / height;
                    scaleFactor = Math.min(toWidthScale, toHeightScale);
                } else {
                    newScaled = false;
                }
                // Filtering smooths the bitmap when it is not drawn 1:1. The check uses the item's
                // current scale and scaled flag.
                if (Math.abs(scale - 1f) > 0.001f || scaled) {
                    newIcon.setFilterBitmap(true);
                }

                // A replaced icon cross-fades through secondaryAlpha while the base circle stays
                // visible. A first load fades the whole item in from alpha 0.
                if (replacing) {
                    replaceIcon(newIcon, newScaled, scaleFactor);
                } else {
                    fadeIn();
                    AnimatedIcon.this.icon = newIcon;
                    AnimatedIcon.this.scaled = newScaled;
                    AnimatedIcon.this.scaleFactor = scaleFactor;
                }
            }
        };

        /**
         * Layout is deferred to onSizeChanged while the view has no size. If the timer is already
         * running, growth starts from the last frame time.
         */
        public AnimatedIcon(String pkg, boolean atCenter, int slot) {
            packageName = pkg;
            mIconLoader.loadIcon(pkg, loadCallback);
            if (richState) {
                layoutFixed(atCenter, slot);
            } else {
                layoutRadial(atCenter, slot);
            }
            if (running) {
                appearTime = lastFrameTime;
                appearing = true;
            }
        }

        /**
         * Restored item: fully opaque, keeping its saved layout and drawable. Nothing is loaded or
         * laid out, and pendingSlot stays -1.
         */
        public AnimatedIcon(SavedItem state) {
            alpha = 1f;
            packageName = state.packageName;
            icon = state.icon;
            position.x = state.position.x;
            position.y = state.position.y;
            atCenter = state.atCenter;
            angle = state.angle;
            scale = state.scale;
            scaled = state.scaled;
            scaleFactor = state.scaleFactor;
            width = state.width;
            height = state.height;
        }

        /**
         * If the queue now holds another package at this place, the old picture stays until the
         * new icon loads, then cross-fades.
         */
        public AnimatedIcon(String pkg, SavedItem state) {
            this(state);
            if (!packageName.equals(pkg)) {
                // icon in queue is different from restored icon
                packageName = pkg;
                replacing = true;
                mIconLoader.loadIcon(pkg, loadCallback);
            }
            if (running) {
                appearTime = lastFrameTime;
                appearing = true;
            }
        }

        /**
         * The icon drawable gets both scales, so its final size is scale * scaleFactor. restore()
         * undoes them before the next item is drawn.
         */
        public void draw(Canvas canvas) {
            canvas.save();
            canvas.translate(position.x, position.y);
            canvas.scale(scale, scale);
            // baseDrawable is shared by all items, so its alpha must be set before every draw.
            baseDrawable.setAlpha((int) (255f * alpha));
            baseDrawable.draw(canvas);
            if (scaled) {
                canvas.scale(scaleFactor, scaleFactor);
            }
            icon.setAlpha((int) (255f * alpha * secondaryAlpha));
            icon.draw(canvas);
            canvas.restore();
        }

        private void fadeIn() {
            final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    alpha = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.setDuration(200);
            animator.start();
        }

        /**
         * The swap happens in fadeOut's end callback, when secondaryAlpha is 0, so the change is
         * hidden. The whole switch takes 400 ms.
         */
        private void replaceIcon(final Drawable newIcon, final boolean newScaled, final float newScaleFactor) {
            final ValueAnimator.AnimatorUpdateListener listener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    secondaryAlpha = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            };

            final ValueAnimator fadeIn = ValueAnimator.ofFloat(0f, 1f);
            fadeIn.addUpdateListener(listener);
            fadeIn.setDuration(200);

            final ValueAnimator fadeOut = ValueAnimator.ofFloat(1f, 0f);
            fadeOut.addUpdateListener(listener);
            fadeOut.setDuration(200);
            fadeOut.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    icon = newIcon;
                    scaled = newScaled;
                    scaleFactor = newScaleFactor;
                    fadeIn.start();
                }
            });

            fadeOut.start();
        }

        /**
         * Places the item on an ellipse around the center using random radii and angles. slot is
         * the item's index in activeIcons.
         */
        private void layoutRadial(boolean atCenter, int slot) {
            final int w = getWidth();
            final int h = getHeight();
            // Without a size, only atCenter and slot are kept, and onSizeChanged lays the item out
            // later from pendingSlot. An item laid out now keeps pendingSlot -1, so a later
            // relayout sends it to the largest gap.
            if (w <= 0 || h <= 0) {
                pendingLayout = true;
                this.atCenter = atCenter;
                pendingSlot = slot;
                return;
            }
            pendingLayout = false;
            width = w;
            height = h;
            // Integer halves: a 241 px wide view gives cx = 120.
            final float cx = w / 2;
            final float cy = h / 2;

            double angleRad = 0;

            // Jitter up to 0.25 circle widths and 0.15 circle heights around the center at scale
            // 0.6. The slot branch below may still replace position and scale.
            if (atCenter) {
                final float x = UiUtils.randomBetween(0, 0.25f);
                final float y = UiUtils.randomBetween(0, 0.15f);

                angleRad = Math.toRadians(UiUtils.randomBetween(0, 360));

                position.x = x * (float) Math.cos(angleRad) * iconWidth + cx;
                position.y = y * (float) Math.sin(angleRad) * iconHeight + cy;
                this.atCenter = true;
                scale = 0.6f;
            }

            // Ellipse radii are in circle sizes. With iconWidth 96, rx gives a horizontal offset
            // of 34 to 48 px.
            final float rx = UiUtils.randomBetween(0.35f, 0.5f);
            final float ry = UiUtils.randomBetween(0.2f, 0.35f);

            switch (slot) {
            case 0:
                // the top icon in the middle
                position.x = cx;
                position.y = cy;
                this.atCenter = true;
                scale = 0.9f;
                break;
            case 1:
                // random angle on the ellipse
                angleRad = Math.toRadians(UiUtils.randomBetween(0, 360));
                position.x = cx + rx * (float) Math.cos(angleRad) * iconWidth;
                position.y = cy + (float) Math.sin(angleRad) * ry * iconHeight;
                scale = 0.8f;
                break;
            case 2:
                // random position 100 to 140 degrees before the second icon
                final float angle2Prev = (float) Math.toDegrees(activeIcons.get(1).angle);
                angleRad = Math.toRadians(UiUtils.randomBetween(angle2Prev - 100, angle2Prev - 140));
                // When item 1's angle lies in [0, 2π), the result is at least -140 degrees, so one
                // addition of 2π suffices.
                if (angleRad < 0) {
                    angleRad += 2 * Math.PI;
                }
                position.x = cx + rx * (float) Math.cos(angleRad) * iconWidth;
                position.y = cy + (float) Math.sin(angleRad) * ry * iconHeight;
                scale = 0.7f;
                break;
            default:
                // find the largest gap between other icons and place the new icon in the middle
                placeInLargestGap(rx, ry, (int) cx, (int) cy);
                break;
            }

            // placeInLargestGap sorts by this angle. Slot 0 keeps 0 unless the center jitter chose
            // one.
            angle = (float) angleRad;
        }

        /**
         * Rich-state layout: fixed angles and radii for slots 1 to 7, slot 8 in the center, and
         * higher slots in the largest gap. The random rx and ry are used only by that default
         * branch.
         */
        private void layoutFixed(boolean atCenter, int slot) {
            final int w = getWidth();
            final int h = getHeight();
            if (w <= 0 || h <= 0) {
                pendingLayout = true;
                this.atCenter = atCenter;
                pendingSlot = slot;
                return;
            }
            pendingLayout = false;
            width = w;
            height = h;
            final float cx = w / 2;
            final float cy = h / 2;

            double angleRad = 0;

            // Center items get only a random angle and scale 0.49 here. Their position comes from
            // the slot branch, which may also reset the scale.
            if (atCenter) {
                angleRad = Math.toRadians(UiUtils.randomBetween(0, 360));
                this.atCenter = true;
                scale = 0.49f;
            }

            final float rx = UiUtils.randomBetween(0.35f, 0.5f);
            final float ry = UiUtils.randomBetween(0.2f, 0.35f);

            switch (slot) {
            case 0:
                // the top icon in the middle
                position.x = cx;
                position.y = cy;
                this.atCenter = true;
                scale = 0.9f;
                break;
            case 1:
                angleRad = Math.toRadians(25);
                position.x = (float) Math.cos(angleRad) * 0.35f * iconWidth + cx;
                position.y = (float) Math.sin(angleRad) * 0.35f * iconHeight + cy;
                scale = 0.7f;
                break;
            case 2:
                angleRad = Math.toRadians(140);
                if (angleRad < 0) {
                    angleRad += 2 * Math.PI;
                }
                position.x = (float) Math.cos(angleRad) * 0.5f * iconWidth + cx;
                position.y = (float) Math.sin(angleRad) * 0.5f * iconHeight + cy;
                scale = 0.58f;
                break;
            case 3:
                angleRad = Math.toRadians(86);
                if (angleRad < 0) {
                    angleRad += 2 * Math.PI;
                }
                position.x = (float) Math.cos(angleRad) * 0.4f * iconWidth + cx;
                position.y = (float) Math.sin(angleRad) * 0.4f * iconHeight + cy;
                scale = 0.49f;
                break;
            case 4:
                angleRad = Math.toRadians(185);
                if (angleRad < 0) {
                    angleRad += 2 * Math.PI;
                }
                position.x = (float) Math.cos(angleRad) * 0.4f * iconWidth + cx;
                position.y = (float) Math.sin(angleRad) * 0.4f * iconHeight + cy;
                scale = 0.5f;
                break;
            case 5:
                angleRad = Math.toRadians(50);
                if (angleRad < 0) {
                    angleRad += 2 * Math.PI;
                }
                position.x = (float) Math.cos(angleRad) * 0.47f * iconWidth + cx;
                position.y = (float) Math.sin(angleRad) * 0.47f * iconHeight + cy;
                scale = 0.57f;
                break;
            case 6:
                angleRad = Math.toRadians(115);
                if (angleRad < 0) {
                    angleRad += 2 * Math.PI;
                }
                position.x = (float) Math.cos(angleRad) * 0.43f * iconWidth + cx;
                position.y = (float) Math.sin(angleRad) * 0.44f * iconHeight + cy;
                scale = 0.48f;
                break;
            case 7:
                angleRad = Math.toRadians(162);
                if (angleRad < 0) {
                    angleRad += 2 * Math.PI;
                }
                position.x = (float) Math.cos(angleRad) * 0.5f * iconWidth + cx;
                position.y = (float) Math.sin(angleRad) * 0.5f * iconHeight + cy;
                scale = 0.49f;
                break;
            case 8:
                position.x = cx;
                position.y = cy;
                scale = 0.49f;
                break;
            default:
                // find the largest gap between other icons and place the new icon in the middle
                placeInLargestGap(rx, ry, (int) cx, (int) cy);
                break;
            }

            angle = (float) angleRad;
        }

        /**
         * Picks an angle up to 20 degrees either side of the middle of the widest arc between the
         * first three active items, skipping arcs next to a centered item. If every arc is
         * skipped, the middle stays at angle 0. With no active items, position and scale are left
         * unchanged.
         */
        private void placeInLargestGap(float rx, float ry, int cx, int cy) {
            if (activeIcons.size() < 1) {
                return;
            }

            final List<AnimatedIcon> icons = activeIcons.subList(0, Math.min(activeIcons.size(), 3));
            final ArrayList<AnimatedIcon> angleSortedIcons = new ArrayList<>(icons);
            Collections.sort(angleSortedIcons, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    return byAngle((AnimatedIcon) lhs, (AnimatedIcon) rhs);
                }

                public int byAngle(AnimatedIcon lhs, AnimatedIcon rhs) {
                    return lhs.angle < rhs.angle ? -1 : 1;
                }
            });

            float largestGapCenter = 0;
            float gapSize = 0;
            for (int i = 0; i < angleSortedIcons.size(); i++) {
                final AnimatedIcon lhs = angleSortedIcons.get(i);
                // The last item pairs with the first to close the circle.
                final AnimatedIcon rhs = angleSortedIcons.get(i + 1 < angleSortedIcons.size() ? i + 1 : 0);
                if (lhs.atCenter || rhs.atCenter) {
                    // ignore the gap behind icon on the center
                    continue;
                }
                float a1 = Math.min(lhs.angle, rhs.angle);
                float a2 = Math.max(lhs.angle, rhs.angle);
                // Each pair is measured by its larger arc. Example: angles 1 and 2 differ by less
                // than π, so the arc runs from 2 to 1 + 2π ≈ 7.28, with size 5.28 and middle ≈
                // 4.64.
                if (a2 - a1 < Math.PI) {
                    // the gap contains zero angle (right of the circle)
                    a1 = (float) (a1 + 2 * Math.PI);
                    // swap the angles
                    float a3 = a2;
                    a2 = a1;
                    a1 = a3;
                }
                float diff = a2 - a1;
                if (diff > gapSize) {
                    gapSize = diff;
                    largestGapCenter = a1 + diff / 2;
                }
            }

            // 20 degrees in radians
            final float shift = 0.34906584f;
            // The middle can exceed 2π, so the result is wrapped once into [0, 2π].
            double angleRad = UiUtils.randomBetween(largestGapCenter - shift, largestGapCenter + shift);
            if (angleRad < 0) {
                angleRad += 2 * Math.PI;
            } else if (angleRad > 2 * Math.PI) {
                angleRad -= 2 * Math.PI;
            }

            position.x = (float) Math.cos(angleRad) * rx * iconWidth + cx;
            position.y = (float) Math.sin(angleRad) * ry * iconHeight + cy;
            scale = 0.6f;
        }
    }

    public TaskKillerAnimationView(Context context) {
        this(context, null);
    }

    public TaskKillerAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskKillerAnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Injection must run before any AnimatedIcon is built, because its constructor uses
        // mIconLoader.
        BatterySaverApplication.fromContext(context).getComponent().inject(this);

        baseDrawable = ResourcesUtils.getDrawableCompat(getResources(), R.drawable.running_app_circle);
        iconWidth = baseDrawable.getIntrinsicWidth();
        iconHeight = baseDrawable.getIntrinsicHeight();
        // The base circle is centered on the origin like each icon. A 96 px circle gets bounds
        // from -48 to 48.
        baseDrawable.setBounds(-iconWidth / 2, -iconHeight / 2, -iconWidth / 2 + iconWidth, -iconHeight / 2 + iconHeight);
        baseDrawable.setFilterBitmap(true);
    }

    /**
     * Sets new list of package names to be randomly rearranged and animated.
     */
    public void setPackageNameQueue(Queue<String> packageNamesQueue) {
        // Saved items are reused by position, not by package name. The n-th new package takes over
        // the n-th old item and cross-fades if it differs. The state must be saved before the
        // lists are cleared.
        SavedState previousState = null;
        if (!activeIcons.isEmpty()) {
            // we have something in animation
            previousState = saveState();
        }

        pendingPackageNames.clear();
        activeIcons.clear();

        // we have available up to 8 + central icon
        int max = richState ? 9 : 4;
        // The first max packages (9 in rich state, else 4) become active, and the rest wait in
        // order.
        int i = 0;
        for (String pkg : packageNamesQueue) {
            if (i < max) {
                SavedItem item = null;
                if (previousState != null) {
                    item = previousState.items.poll();
                }
                if (item != null) {
                    // restore state
                    activeIcons.add(new AnimatedIcon(pkg, item));
                } else {
                    // The slot is the item's index, which slot 2 relies on to read item 1.
                    activeIcons.add(new AnimatedIcon(pkg, false, activeIcons.size()));
                }
            } else {
                pendingPackageNames.add(pkg);
            }
            i++;
        }
    }

    /**
     * Sets new list of package names which states are restored from.
     *
     * @param packageNamesQueue List of package names to restore (in order defined by queue, so if you changed
     *                          priorities, active packages may not be kept)
     */
    public void setQueueWithState(Queue<String> packageNamesQueue, SavedState state) {
        // With a state, every saved item becomes active regardless of the 4 or 9 limit. removeAll
        // drops every occurrence of a restored package from the pending list.
        if (state == null) {
            setPackageNameQueue(packageNamesQueue);
        } else {
            pendingPackageNames.clear();
            activeIcons.clear();
            pendingPackageNames.addAll(packageNamesQueue);
            restoreFromState(state, pendingPackageNames);
        }
    }

    public Drawable loadIcon(String packageName) {
        return mIconLoader.getIcon(packageName);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a 96 px circle asks for 241 x 226 px, subject to the measure specs.
        final int desiredWidth = getDesiredWidth();
        final int desiredHeight = getDesiredHeight();
        setMeasuredDimension(
                UiUtils.measureSize(desiredWidth, widthMeasureSpec),
                UiUtils.measureSize(desiredHeight, heightMeasureSpec)
        );
    }

    private int getDesiredWidth() {
        // 5/2 of icon size
        return (int) (2.5f * iconWidth + 1f);
    }

    private int getDesiredHeight() {
        return (int) (2.35f * iconHeight + 1f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Items are laid out again only if their layout was deferred or the view grew beyond the
        // size they were placed for. A shrinking view keeps their positions.
        for (AnimatedIcon icon : activeIcons) {
            if (!icon.pendingLayout && w <= icon.width && h <= icon.height) {
                // do not layout icons we already have and which fit into new size
                continue;
            }
            if (richState) {
                icon.layoutFixed(icon.atCenter, icon.pendingSlot);
            } else {
                icon.layoutRadial(icon.atCenter, icon.pendingSlot);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reverse order draws the queue head last, on top. Items whose icon has not loaded yet are
        // skipped.
        final Iterator<AnimatedIcon> iterator = activeIcons.descendingIterator();
        while (iterator.hasNext()) {
            final AnimatedIcon icon = iterator.next();
            if (icon.icon != null) {
                icon.draw(canvas);
            }
        }
    }

    /**
     * Starts animation after it was stopped.
     */
    public void startAnimation(float endSpeed) {
        // Clearing burstPending keeps advanceQueue from stopping after the next burst.
        burstPending = false;
        stopRequested = false;
        initAnimation(endSpeed);
    }

    /**
     * Stops animation before end (when stopRequested will be ensured that current frame is fully animated)
     */
    public void requestStop() {
        // advanceQueue checks this only after a burst completes, so the current icon finishes
        // first.
        stopRequested = true;
    }

    public void setBurstAnimationListener(BurstAnimationListener burstAnimationListener) {
        this.burstListener = burstAnimationListener;
    }

    /**
     * Starts GO! when appropriate package is on the top of the queue.
     */
    public void burstPackage(String packageName) {
        // While burstPending is set, each rotation stops the timer unless the new head matches the
        // next deferred burst.
        burstPending = true;
        // it is null when there are no icons in queue (like after paused in background) - then we lost
        // burst request forever.
        AnimatedIcon peek = activeIcons.peek();
        if (peek != null) {
            if (packageName.equals(peek.packageName)) {
                initAnimation(singleBurstSpeed);
            } else {
                deferredBursts.offer(packageName);
            }
        }
    }

    public void setSingleBurstSpeed(float speed) {
        singleBurstSpeed = speed;
    }

    /**
     * Snapshot of the active items in queue order. Each SavedItem holds the item's own PointF, so
     * later layout changes to that item show in the snapshot.
     */
    public SavedState saveState() {
        final LinkedList<SavedItem> l = new LinkedList<>();
        for (AnimatedIcon item : activeIcons) {
            l.add(new SavedItem(item.icon, item.packageName, item.position, item.atCenter, item.angle,
                    item.scale, item.scaled, item.scaleFactor, item.width, item.height));
        }
        return new SavedState(l);
    }

    public void setRichState(boolean richState) {
        this.richState = richState;
    }

    private void restoreFromState(SavedState state, Queue<String> pendingPackageNames) {
        LinkedList<String> ll = new LinkedList<>();
        for (SavedItem item : state.items) {
            activeIcons.add(new AnimatedIcon(item));
            ll.add(item.packageName);
            // layout icons in onSizeChanged() method - after size of our view is known
        }
        pendingPackageNames.removeAll(ll);
    }

    private void initAnimation(float endSpeed) {
        // Scale growth per millisecond: speedStart is endSpeed/3000 and speedEnd is endSpeed/300.
        // Example: endSpeed 1 gives 0.00033 and 0.0033, so a fully ramped burst from 1 to 2 takes
        // about 300 ms.
        speedStart = 0.00033333333f * endSpeed;
        speedEnd = 1f * endSpeed / 300f;
        startTimer();
        // All items restart their growth ramp.
        for (AnimatedIcon icon : activeIcons) {
            icon.appearTime = lastFrameTime;
            icon.appearing = true;
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void createTimeAnimator() {
        // TimeAnimator reports time since its own start, so each restart resets currentTime to 0.
        final TimeAnimator animator = new TimeAnimator();
        animator.setTimeListener(new TimeAnimator.TimeListener() {
            @Override
            public void onTimeUpdate(TimeAnimator timeAnimator, long currentTime, long deltaTime) {
                updateFrame(currentTime, deltaTime);
                lastFrameTime = currentTime;
            }
        });
        TaskKillerAnimationView.this.animator = animator;
    }

    private void createValueAnimator() {
        // fallback for API levels below 16
        final ValueAnimator animator = ValueAnimator.ofFloat(0);
        // Runs until stopTimer ends it. Play time serves as the frame clock, and the delta is
        // taken against lastFrameTime.
        animator.setDuration(Long.MAX_VALUE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final long currentTime = animation.getCurrentPlayTime();
                final long deltaTime = currentTime - lastFrameTime;
                updateFrame(currentTime, deltaTime);
                lastFrameTime = currentTime;
            }
        });
        TaskKillerAnimationView.this.animator = animator;
    }

    /**
     * A fresh animator is made on every start, so the 500 ms ease-in in updateFrame restarts too.
     * Calls while already running are ignored.
     */
    private void startTimer() {
        if (!running) {
            running = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                createTimeAnimator();
            } else {
                createValueAnimator();
            }

            lastFrameTime = 0;
            animator.start();
        }
    }

    private void stopTimer() {
        // running is cleared first, so any final update that end() delivers returns early in
        // updateFrame.
        running = false;
        if (animator != null) {
            animator.end();
            animator = null;
        }
    }

    private void updateFrame(long currentTime, long deltaTime) {
        if (!running) {
            return;
        }
        boolean shouldRotate = false;
        // Ease-in after each start is (t/500)^2, e.g. 0.25 at 250 ms and 1 from 500 ms on.
        final float appearanceTime = UiUtils.clamp(currentTime / 500.0f, 0, 1);
        float appearanceFactor = UiUtils.square(appearanceTime);

        // The queue may be empty. Only the head can start a burst, once its scale passes
        // 1.
        final AnimatedIcon activeIcon = activeIcons.peekFirst();
        if (activeIcon != null && activeIcon.scale > 1.0f) {
            if (!activeIcon.burstStarted) {
                activeIcon.burstStarted = true;
                activeIcon.startTime = currentTime;
                if (burstListener != null) {
                    burstListener.onBurstStarted(activeIcon.packageName);
                }
            }
        }

        for (AnimatedIcon icon : activeIcons) {
            if (icon.burstStarted) {
                // its a burst!

                final float t = UiUtils.clamp((currentTime - icon.startTime) / 300.0f, 0, 1);
                final float timeFactor = UiUtils.square(t);
                // Burst speed ramps from speedStart to speedEnd over 300 ms, scaled by the
                // ease-in.
                icon.scale += (speedStart + timeFactor * (speedEnd - speedStart)) * appearanceFactor * deltaTime;
                float callAppearanceFactor = ((icon.scale - 1) / 1);
                // Alpha falls as 1 - (scale - 1)^2: 0.75 at scale 1.5 and 0 at scale 2. At scale 2
                // the item is clamped and the queue rotates.
                if (callAppearanceFactor >= 1) {
                    callAppearanceFactor = 1;
                    icon.scale = 2f;
                    shouldRotate = true;
                }
                icon.alpha = 1 - UiUtils.square(callAppearanceFactor);
            } else if (icon.appearing) {
                // Appearing items keep growing every frame. Once the 500 ms ease-in has passed,
                // their speed ramps up to speedStart over 37 ms after appearTime.
                final float t = UiUtils.clamp((currentTime - icon.appearTime) / 37.0f, 0, 1);
                final float timeFactor = UiUtils.square(t);
                final float v = appearanceFactor < 0.99f ? speedStart * appearanceFactor : timeFactor * speedStart;
                icon.scale += v * deltaTime;
            }
        }
        if (shouldRotate) {
            advanceQueue();
        }

        invalidate();
    }

    /**
     * Drops the head and appends the next pending package at the end, with slot equal to the new
     * count and the removed item's atCenter. The checks below may stop the timer before listeners
     * hear of the change.
     */
    private void advanceQueue() {
        final AnimatedIcon removed = activeIcons.removeFirst();
        final String nextPkg = pendingPackageNames.pollFirst();
        if (nextPkg != null) {
            activeIcons.add(new AnimatedIcon(nextPkg, removed.atCenter, activeIcons.size()));
        }

        // An empty queue stops the timer and reports onAnimationFinished once, since running is false
        // afterwards.
        if (running && activeIcons.size() == 0) {
            stopTimer();
            if (burstListener != null) {
                burstListener.onAnimationFinished();
            }
        }

        // A requested stop takes effect here, right after a burst completes.
        if (running && stopRequested) {
            stopRequested = false;
            stopTimer();
        }

        final AnimatedIcon peek = activeIcons.peek();
        // poll() consumes a deferred burst only when evaluation reaches it. The timer keeps
        // running only if the new head is the next deferred package.
        if (peek != null && running && burstPending && !peek.packageName.equals(deferredBursts.poll())) {
            stopTimer();
        }

        if (burstListener != null && removed != null) {
            // newPackage is null when no item is left.
            burstListener.onAppForceStopped(removed.packageName, peek != null ? peek.packageName : null);
            if (nextPkg != null) {
                burstListener.onBurstQueued(nextPkg);
            }
        }
    }

    /**
     * Listener notified about animation status change.
     */
    public static interface BurstAnimationListener {

        /**
         * A package was queued to be burst.
         */
        void onBurstQueued(String queuedPackageName);

        /**
         * A package was burst.
         */
        void onBurstStarted(String packageName);

        /**
         * There are no packages left in the queue.
         */
        void onAnimationFinished();

        void onAppForceStopped(String previousPackage, String newPackage);
    }

    /**
     * setQueueWithState only reads the items and leaves the list intact.
     */
    public static class SavedState {
        final private LinkedList<SavedItem> items;

        public SavedState(LinkedList<SavedItem> items) {
            this.items = items;
        }

    }

    private static class SavedItem {
        final String packageName;
        final Drawable icon;
        /**
         * The live PointF of the item this was taken from, not a copy.
         */
        final PointF position;
        final float angle;
        final float scale;
        final boolean scaled;
        final float scaleFactor;
        final boolean atCenter;
        final int width;
        final int height;

        private SavedItem(Drawable icon, String packageName, PointF position, boolean atCenter, float angle, float scale, boolean scaled, float scaleFactor, int width, int height) {
            this.icon = icon;
            this.packageName = packageName;
            this.position = position;
            this.atCenter = atCenter;
            this.angle = angle;
            this.scale = scale;
            this.scaled = scaled;
            this.scaleFactor = scaleFactor;
            this.width = width;
            this.height = height;
        }
    }
}
