package com.avast.android.batterysaver.core;

/**
 * Helpers for checking and shortening dotted log tags.
 */
public class TagUtils {

    /**
     * Throws IllegalArgumentException for a null or empty tag.
     */
    static void checkTag(String tag) {
        if (isEmpty(tag)) {
            throw new IllegalArgumentException("Tag cannot be empty.");
        }
    }

    /**
     * Shortens a dotted tag. The last segment is kept (or truncated with a trailing '*'), leading segments are
     * collapsed to their first character followed by '*' and, if some leading segments had to be dropped
     * completely, the result is prefixed with "*.".
     *
     * @param maxLength The maximum length this method should aim for
     */
    public static String shortenTag(String tag, int maxLength) {
        // Tags no longer than maxLength are returned unchanged.
        if (tag.length() > maxLength) {
            int lastSegmentLength = trailingSegmentLength(tag);
            // When the last segment alone takes maxLength - 1 or more, only the tail can be kept.
            if (lastSegmentLength >= maxLength - 1) {
                return truncateTail(tag, maxLength);
            }

            // at least one of other categories need to be truncated
            int dots = countDots(tag);

            if (dots == 0) {
                // a single long tag
                return truncateTail(tag, maxLength);
            }
            else {
                int leftCategoryToLeaveCompressed;
                // Each collapsed leading segment is counted as 3 chars ("a*."), even a one-char
                // segment that actually takes 2.
                if (dots * 3 + lastSegmentLength > maxLength) {
                    // not all collapsed categories fit, some leading ones are dropped
                    int allowedLen = maxLength - lastSegmentLength - 1;     // -1 preceding dot
                    if (dots == 1 && allowedLen < 2) {
                        // no way we can hold dotted category + tail in one piece...
                        return truncateTail(tag, maxLength);
                    }
                    else {
                        if (allowedLen < 4) {
                            return truncateTail(tag, maxLength);
                        }
                        int result = allowedLen - 1;

                        // each collapsed category takes 3 chars
                        leftCategoryToLeaveCompressed = dots - result / 3 - 1;
                    }
                }
                else {
                    // -1 makes indexOfDotAt return -1, so copying starts at index 0.
                    leftCategoryToLeaveCompressed = -1;
                }

                // generate new tag (starting after the chosen dot)
                int firstDot = indexOfDotAt(leftCategoryToLeaveCompressed, tag);

                StringBuilder newTag = new StringBuilder(maxLength + 3);

                if (leftCategoryToLeaveCompressed >= 0) {
                    newTag.append("*.");   // indicate OVERFLOW
                }
                int current = firstDot + 1;
                int nextDot;
                while ((nextDot = tag.indexOf('.', current)) != -1) {
                    newTag.append(tag.charAt(current));
                    // A one-char segment is kept as it is, without '*'.
                    if (nextDot - current > 1) {
                        // category is longer than one character, mark it as shortened
                        newTag.append('*');
                    }

                    newTag.append('.');
                    current = nextDot + 1;
                }

                newTag.append(tag, current, tag.length());
                tag = newTag.toString();
            }
        }

        return tag;
    }

    private static int countDots(String tag) {
        int dotCounter = 0;
        int i = 0;
        while ((i = tag.indexOf('.', i)) != -1) {
            dotCounter++;
            i++;
        }

        return dotCounter;
    }

    /**
     * Returns the index of the dotNo-th dot, counted from 0. Returns -1 when dotNo is negative,
     * and the last dot when there are fewer dots.
     */
    private static int indexOfDotAt(int dotNo, String tag) {
        int i = 0;
        if (dotNo >= 0) {
            int dotCounter = 0;

            while (true) {
                i = tag.indexOf('.', i);
                if (i == -1) {
                    return tag.lastIndexOf('.');
                }

                if (dotCounter == dotNo) {
                    return i;
                }
                else {
                    dotCounter++;
                    i++;
                }
            }
        }

        return -1;
    }

    /**
     * @return number of chars from the last dot till end of the string
     */
    private static int trailingSegmentLength(String res) {
        int lastDotIndex = res.lastIndexOf('.');
        return res.length() - lastDotIndex - 1;
    }

    /**
     * Keeps only the text after the last dot. If that is longer than maxLength, it is cut to
     * maxLength - 1 chars plus '*'.
     */
    private static String truncateTail(String tag, int maxLength) {
        String res;
        int length = tag.length();
        int lastDotIdx = tag.lastIndexOf('.');
        if (lastDotIdx == -1) {
            // no dot to cut at... cut to maxLength - 1 chars and append '*'
            if (length > maxLength) {
                // This branch only runs when length > maxLength, so the result is maxLength - 1
                // chars plus '*'.
                res = tag.substring(0, Math.min(maxLength, length) - 1) + '*';
            }
            else {
                res = tag;     // decent tag
            }
        }
        else {
            if ((length - (lastDotIdx + 1)) <= maxLength) {
                res = tag.substring(lastDotIdx + 1);
            }
            else {
                res = tag.substring(lastDotIdx + 1, lastDotIdx + maxLength) + '*';
            }
        }

        return res;
    }

    /**
     * Returns true for null as well as for zero length.
     */
    public static boolean isEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }
}
