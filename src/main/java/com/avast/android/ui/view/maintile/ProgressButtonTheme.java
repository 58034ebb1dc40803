package com.avast.android.ui.view.maintile;

/**
 * Adds the three ring colors; the gradient colors and the drawable come from ButtonTheme.
 */
public class ProgressButtonTheme extends ButtonTheme {

    private final int primaryColor;
    private final int secondaryColor;
    private final int backgroundContourColor;

    /**
     * The ring colors come first and the gradient colors last.
     */
    public ProgressButtonTheme(int primaryColor, int secondaryColor, int backgroundContourColor, int startColor,
            int centerColor, int endColor) {
        super(startColor, centerColor, endColor);
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.backgroundContourColor = backgroundContourColor;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public int getBackgroundContourColor() {
        return backgroundContourColor;
    }

    /**
     * Equal only when all six colors match and both objects are of the same class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ProgressButtonTheme that = (ProgressButtonTheme) o;

        if (primaryColor != that.primaryColor) {
            return false;
        }
        if (secondaryColor != that.secondaryColor) {
            return false;
        }
        return backgroundContourColor == that.backgroundContourColor;
    }

    @Override
    public int hashCode() {
        // Extends the parent hash with the ring colors, consistent with equals.
        int result = super.hashCode();
        result = 31 * result + primaryColor;
        result = 31 * result + secondaryColor;
        result = 31 * result + backgroundContourColor;
        return result;
    }
}
