package com.avast.android.batterysaver.ignored;

/**
 * Simple immutable class needed as header between ignored/not ignored sections.
 */
public final class HeaderRow extends Row {

    private boolean mIgnored;

    public HeaderRow(boolean b) {
        mIgnored = b;
    }

    @Override
    public boolean equals(Object o) {
        return !(o == null || !(o instanceof HeaderRow)) && ((HeaderRow) o).isIgnored() == mIgnored;

    }

    @Override
    public int hashCode() {
        return 42;
    }

    public boolean isIgnored() {
        return mIgnored;
    }

    @Override
    public String toString() {
        return "HeaderRow{" +
            "mIgnored=" + mIgnored +
            '}';
    }
}
