package com.avast.android.batterysaver.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.util.DeviceUtil;
import com.avast.android.batterysaver.util.UiUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Shows seven circles around the ViewPager's current page. A circle with position p shows tab
 * currentIndex - 2 + p and rests in slot p + 1, so position 2 is the active circle in centre slot
 * 3. Slots 0 and 6 lie off screen.
 */
public class TabCircleImagePageIndicator extends FrameLayout implements ViewPager.OnPageChangeListener {
    private static final int CIRCLE_COUNT = 7;
    private static final float COLLAPSED_SIZE = 0.723f;
    private static final float MEDIUM_SIZE = 0.889f;
    /**
     * Shared with TabCircleImageView: past this scroll fraction the active look and the title are
     * fully gone.
     */
    static final float ACTIVE_CUTOFF = 0.2f;

    private final Set<String> tags = new HashSet<>();

    private TabCircleImageView[] circles;
    private int scrollState;
    private int currentIndex;
    private int centerX;
    private int spacing;
    private int leftOffset;
    private int rightOffset;
    private int activeSize;
    private int mediumSize;
    private int smallSize;

    private TextView pageTitleView;

    private PageSlot[] slots;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageListener;
    private int screenWidth;

    private MotionEvent lastEvent;
    private MotionEvent downEvent;
    private int touchSlop;
    private int titleY;

    private static class PageSlot {
        private float x;
        private float y;
        private float scale;

        public PageSlot(float x, float y, float scale) {
            this.x = x;
            this.y = y;
            this.scale = scale;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public float getScale() {
            return scale;
        }
    }

    public TabCircleImagePageIndicator(Context context) {
        super(context);
    }

    public TabCircleImagePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabCircleImagePageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TabCircleImagePageIndicator(Context context, AttributeSet attrs, int defStyleAttr, int
            defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        // With currentIndex 2, circle p shows tab p until the first scroll recentres the strip.
        currentIndex = 2;
        screenWidth = UiUtils.getScreenWidth(getContext());
        circles = new TabCircleImageView[CIRCLE_COUNT];
        slots = new PageSlot[CIRCLE_COUNT];

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        for (int i = 0; i < CIRCLE_COUNT; i++) {
            TabCircleImageView view = (TabCircleImageView) layoutInflater.inflate(R.layout
                    .view_tab_circle_image, this, false);
            circles[i] = view;
            addView(view);
        }
        activeSize = getContext().getResources().getDimensionPixelSize(R.dimen.active_circle_size);
        mediumSize = (int) (activeSize * MEDIUM_SIZE);
        smallSize = (int) (activeSize * COLLAPSED_SIZE);
        touchSlop = ViewConfiguration.get(getContext()).getScaledPagingTouchSlop();

        layoutCircles();
        initTitle();
        attachClickListeners();
    }

    private void initTitle() {
        pageTitleView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout
                .view_tab_title, this, false);
        // The centre slot sits 6dp down, so the title starts 4dp above the bottom of the active
        // circle.
        titleY = DeviceUtil.dpToPx(6f) + activeSize - DeviceUtil.dpToPx(4f);
        pageTitleView.setY(titleY);
        addView(pageTitleView);
    }

    private void layoutCircles() {
        // Four gaps share the width left after one active, two medium and two small circles, plus
        // a 6dp overlap at both ends. Example: width 1080, sizes 90/80/65, 6dp = 18px gives (1080
        // - 90 - 160 - 130 + 36) / 4 = 184.
        spacing = (screenWidth - activeSize - mediumSize * 2 - smallSize * 2 +
                DeviceUtil.dpToPx(6f) * 2) / 4;
        // Puts slot 0 one gap and 6dp beyond the left screen edge, wholly off screen.
        leftOffset = -spacing - DeviceUtil.dpToPx(6f) - smallSize;
        rightOffset = screenWidth - smallSize + DeviceUtil.dpToPx(6f) + smallSize + spacing +
                DeviceUtil.dpToPx(6f);
        // Left edge of the centred active circle. X is always a left edge because circles scale
        // about their left side.
        centerX = screenWidth / 2 - activeSize / 2;

        for (int i = 0; i < circles.length; i++) {
            circles[i].setPosition(i);
            circles[i].setScale(scaleFor(i));
            slots[i] = new PageSlot(positionX(i), spacingFor(i), scaleFor(i));
        }
    }

