package com.avast.android.batterysaver.widget;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.Styleables;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Clickable row with an optional icon, a title, an optional subtitle and the selected value; a
 * click opens a popup listing all values.
 */
public class HorizontalSelectorRow extends RelativeLayout {

    //region FIELDS
    private TextView titleView;
    private TextView subtitleView;
    private TextView valueView;
    private ImageView iconView;

    private Drawable icon;
    private String title;
    private String subtitle;
    private String[] values;
    private String[] tooltips;
    private int[] colors;

    private int selectedIndex;

    /**
     * Held weakly; clicks and setColorsResourceIds do nothing once the context is gone.
     */
    private WeakReference<Context> contextRef;

    private OnValueSelectedListener valueSelectedListener;

    /**
     * Kept apart from the view's own enabled state; the inner views are enabled only when both are
     * true.
     */
    private boolean internalViewsEnabled;
    //endregion

    //region CONSTRUCTORS
    public HorizontalSelectorRow(Context context) {
        this(context, null);
    }

    public HorizontalSelectorRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalSelectorRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        contextRef = new WeakReference<>(context);

        // Fills title, subtitle and icon before inflateViews copies them into the views.
        readAttributes(attrs, defStyleAttr);
        setupListeners();
        inflateViews();
    }
    //endregion

    //region PUBLIC
    public void setTitle(String title) {
        if (title == null) {
            // Null is stored as an empty string, so the title kept for saving is never null.
            this.title = "";
        } else {
            this.title = title;
        }
        titleView.setText(this.title);
    }

    public void setSubtitle(String subtitle) {
        // Null hides the subtitle; any string, even an empty one, shows it.
        if (subtitle == null) {
            subtitleView.setVisibility(GONE);
        } else {
            subtitleView.setVisibility(VISIBLE);
            subtitleView.setText(subtitle);
        }
    }

    public void setOnValueSelectedListener(OnValueSelectedListener listener) {
        valueSelectedListener = listener;
    }

    public void setValuesResourceIds(int[] valuesResIds) {
        // Always resets the selection to index 0; an empty array makes that throw
        // ArrayIndexOutOfBoundsException.
        values = new String[valuesResIds.length];

        Context context = getContext();
        for (int i = 0; i < valuesResIds.length; i++) {
            values[i] = context.getString(valuesResIds[i]);
        }

        setSelectedValueIndex(0);
    }

    public void setValues(String[] values) {
        // Copied, so later changes to the caller's array don't affect the row.
        this.values = Arrays.copyOf(values, values.length);
        setSelectedValueIndex(0);
    }

    public String getSelectedValue() {
        // Null until values have been set.
        return selectedIndex >= 0 ? values[selectedIndex] : null;
    }

    public void setTooltipsResourceIds(int[] tooltipResIds) {

        tooltips = new String[tooltipResIds.length];

        Context context = getContext();
        for (int i = 0; i < tooltipResIds.length; i++) {
            // -1 marks an entry with no tooltip; selecting that value hides the subtitle.
            if (tooltipResIds[i] == -1) {
                tooltips[i] = null;
            } else {
                tooltips[i] = context.getString(tooltipResIds[i]);
            }
        }

        // Selecting the current index again refreshes the subtitle with the new tooltip.
        final int index = getSelectedValueIndex();
        if (index >= 0) {
            setSelectedValueIndex(index);
        }
    }

    public void setTooltips(String[] tooltips) {

        if (tooltips != null) {
            this.tooltips = Arrays.copyOf(tooltips, tooltips.length);
        } else {
            this.tooltips = null;
        }

        final int index = getSelectedValueIndex();
        if (index >= 0) {
            setSelectedValueIndex(index);
        }
    }

    public String getSelectedTooltip() {
        // Null when there are no tooltips, nothing is selected, or the tooltip array is shorter
        // than values.
        return tooltips != null && selectedIndex >= 0 && selectedIndex < tooltips.length ? tooltips[selectedIndex] : null;
    }

    public void setColorsResourceIds(int[] colorsResIds) {
        Context context = contextRef.get();
        // If the context is gone, the previous colors stay.
        if (context != null) {
            colors = new int[colorsResIds.length];
            for (int i = 0; i < colorsResIds.length; i++) {
                colors[i] = context.getResources().getColor(colorsResIds[i]);
            }
        }
    }

    public void setColors(int[] colors) {
        if (colors != null) {
            this.colors = Arrays.copyOf(colors, colors.length);
        } else {
            this.colors = null;
        }
    }

    /**
     * @return The index of the selected value from the values array.
     */
    public int getSelectedValueIndex() {
        return selectedIndex;
    }

    public void setSelectedValueIndex(int index) {
        // Valid indices are 0 to values.length - 1, so the selection can't go back to -1.
        if (index >= 0 && index < values.length) {
            selectedIndex = index;
            valueView.setText(values[selectedIndex]);

            // Without tooltips, the subtitle keeps whatever was last shown.
            if (tooltips != null) {
                setSubtitle(getSelectedTooltip());
            }
        } else {
            throw new ArrayIndexOutOfBoundsException("The index out of bounds of the values array.");
        }
    }

    /**
     * Enables or disables just the internal views (icon, title, value), independently of the layout's own state.
     */
    public void setInternalViewsEnabled(boolean enabled) {
        internalViewsEnabled = enabled;

        iconView.setEnabled(enabled);
        titleView.setEnabled(enabled);
        valueView.setEnabled(enabled);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // The views will be visually enabled only if both the new enabled state and internal value are true.
        iconView.setEnabled(enabled && internalViewsEnabled);
        titleView.setEnabled(enabled && internalViewsEnabled);
        valueView.setEnabled(enabled && internalViewsEnabled);
    }
    //endregion

    //region PRIVATE
    private void readAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = getContext().obtainStyledAttributes(
                attrs, Styleables.StyleableResources.HorizontalSelectorRow, defStyleAttr, defStyleAttr);

        // Attribute indices: 0 = icon, 1 = title, 2 = subtitle
        int titleResId = a.getResourceId(1, 0);
        if (titleResId != 0) {
            title = getContext().getString(titleResId);
        } else {
            title = a.getString(1);
        }

        int subtitleResId = a.getResourceId(2, 0);
        if (subtitleResId != 0) {
            subtitle = getContext().getString(subtitleResId);
        } else {
            subtitle = a.getString(2);
        }

        icon = a.getDrawable(0);

        a.recycle();

        // -1 means no value has been selected yet.
        selectedIndex = -1;
        internalViewsEnabled = true;
    }

    private void inflateViews() {
        inflate(getContext(), R.layout.row_horizontal_selector, this);

        iconView = (ImageView) findViewById(R.id.horizontal_selector_row_icon);
        titleView = (TextView) findViewById(R.id.horizontal_selector_row_title);
        subtitleView = (TextView) findViewById(R.id.horizontal_selector_row_subtitle);
        valueView = (TextView) findViewById(R.id.horizontal_selector_row_value);


        if (icon != null) {
            iconView.setImageDrawable(icon);
        } else {
            iconView.setVisibility(GONE);
        }

        titleView.setText(title);

        setSubtitle(subtitle);
    }

    private void setupListeners() {
        Resources res = getContext().getResources();

        setMinimumHeight(res.getDimensionPixelSize(R.dimen.content_height));
        setGravity(Gravity.CENTER_VERTICAL);

        int horizontalMargin = res.getDimensionPixelSize(R.dimen.row_marginHorizontal);
        int verticalMargin = res.getDimensionPixelSize(R.dimen.row_marginVertical);
        setPadding(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);

        setClickable(true);
        setFocusable(true);

        LayoutTransition layoutTransition = new LayoutTransition();
        // Animates children appearing and disappearing, such as the subtitle.
        setLayoutTransition(layoutTransition);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = contextRef.get();
                if (context != null) {
                    ColoredPopupMenu menu = new ColoredPopupMenu(new ContextThemeWrapper(context, R.style.Theme_BatterySaver_Dashboard));
                    menu.setGravity(Gravity.END);
                    menu.setHorizontalOffset(horizontalMargin);

                    // One menu item per value, identified by its index and colored if a color is given
                    List<ColoredPopupMenu.MenuItem> items = new ArrayList<>();
                    for (int i = 0; i < values.length; i++) {
                        Integer color = null;
                        // If colors is shorter than values, the remaining items get no color.
                        if (colors != null && colors.length > i) {
                            color = colors[i];
                        }
                        // The item id is the value index; onItemSelected casts it back to int.
                        items.add(new ColoredPopupMenu.MenuItem(i, color, values[i]));
                    }

                    menu.setItems(items.toArray(new ColoredPopupMenu.MenuItem[items.size()]));
                    // -1 while nothing is selected.
                    menu.setSelectedId(selectedIndex);
                    menu.setItemSelectedListener(new ColoredPopupMenu.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(ColoredPopupMenu.MenuItem menuItem) {
                            // The row is updated before the listener is called, so the getters
                            // already return the new selection.
                            setSelectedValueIndex((int)menuItem.getId());
                            if (valueSelectedListener != null) {
                                valueSelectedListener.onValueSelected(getSelectedValueIndex(), getSelectedValue());
                            }
                        }
                    });
                    menu.show(HorizontalSelectorRow.this);
                }
            }
        });
    }
    //endregion

    //region INNER AND ANONYMOUS CLASSES
    public interface OnValueSelectedListener {
        void onValueSelected(int selectedIndex, String selectedValue);
    }

    public static class SavedState extends BaseSavedState {

        String title;
        String[] values;
        String[] tooltips;
        int selectedIndex;
        boolean internalViewsEnabled;

        /**
         * Constructor called from {@link HorizontalSelectorRow#onSaveInstanceState()}
         */
        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Constructor called from {@link #CREATOR}
         */
        public SavedState(Parcel in) {
            super(in);
            // Fields must be read in exactly the order writeToParcel writes them.
            title = in.readString();
            values = (String[]) in.readValue(ClassLoader.getSystemClassLoader());
            tooltips = (String[]) in.readValue(ClassLoader.getSystemClassLoader());
            selectedIndex = in.readInt();
            internalViewsEnabled = in.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(title);
            dest.writeValue(values);
            dest.writeValue(tooltips);
            dest.writeInt(selectedIndex);
            // The flag is stored as an int: 1 means true, 0 false.
            dest.writeInt(internalViewsEnabled ? 1 : 0);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
    //endregion

    //region OVERRIDDEN

    //region Persistence helper methods
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Only this row's own state is saved; the inner views are refilled from SavedState, so
        // identical child ids in several rows can't overwrite each other.
        super.dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        super.dispatchThawSelfOnly(container);
    }
    //endregion

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.title = this.title;
        ss.values = this.values;
        ss.tooltips = this.tooltips;
        ss.selectedIndex = this.selectedIndex;
        ss.internalViewsEnabled = this.internalViewsEnabled;
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;
        setTitle(ss.title);
        // Values come first: setValues resets to index 0, setTooltips refreshes that index, and
        // then the saved index is applied.
        if (ss.values != null) {
            setValues(ss.values);
        }
        setTooltips(ss.tooltips);
        if (ss.selectedIndex >= 0) {
            setSelectedValueIndex(ss.selectedIndex);
        }
        setInternalViewsEnabled(ss.internalViewsEnabled);
        super.onRestoreInstanceState(ss.getSuperState());

        setEnabled(isEnabled()); // Reflect the non-default enabled state in the views.
    }
    //endregion
}
