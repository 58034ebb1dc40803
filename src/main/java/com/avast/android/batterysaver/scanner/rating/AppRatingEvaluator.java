package com.avast.android.batterysaver.scanner.rating;

import java.util.List;

/**
 * relative selects total or other consumption as the share. baselineTime may be null.
 */
public interface AppRatingEvaluator {
    List<AppRating> evaluateRatings(boolean relative, long sinceMillis) throws AppRatingEvaluatorException;
    List<AppRating> evaluateRatingsWithBaseline(boolean relative, long sinceMillis, Long baselineTime) throws AppRatingEvaluatorException;
}