    private int sizeFor(int position) {
        if (position <= 1 || position >= 5) {
            return smallSize;
        }
        if (position == 2 || position == 4) {
            return mediumSize;
        }
        return activeSize;
    }

    private float scaleFor(int position) {
        if (position <= 1 || position >= 5) {
            return COLLAPSED_SIZE;
        }
        if (position == 2 || position == 4) {
            return MEDIUM_SIZE;
        }
        return 1f;
    }

    /**
     * Slots 1, 2, 4 and 5 add the sizes of all lower slots, plus one gap per slot, to leftOffset.
     * Slot 3 is centred and slots 0 and 6 are fixed off screen.
     */
    private int positionX(int index) {
        int x;
        if (index == 3) {
            x = centerX;
        } else if (index == 0) {
            x = leftOffset;
        } else if (index == circles.length - 1) {
            x = rightOffset;
        } else {
            x = 0;
            for (int i = 0; i < index; i++) {
                x += sizeFor(i);
            }
            x += leftOffset * 1 + spacing * index;
        }
        return x;
    }

    /**
     * Returns the slot's Y offset: the farther from the centre, the lower the circle sits (6dp at
     * the centre, then 16, 32 and 48dp).
     */
    private int spacingFor(int position) {
        if (position == 0 || position == 6) {
            return DeviceUtil.dpToPx(16f) * 3;
        } else if (position == 1 || position == 5) {
            return DeviceUtil.dpToPx(16f) * 2;
        } else if (position == 2 || position == 4) {
            return DeviceUtil.dpToPx(16f);
        }
        return DeviceUtil.dpToPx(6f);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(this);
        hideMissingCircles();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageListener) {
        this.pageListener = pageListener;
    }

    /**
     * Tags the circle at the given position with the adapter's tag for that tab.
     *
     * @param position Index of the circle and tab
     */
    public void bindTag(int position) {
        // The adapter must implement TabDataSource.
        String tag = ((TabDataSource) viewPager.getAdapter()).getTabKey(position);
        circles[position].setTag(tag);
        tags.add(tag);
    }

    /**
     * Sets the progress of the tabs bound by bindTag().
     *
     * @param progress Progress of the circle load indicator
     */
    public void setProgress(int progress) {
        for (TabCircleImageView circle : circles) {
            Object tag = circle.getTag();
            // Only circles registered through bindTag are affected.
            if (!(tag instanceof String) || !tags.contains(tag)) {
                continue;
            }

            circle.setProgress(progress);
        }
    }

    /**
     * Animates the tabs bound by bindTag(), or only shows their progress.
     *
     * @param animated True to animate.
     */
    public void setAnimated(boolean animated) {
        for (TabCircleImageView circle : circles) {
            Object tag = circle.getTag();
            if (!(tag instanceof String) || !tags.contains(tag)) {
                continue;
            }

            if (animated) {
                circle.startFlash();
            } else {
                circle.showProgress();
            }
        }
    }

    /**
     * Move the circles between their slots by the given fraction.
     * @param indexOffset page index the circles move relative to
     * @param fraction position offset in case the page is fractional
     */
    private void updatePositions(int indexOffset, float fraction) {
        // After this line the offset is -1 when scrolling forward from currentIndex and 0 or 1
        // otherwise. Each circle blends between its home slot p + 1 (fraction 0) and slot p +
        // offset + 1 (fraction 1), so a forward scroll moves it one slot left and a backward
        // scroll one slot right.
        indexOffset = currentIndex - indexOffset;

        for (TabCircleImageView circle : circles) {
            PageSlot left = slots[mapIndexLeft(circle.getPosition() + indexOffset)];
            PageSlot right = slots[mapIndexRight(circle.getPosition())];

            // update scale
            float scale = left.getScale();
            float rightScale = right.getScale();
            // Linear blend: fraction 0 gives the right slot's value, fraction 1 the left slot's.
            float newScale = (scale - rightScale) * fraction + rightScale;
            circle.setScale(newScale);

            // update X/Y position
            float x = left.getX();
            float y = left.getY();

            float newX = (x - right.getX()) * fraction + right.getX();
            float newY = (y - right.getY()) * fraction + right.getY();

            circle.setX(newX);
            circle.setY(newY);
            updateTitle();

            // Only the circle at position 2, the current page, fades out its active look. All
            // others are reset to inactive.
            if (circle.getPosition() == 2) {
                circle.setActive(fraction);
            } else {
                circle.resetToInactive();
            }
        }
        updateTitleAlpha(fraction);
    }

