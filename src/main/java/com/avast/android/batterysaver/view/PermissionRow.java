package com.avast.android.batterysaver.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.Styleables.StyleableResources;

/**
 * Row whose checked state swaps the grant button for a check icon. A click on the row itself
 * toggles that state.
 */
public class PermissionRow extends RelativeLayout implements Checkable {

    public interface OnGrantClickListener {
        void onGrantClick();
    }

    @BindView(R.id.permission_row_title)
    TextView mTitle;
    @BindView(R.id.permission_row_subtitle)
    TextView mSubtitle;
    @BindView(R.id.permission_row_grant)
    Button mGrant;
    @BindView(R.id.permission_row_check)
    ImageView mCheck;
    private boolean checked;
    private String title;
    private String subtitle;
    private OnGrantClickListener grantListener;

    public PermissionRow(Context context) {
        this(context, null);
    }

    public PermissionRow(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.switchRowStyle);
    }

    /**
     * Order matters: attributes are read into fields first, and initView copies them into the
     * child views, which exist only after inflation.
     */
    public PermissionRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readAttributes(context, attrs, defStyle);
        applyDimensions(context);
        initView(context);
    }

    /**
     * Index 0 is the title and 1 the subtitle. A resource reference is resolved through the
     * context; otherwise the literal string is used, which is null when the attribute is unset.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defaultStyle) {
        final TypedArray styledAttributes = context
                .obtainStyledAttributes(attrs, StyleableResources.PermissionRow, defaultStyle, 0);

        // title
        int resourceId = styledAttributes.getResourceId(0, 0);
        if (resourceId != 0) {
            title = context.getString(resourceId);
        } else {
            title = styledAttributes.getString(0);
        }

        // subtitle
        resourceId = styledAttributes.getResourceId(1, 0);
        if (resourceId != 0) {
            subtitle = context.getString(resourceId);
        } else {
            subtitle = styledAttributes.getString(1);
        }

        // The TypedArray must not be read after recycle, so this stays after the last read.
        styledAttributes.recycle();
    }

    private void applyDimensions(Context context) {
        Resources res = context.getResources();
        setMinimumHeight(res.getDimensionPixelSize(R.dimen.row_height));

        int sidePadding = res.getDimensionPixelSize(R.dimen.grid_3);
        int verticalPadding = res.getDimensionPixelSize(R.dimen.grid_3);
        setPadding(sidePadding, verticalPadding, sidePadding, verticalPadding);

        setBackgroundResource(R.drawable.bg_permission_row);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_permission_row, this);
        ButterKnife.bind(this);

        setTitleText(title);
        setSubtitleText(subtitle);
        // The listener is looked up at click time, so setOnGrantClickedListener may be called
        // after construction. With no listener set, a grant click does nothing.
        mGrant.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (grantListener != null) {
                    grantListener.onGrantClick();
                }
            }
        });
        // checked is still false here, so the initial state hides the check icon and shows the
        // grant button.
        setChecked(checked);
    }

    @Override
    public boolean performClick() {
        // The state is toggled before super, so click listeners run by super.performClick already
        // see the new checked value.
        toggle();
        return super.performClick();
    }

    public void setOnGrantClickedListener(OnGrantClickListener listener) {
        grantListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        mTitle.setEnabled(enabled);
        mSubtitle.setEnabled(enabled);
        mGrant.setEnabled(enabled);
        mCheck.setEnabled(enabled);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;

        mCheck.setVisibility(checked ? View.VISIBLE : View.GONE);
        // INVISIBLE still takes layout space, while the check icon uses GONE and does not.
        mGrant.setVisibility(checked ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    public void setTitleText(String text) {
        mTitle.setText(text);
    }

    public String getTitleText() {
        return mTitle.getText().toString();
    }

    public void setSubtitleText(String text) {
        mSubtitle.setText(text);
    }

    public String getSubtitleText() {
        return mSubtitle.getText().toString();
    }

    /**
     * Children do not save or restore their own state. The row's whole state goes through
     * SavedState, so rows sharing child ids do not overwrite each other.
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState savedState = new SavedState(super.onSaveInstanceState());
        savedState.checked = isChecked();
        savedState.title = getTitleText();
        savedState.subtitle = getSubtitleText();
        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState. The wrapped super state is
        // handed back to super.
        SavedState savedState = (SavedState) state;
        setChecked(savedState.checked);
        setTitleText(savedState.title);
        setSubtitleText(savedState.subtitle);
        super.onRestoreInstanceState(savedState.getSuperState());
    }

    public static class SavedState extends BaseSavedState {
        boolean checked;
        String title;
        String subtitle;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel src) {
            super(src);

            // Read order must match writeToParcel: checked as an int (1 or 0), then title, then
            // subtitle.
            checked = src.readInt() == 1;
            title = src.readString();
            subtitle = src.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);

            // checked is stored as 1 or 0. Keep this order in step with the Parcel constructor.
            dest.writeInt(checked ? 1 : 0);
            dest.writeString(title);
            dest.writeString(subtitle);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
