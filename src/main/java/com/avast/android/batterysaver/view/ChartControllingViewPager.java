package com.avast.android.batterysaver.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager that drives a ChartView from its own page events and then forwards those events to a
 * client listener.
 */
public class ChartControllingViewPager extends ViewPager {

    private ViewPager.OnPageChangeListener pageChangeListener;

    private ChartView chartView;

    public ChartControllingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartControllingViewPager(Context context) {
        super(context);
    }

    /**
     * Each call installs a fresh internal listener, which resets its tracked position to 0.
     */
    public void setChartView(ChartView chartView) {
        this.chartView = chartView;
        attachPageListener();
    }

    /**
     * The client listener is only stored here, so the internal listener set through super stays
     * installed. It is called only after setChartView.
     */
    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    private void attachPageListener() {
        super.setOnPageChangeListener(new OnPageChangeListener() {
            // Stays 0 until the first page selection, so an idle state before any selection snaps
            // the chart to series 0.
            int currentPosition = 0;

            @Override
            public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
                // Page i plus a fraction in [0, 1) toward the next page. For example, 2 and 0.25
                // is a quarter of the way to page 3.
                chartView.startTransition(i, positionOffset);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(i, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int i) {
                currentPosition = i;
                chartView.setCurrentSeries(currentPosition);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                switch (i) {
                    // When scrolling settles, the chart snaps to the selected page with no offset
                    // before the transition ends.
                    case ViewPager.SCROLL_STATE_IDLE:
                        chartView.startTransition(currentPosition, 0);
                        chartView.finishTransition();
                        break;
                }

                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(i);
                }
            }
        });
    }
}