    /**
     * Clamps to 0..6: -2 and below give 0, 5 and above give 6, otherwise the input plus one.
     */
    private int mapIndexLeft(int indexOffset) {
        if (indexOffset <= -2) {
            return 0;
        }
        if (indexOffset < CIRCLE_COUNT - 1) {
            return indexOffset + 1;
        } else {
            return CIRCLE_COUNT - 1;
        }
    }

    private int mapIndexRight(int indexOffset) {
        if (indexOffset <= -1) {
            return 0;
        }
        if (indexOffset < CIRCLE_COUNT - 1) {
            return indexOffset + 1;
        } else {
            return CIRCLE_COUNT - 1;
        }
    }

    private void attachClickListeners() {
        for (final TabCircleImageView circle : circles) {
            circle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    TabDataSource adapter = (TabDataSource) viewPager.getAdapter();
                    // Maps the circle to its tab; taps outside the adapter's range do nothing.
                    int indexToSelect = currentIndex - 2 + circle.getPosition();
                    if (indexToSelect >= 0 && indexToSelect < adapter.getCount()) {
                        viewPager.setCurrentItem(indexToSelect, true);
                    }
                }
            });
        }
    }

    /**
     * With fewer tabs than circles, the highest circles are made invisible. For example, 4 tabs
     * hide circles 6, 5 and 4.
     */
    private void hideMissingCircles() {
        int tabCount = viewPager.getAdapter().getCount();
        if (tabCount < CIRCLE_COUNT) {
            int diff = CIRCLE_COUNT - tabCount;
            for (int i = 0; i < diff; i++) {
                circles[CIRCLE_COUNT - 1 - i].setVisibility(View.INVISIBLE);
            }
        }
    }

    private void refreshIcons() {
        TabDataSource adapter = (TabDataSource) viewPager.getAdapter();
        final int indexStart = currentIndex - 2;

        for (TabCircleImageView circle : circles) {
            final int index = indexStart + circle.getPosition();
            if (index >= 0 && index < adapter.getCount()) {
                circle.setImageResource(adapter.getTabIconRes(index));
            }
        }
    }

    /**
     * Updates the icon of the specified circle to the tab it currently shows.
     * @param position Index of the circle to update.
     */
    public void updateIcon(int position) {
        TabDataSource adapter = (TabDataSource) viewPager.getAdapter();
        final int indexStart = currentIndex - 2;

        TabCircleImageView circle = circles[position];
        final int index = indexStart + circle.getPosition();
        if (index >= 0 && index < adapter.getCount()) {
            circle.setImageResource(adapter.getTabIconRes(index));
        }
    }

    /**
     * Switches the emergency background of the tabs the adapter flags.
     *
     * @param emergency True if the background will be emergency
     */
    public void setEmergencyState(boolean emergency) {
        TabDataSource adapter = (TabDataSource) viewPager.getAdapter();
        final int indexStart = currentIndex - 2;

        for (TabCircleImageView circle : circles) {
            final int index = indexStart + circle.getPosition();
            if (index >= 0 && index < adapter.getCount()) {
                if (!adapter.isTabSelectable(index)) {
                    continue;
                }
                circle.setEmergency(emergency);
                if (circle.getPosition() == 2) {
                    circle.setActive(0.0f);
                }
            }
        }
    }

    private void updateTitle() {
        int indexStart = currentIndex - 2;
        TabDataSource adapter = (TabDataSource) viewPager.getAdapter();
        pageTitleView.setText(adapter.getPageTitle(2 + indexStart));
    }

    /**
     * Within the first 20% of a scroll the title slides down by its own height and fades. Fraction
     * 0.1 puts it halfway with alpha 0.5. Beyond that it stays hidden at the lower position.
     */
    private void updateTitleAlpha(float fraction) {
        float originalY = titleY;
        float finalY = originalY + pageTitleView.getHeight();

        if (fraction > ACTIVE_CUTOFF) {
            pageTitleView.setY(finalY);
            pageTitleView.setAlpha(0f);
            return;
        }

        float alphaFraction = fraction / ACTIVE_CUTOFF;
        pageTitleView.setY(originalY + (finalY - originalY) * alphaFraction);
        pageTitleView.setAlpha(1f - alphaFraction);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height leaves room below titleY for the title to slide down by its own height.
        setMeasuredDimension(getMeasuredWidth(), titleY + 2 * pageTitleView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int actionMasked = ev.getActionMasked();
        boolean handled = false;
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN: {
                downEvent = MotionEvent.obtain(ev);
            } break;
            case MotionEvent.ACTION_UP: {
                downEvent = null;
            } break;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - downEvent.getX();
                // Intercepts once the horizontal move since the down event reaches the paging
                // touch slop. It then starts a fake drag so later moves reach onTouchEvent.
                if (Math.abs(dx) >= touchSlop) {
                    handled = true;
                }
                if (handled) {
                    viewPager.beginFakeDrag();
                }
            }
            break;
        }
        return handled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = false;
        final int actionMasked = ev.getActionMasked();

        if (actionMasked == MotionEvent.ACTION_DOWN) {
            viewPager.beginFakeDrag();
            // Copies are kept because the framework reuses MotionEvent instances, and dragBy needs
            // the previous X.
            lastEvent = MotionEvent.obtain(ev);
            handled = true;
        } else if (actionMasked == MotionEvent.ACTION_MOVE) {
            dragBy(ev);
            lastEvent = MotionEvent.obtain(ev);
            handled = true;
        } else if (actionMasked == MotionEvent.ACTION_UP
                || actionMasked == MotionEvent.ACTION_CANCEL) {
            downEvent = null;
            lastEvent = null;
            if (viewPager.isFakeDragging()) {
                viewPager.endFakeDrag();
            }
            handled = true;
        }
        return handled;
    }

    private void dragBy(MotionEvent currentEvent) {
        // Moves are ignored unless a fake drag is in progress.
        if (lastEvent == null || !viewPager.isFakeDragging()) {
            return;
        }
        float diff = currentEvent.getX() - lastEvent.getX();
        viewPager.fakeDragBy(diff);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // While settling, the strip recentres in onPageSelected instead.
        if (scrollState != ViewPager.SCROLL_STATE_SETTLING) {
            recenterIfNeeded(position);
        }

        int indexOffset = position;
        float fraction = positionOffset;

        // A forward drag from the current page keeps the offset as fraction. A drag back reports
        // position currentIndex - 1 with an offset falling from 1, so 1 - offset grows from 0 as
        // the page moves away.
        if (currentIndex == position && positionOffset > 0f) {
            indexOffset = position + 1;
        } else if (positionOffset > 0f) {
            fraction = 1f - positionOffset;
        }
        updatePositions(indexOffset, fraction);
        refreshIcons();

        if (pageListener != null) {
            pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /**
     * Only a difference of 0 or 1 is a scroll that updatePositions can animate. Anything else,
     * such as a jump, recentres first.
     */
    private void recenterIfNeeded(int position) {
        int diff = currentIndex - position;
        if (diff > 1 || diff < 0) {
            shiftCenter(position);
        }
    }

    /**
     * Adds the page change to every position, so each circle keeps its tab. For currentIndex 3 and
     * position 5, a circle at 4 becomes 2 and still shows tab 5. Positions may leave 0..6;
     * mapIndexLeft and mapIndexRight clamp them to the edge slots.
     */
    private void shiftCenter(int position) {
        int diff = currentIndex - position;

        for (TabCircleImageView circle : circles) {
            circle.setPosition(circle.getPosition() + diff);
        }

        hideMissingCircles();
        currentIndex = position;
    }

    @Override
    public void onPageSelected(int position) {
        shiftCenter(position);

        if (pageListener != null) {
            pageListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;

        if (pageListener != null) {
            pageListener.onPageScrollStateChanged(state);
        }
    }
}
