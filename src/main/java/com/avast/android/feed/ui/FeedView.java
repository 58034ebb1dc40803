package com.avast.android.feed.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.avast.android.feed.ui.tip.TipController;

import java.util.ArrayList;
import java.util.List;

/**
 * A list with a header row, plus a toolbar that stays hidden until its layout is known and then
 * slides up once the header has scrolled past it. Call setHeaderView before setAdapter or any
 * animation, because both read the header.
 */
public class FeedView extends FrameLayout implements TipController.OnTipClickListener {

    private ViewGroup toolbarContainer;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private View headerView;
    private HeaderAdapter adapter;
    private boolean expandedBelowStatusBar;
    /**
     * Kept in a field so the same instance can be removed on detach.
     */
    private final RecyclerView.OnScrollListener scrollListener = new ScrollListener();
    private int toolbarBottom = 0;
    private int scrollY = 0;
    /**
     * Durations are in milliseconds and are passed straight to the animators.
     */
    private int slideInDuration = 1000;
    private int headerAnimationDuration = 500;
    private TipController tipController = new TipController(this);

    public FeedView(Context context) {
        this(context, null);
    }

    public FeedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.feed_ui_feed_view, this);

        toolbarContainer = (ViewGroup) findViewById(R.id.toolbar_container);
        recyclerView = (RecyclerView) findViewById(R.id.feed_list);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // hide toolbar initially
        toolbarContainer.setVisibility(View.INVISIBLE);
        // The toolbar's bottom edge is stored in toolbarBottom. Until a layout gives it a positive
        // value, handleScroll keeps the toolbar invisible.
        toolbarContainer.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                toolbarBottom = bottom;
                handleScroll(recyclerView);
            }
        });
    }

    /**
     * Must be called before setAdapter, which hands this view to HeaderAdapter. Each call adds the
     * status bar height on top of the current top padding.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;

        // HeaderAdapter copies these params for its container, so they must not be null.
        if (this.headerView.getLayoutParams() == null) {
            this.headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        if (expandedBelowStatusBar) {
            headerView.setPadding(headerView.getPaddingLeft(), headerView.getPaddingTop() + getStatusBarHeight(), headerView.getPaddingRight(), headerView
                    .getPaddingBottom());
        }
    }

    /**
     * The header becomes position 0 and the wrapped items shift down by one.
     */
    public void setAdapter(RecyclerView.Adapter wrappedAdapter) {
        adapter = new HeaderAdapter(recyclerView, headerView, null);
        adapter.setWrappedAdapter(wrappedAdapter);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Throws if the adapter or header is missing. Does nothing when the list holds only the
     * header. If fewer than two children are laid out yet, the animation waits for a layout that
     * has them.
     */
    public void startSlideInAnimation() {
        if (recyclerView.getAdapter() == null) {
            throw new IllegalStateException("Adapter must be set before starting slide-in animation.");
        }

        final View header = headerView;
        if (header == null) {
            throw new IllegalStateException("Header must be set before starting slide-in animation");
        }

        if (recyclerView.getAdapter().getItemCount() > 1) {
            if (recyclerView.getHeight() > 0 && recyclerView.getChildCount() > 1) {
                animateSlideIn(header);
            } else {
                // add layout change listener to start animation once height is valid
                recyclerView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        if (bottom - top > 0 && recyclerView.getChildCount() > 1) {
                            animateSlideIn(header);
                            // remove listener to prevent layout changes to trigger animation
                            recyclerView.removeOnLayoutChangeListener(this);
                        }
                    }
                });
            }
        }
    }

    /**
     * Moves every visible row except the header down by the list height, then eases them back to
     * 0, so the rows rise from below while the header stays put. Example: with a list height of
     * 1200, the rows start at translationY 1200 and decelerate to 0 over slideInDuration ms (1000
     * by default).
     */
    private void animateSlideIn(View view) {
        if (recyclerView.getChildCount() > 1) {
            final List<View> animated = new ArrayList<>();

            final float height = recyclerView.getHeight();
            View child;
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                child = recyclerView.getChildAt(i);
                if (child != adapter.getHeaderContainer()) {
                    child.setTranslationY(height);
                    animated.add(child);
                }
            }

            ValueAnimator animator = ValueAnimator.ofFloat(height, 0);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(slideInDuration);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float dy = (Float) animation.getAnimatedValue();
                    recyclerView.getAdapter().notifyDataSetChanged();
                    for (View view : animated) {
                        view.setTranslationY(dy);
                    }
                }
            });
            // Clearing the listener at the end also removes any touch listener a caller set on the
            // list.
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // remove the touch listener for scrolling disabling
                    recyclerView.setOnTouchListener(null);
                }
            });
            animator.start();

            // disable scrolling during animation
            recyclerView.setOnTouchListener(new RecyclerView.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }

    /**
     * Fades the header in, keeping it pinned while the animation runs.
     */
    public void animateHeaderIn() {
        if (headerView == null) {
            throw new IllegalStateException("Header is not set.");
        }

        headerView.setAlpha(0f);
        headerView.animate().alpha(1f).setDuration(headerAnimationDuration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                adapter.setHeaderPinned(false);
            }
        });
        // While pinned, HeaderAdapter's scroll updates leave the header alpha alone so they don't
        // fight the fade; the end listener unpins it. Requires setAdapter to have been called.
        adapter.setHeaderPinned(true);
    }

    public void setSlideInAnimationDuration(int duration) {
        slideInDuration = duration;
    }

    public void setHeaderAnimationDuration(int duration) {
        headerAnimationDuration = duration;
    }

    /**
     * Must be called before {@link #setHeaderView(View)} and {@link #setCustomToolbar(Toolbar)} for it to take effect.
     */
    public void setExpandedBellowStatusBar(boolean expandedBelowStatusBar) {
        this.expandedBelowStatusBar = expandedBelowStatusBar;
    }

    /**
     * Inflates without a parent, so layout params from the XML root are not applied. The root
     * itself must be a Toolbar.
     */
    public void setCustomToolbar(int layout) {
        View view = inflate(getContext(), layout, null);
        if (!(view instanceof Toolbar)) {
            throw new IllegalArgumentException("Supplied toolbar layout has to be of type Toolbar");
        }

        setCustomToolbar((Toolbar) view);
    }

    /**
     * Replaces any existing toolbar. When expanded, the toolbar's padding becomes the status bar
     * height on top and zero on the other sides.
     */
    public void setCustomToolbar(Toolbar toolbar) {
        if (toolbar.getParent() != null) {
            throw new IllegalArgumentException("Cannot add toolbar that already has a parent.");
        }

        if (toolbarContainer.getChildCount() != 0) {
            toolbarContainer.removeAllViews();
        }

        if (expandedBelowStatusBar) {
            // place toolbar below the status bar
            toolbar.setPadding(0, getStatusBarHeight(), 0, 0);
        }

        // swap toolbar
        toolbarContainer.addView(toolbar);
    }

    /**
     * Returns 0 when the platform exposes no status_bar_height dimension.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * The cast relies on the container's only child having been added by setCustomToolbar.
     */
    public Toolbar getToolbar() {
        if (toolbarContainer.getChildCount() != 0) {
            return (Toolbar) toolbarContainer.getChildAt(0);
        }
        return null;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Puts back the adapter only when it was cleared, as onDetachedFromWindow does.
     */
    @Override
    protected void onAttachedToWindow() {
        // recover adapter lost in detach
        if (recyclerView != null && recyclerView.getAdapter() == null && adapter != null) {
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(scrollListener);
        }

        super.onAttachedToWindow();
    }

    /**
     * Clearing the adapter lets HeaderAdapter drop its scroll listener and data observer.
     */
    @Override
    protected void onDetachedFromWindow() {
        // detach adapter
        if (recyclerView != null) {
            // this will notify the adapter with onDetachedFromRecyclerView()
            recyclerView.setAdapter(null);
        }
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }

        super.onDetachedFromWindow();
    }

    /**
     * Needs the header set. The toolbar stays at y 0 until the scroll passes the header's height
     * minus toolbarBottom, then moves up one pixel per pixel scrolled. Example: header 600 and
     * toolbarBottom 150 give headerOut 450, so at scrollY 500 the toolbar sits at -50.
     */
    private void updateToolbarPosition() {
        int headerOut = headerView.getMeasuredHeight() - toolbarBottom;
        float y = 0;
        if (scrollY > headerOut) {
            y = headerOut - scrollY;
        }
        toolbarContainer.setY(y);
    }

    /**
     * Scrolls by the last visible item's current y, which brings its top to the top of the list.
     */
    @Override
    public void onTipClicked() {
        // scroll the last visible item to the top
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        if (lastVisiblePosition != RecyclerView.NO_POSITION) {
            View last = layoutManager.findViewByPosition(lastVisiblePosition);
            float offset = last.getY();

            recyclerView.smoothScrollBy(0, (int) offset);
        }
    }

    /**
     * Refreshes the tip controller whenever the scroll state changes, and repositions the toolbar
     * on every scroll.
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            tipController.refresh();
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            handleScroll(recyclerView);
        }
    }

    /**
     * Uses the total scroll offset rather than dy, so the toolbar position does not depend on how
     * many callbacks arrived.
     */
    private void handleScroll(RecyclerView recyclerView) {
        scrollY = recyclerView.computeVerticalScrollOffset();
        if (toolbarBottom > 0) {
            // toolbar bottom is known, show toolbar
            toolbarContainer.setVisibility(View.VISIBLE);
            updateToolbarPosition();
        }
    }
}
