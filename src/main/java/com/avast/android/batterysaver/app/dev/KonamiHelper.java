package com.avast.android.batterysaver.app.dev;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Watches swipes on one view for up, up, down, down, left, right, left, right. It then needs a tap
 * on the right half followed by one on the left half before calling the listener.
 */
public class KonamiHelper {

    public interface KonamiListener {
        public void onKonamiCode(View view);
    }

    // up = 0, down = 1, left = 2, right = 3
    private static int konamiSequence[] = {0,0,1,1,2,3,2,3};
    /**
     * Grows by one entry per completed swipe and is never cleared. Only the last eight entries are
     * compared.
     */
    private ArrayList<Integer> gestureHistory = new ArrayList<Integer>();

    private KonamiListener listener;

    private boolean sequenceMatched;
    private boolean rightSideArmed;

    public KonamiHelper(final View view, KonamiListener listener) {

        this.listener = listener;

        attachTouchListener(view);
    }

    private void attachTouchListener(final View target) {

        // onTouch always returns true, so the view consumes every touch and its own click handling
        // does not run.
        target.setOnTouchListener(new View.OnTouchListener() {

            private PointF downPoint;
            private PointF upPoint;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (sequenceMatched) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (!rightSideArmed) {
                            // Exactly half the width counts as right here and as left below.
                            if (motionEvent.getX() >= view.getWidth() / 2) {
                                rightSideArmed = true;
                            } else {
                                sequenceMatched = false;
                            }
                        } else {
                            if (motionEvent.getX() <= view.getWidth() / 2) {
                                if (listener != null) {
                                    // Neither flag is reset after firing, so each further
                                    // left-half tap fires the listener again.
                                    listener.onKonamiCode(target);
                                }
                            } else {
                                // A wrong-side tap drops both states; the swipes must then be
                                // matched again.
                                rightSideArmed = false;
                                sequenceMatched = false;
                            }
                        }
                    }
                } else {
                    if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        downPoint = new PointF(motionEvent.getX(), motionEvent.getY());
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        upPoint = new PointF(motionEvent.getX(), motionEvent.getY());

                        // The difference is taken as down minus up, so positive diffX means a
                        // leftward swipe. Because screen y grows downward, positive diffY means an
                        // upward swipe.
                        float diffX = downPoint.x - upPoint.x;
                        float diffY = downPoint.y - upPoint.y;

                        // Ties count as vertical. A tap with no movement gives diffY 0, which
                        // records down (1). Example: down (100,300), up (110,100) gives diffX -10
                        // and diffY 200, which records up (0).
                        if (Math.abs(diffX) > Math.abs(diffY)) {
                            //left or right
                            gestureHistory.add(diffX > 0 ? 2 : 3);
                        } else {
                            //up or down
                            gestureHistory.add(diffY > 0 ? 0 : 1);
                        }

                        if (gestureHistory.size() >= konamiSequence.length) {
                            for (int i = konamiSequence.length - 1; i >= 0; i--) {
                                // Compares the last eight entries. A mismatch leaves the history
                                // intact, so the sequence can end anywhere in a longer history,
                                // e.g. [1,0,0,1,1,2,3,2,3].
                                if (konamiSequence[i] != gestureHistory.get(gestureHistory.size() - konamiSequence.length + i)) {
                                    return true;
                                }
                            }
                            sequenceMatched = true;
                        }
                    }
                }

                return true;
            }
        });

    }
}
