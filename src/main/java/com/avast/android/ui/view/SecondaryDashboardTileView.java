package com.avast.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.core.ColorResources;
import android.support.v7.content.res.AppCompatResources;
import com.avast.android.batterysaver.core.ResourceIds.ColorIds;
import com.avast.android.batterysaver.core.ResourceIds.DrawableIds;
import com.avast.android.batterysaver.core.ResourceIds.LayoutIds;
import com.avast.android.batterysaver.core.ResourceIds.StyleableIds;
import com.avast.android.batterysaver.core.ResourceIds.ViewIds;
import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * Tile with an icon, title, optional subtitle, badge and progress wheel. Each value is kept in a
 * field so it can be saved and reapplied after inflation or state restore.
 */
@SuppressWarnings("unused")
public class SecondaryDashboardTileView extends RelativeLayout {

    private String title;

    private String subtitle;

    private String badgeText;

    private boolean badgeVisible;

    private boolean progressVisible;

    private int iconResource;

    /**
     * 0 normal, 1 alert, 2 disabled; see setState.
     */
    private int state = 0;

    private boolean subtitleVisible;

    /**
     * Filled by ButterKnife.bind in initViews and null until then, so no setter may run before
     * that.
     */
    @BindView(ViewIds.secondary_dashboard_tile_icon)
    ImageView mIcon;

    @BindView(ViewIds.secondary_dashboard_tile_title)
    TextView mTitle;

    @BindView(ViewIds.secondary_dashboard_tile_subtitle)
    TextView mSubtitle;

    @BindView(ViewIds.secondary_dashboard_tile_badge)
    TextView mBadge;

    @BindView(ViewIds.secondary_dashboard_tile_progress)
    ProgressWheel mProgress;

    @SuppressWarnings("UnusedDeclaration")
    public SecondaryDashboardTileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("UnusedDeclaration")
    public SecondaryDashboardTileView(Context context, AttributeSet attrs, int defStyleAttr)  {
        super(context, attrs, defStyleAttr);
        // Attributes must be read before initViews, because refreshViews pushes these fields into
        // the inflated views.
        readAttributes(context, attrs, defStyleAttr, 0);
        makeInteractive();
        initViews(context);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableIds.UI_SecondaryDashboardTile, defStyleAttr, defStyleRes);

        // Resource 0 means no icon, and refreshViews then leaves the icon view as inflated.
        iconResource = attributes.getResourceId(StyleableIds.UI_SecondaryDashboardTile_uiSecondaryDashboardTileIcon, 0);
        // A string resource id wins; otherwise the raw attribute text is used, which is null when
        // the attribute is absent. Subtitle and badge follow the same pattern.
        int titleStringId = attributes.getResourceId(StyleableIds.UI_SecondaryDashboardTile_uiSecondaryDashboardTileTitle, 0);
        if (titleStringId != 0) {
            title = context.getResources().getString(titleStringId);
        } else {
            title = attributes.getString(StyleableIds.UI_SecondaryDashboardTile_uiSecondaryDashboardTileTitle);
        }
        int subtitleStringId = attributes.getResourceId(StyleableIds.UI_SecondaryDashboardTile_uiSecondaryDashboardTileSubtitle, 0);
        if (subtitleStringId != 0) {
            subtitle = context.getResources().getString(subtitleStringId);
        } else {
            subtitle = attributes.getString(StyleableIds.UI_SecondaryDashboardTile_uiSecondaryDashboardTileSubtitle);
        }
        int badgeTextStringId = attributes.getResourceId(StyleableIds.UI_SecondaryDashboardTile_uiSecondaryDashboardTileBadgeText, 0);
        if (badgeTextStringId != 0) {
            badgeText = context.getResources().getString(badgeTextStringId);
        } else {
            badgeText = attributes.getString(StyleableIds.UI_SecondaryDashboardTile_uiSecondaryDashboardTileBadgeText);
        }
        // Defaults: badge and progress hidden, subtitle shown, state 0.
        badgeVisible = attributes.getBoolean(StyleableIds.UI_SecondaryDashboardTile_uiSecondaryDashboardTileBadgeVisible, false);
        subtitleVisible = attributes.getBoolean(StyleableIds.UI_SecondaryDashboardTile_uiSecondaryDashboardTileSubtitleVisible, true);
        progressVisible = attributes.getBoolean(StyleableIds.UI_SecondaryDashboardTile_uiSecondaryDashboardTileProgressVisible, false);
        state = attributes.getInt(StyleableIds.UI_SecondaryDashboardTile_uiSecondaryDashboardTileState, 0);

        // Every value is copied out above, so the array can be returned here.
        attributes.recycle();
    }

    private void makeInteractive() {
        setClickable(true);
        setFocusable(true);
    }

    private void initViews(Context context) {
        // Inflating with this as root attaches the layout's children to the tile. The binding must
        // come before refreshViews, which uses the bound fields.
        ButterKnife.bind(this, inflate(context, LayoutIds.ui_secondary_dashboard_tile_item, this));
        refreshViews();
    }

    /**
     * Reapplies every stored field; runs after inflation and again after state restore.
     */
    private void refreshViews() {
        if (iconResource != 0) {
            setIconResource(iconResource);
        }
        mTitle.setText(title);
        mSubtitle.setText(subtitle);
        mBadge.setText(badgeText);
        mBadge.setVisibility(badgeVisible ? VISIBLE : GONE);
        mProgress.setVisibility(progressVisible ? VISIBLE : GONE);

        setState(state);
        setSubtitleVisible(subtitleVisible);
    }

    /**
     * Values other than 0, 1 and 2 are stored but change no colours or backgrounds. Alert differs
     * from normal only in icon background and subtitle colour. Disabled keeps the normal subtitle
     * colour but uses the disabled title colour.
     */
    public void setState(int state) {
        this.state = state;
        switch (state) {
            case 0: // normal
                mIcon.setBackgroundResource(DrawableIds.ui_secondary_dashboard_tile_bg_icon_normal);
                setSubtitleColor(ColorIds.ui_secondary_dashboard_tile_subtitle_normal);
                setTitleColor(ColorIds.ui_secondary_dashboard_tile_title);
                break;
            case 1: // alert
                mIcon.setBackgroundResource(DrawableIds.ui_secondary_dashboard_tile_bg_icon_alert);
                setSubtitleColor(ColorIds.ui_secondary_dashboard_tile_subtitle_alert);
                setTitleColor(ColorIds.ui_secondary_dashboard_tile_title);
                break;
            case 2: // disabled
                mIcon.setBackgroundResource(DrawableIds.ui_secondary_dashboard_tile_bg_icon_disabled);
                setSubtitleColor(ColorIds.ui_secondary_dashboard_tile_subtitle_normal);
                setTitleColor(ColorIds.ui_secondary_dashboard_tile_title_disabled);
                break;
        }
    }

    public void setSubtitleVisible(boolean subtitleVisible) {
        this.subtitleVisible = subtitleVisible;
        mSubtitle.setVisibility(subtitleVisible ? VISIBLE : GONE);
    }

    private void setSubtitleColor(int colorResId) {
        mSubtitle.setTextColor(ColorResources.getColor(getContext(), colorResId));
    }

    private void setTitleColor(int colorResId) {
        mTitle.setTextColor(ColorResources.getColor(getContext(), colorResId));
    }

    public int getState() {
        return state;
    }

    public void setBadgeText(int stringId) {
        // The resolved text is kept so it survives save and restore.
        this.badgeText = getResources().getString(stringId);
        mBadge.setText(stringId);
    }

    public void setBadgeVisible(boolean visible) {
        this.badgeVisible = visible;
        mBadge.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBadgeBackground(int backgroundId) {
        mBadge.setBackgroundResource(backgroundId);
    }

    /**
     * The resolved text is stored in the field that is saved and restored.
     */
    public void setTitleText(int stringId) {
        this.title = getResources().getString(stringId);
        setTitleText(title);
    }

    public void setTitleText(String title) {
        this.title = title;
        mTitle.setText(title);
    }

    public void setSubtitleText(int stringId) {
        this.subtitle = getResources().getString(stringId);
        setSubtitleText(subtitle);
    }

    public void setSubtitleText(String subtitle) {
        this.subtitle = subtitle;
        mSubtitle.setText(subtitle);
    }

    public void setProgressVisible(boolean progressVisible) {
        this.progressVisible = progressVisible;
        mProgress.setVisibility(progressVisible ? VISIBLE : GONE);
    }

    public void setIconResource(int resId) {
        this.iconResource = resId;
        setIconDrawable(AppCompatResources.getDrawable(getContext(), resId));
    }

    /**
     * A null drawable hides the icon with INVISIBLE, so it still takes its space in the layout.
     */
    public void setIconDrawable(Drawable drawable) {
        if (drawable != null) {
            mIcon.setImageDrawable(drawable);
            mIcon.setVisibility(VISIBLE);
        } else {
            mIcon.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The superclass state is nested inside SavedState so the superclass gets back exactly
        // what it saved.
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);

        savedState.title = this.title;
        savedState.subtitle = this.subtitle;
        savedState.badgeText = this.badgeText;
        savedState.badgeVisible = this.badgeVisible;
        savedState.progressVisible = this.progressVisible;
        savedState.subtitleVisible = this.subtitleVisible;
        savedState.iconResource = this.iconResource;
        savedState.state = this.state;

        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // State not written by this class goes straight to the superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState savedState = (SavedState) state;
        // The superclass must get its own nested state, not the wrapper.
        super.onRestoreInstanceState(savedState.getSuperState());

        this.title = savedState.title;
        this.subtitle = savedState.subtitle;
        this.badgeText = savedState.badgeText;
        this.badgeVisible = savedState.badgeVisible;
        this.progressVisible = savedState.progressVisible;
        this.subtitleVisible = savedState.subtitleVisible;
        this.iconResource = savedState.iconResource;
        this.state = savedState.state;

        // The views already exist here, so the restored fields only need reapplying.
        refreshViews();
    }

    /**
     * Parcel form of the tile fields. The read order in the Parcel constructor must match
     * writeToParcel field for field.
     */
    private static class SavedState extends View.BaseSavedState {

        private String title;

        private String subtitle;

        private String badgeText;

        private boolean badgeVisible;

        private boolean progressVisible;

        private boolean subtitleVisible;

        private int iconResource;

        private int state = 0;

        SavedState(Parcelable savedState) {
            super(savedState);
        }

        SavedState(Parcel in) {
            super(in);
            this.title = in.readString();
            this.subtitle = in.readString();
            this.badgeText = in.readString();
            // Booleans travel as one byte, 1 for true and 0 for false.
            this.badgeVisible = in.readByte() != 0;
            this.progressVisible = in.readByte() != 0;
            this.subtitleVisible = in.readByte() != 0;
            this.iconResource = in.readInt();
            this.state = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(title);
            dest.writeString(subtitle);
            dest.writeString(badgeText);
            dest.writeByte((byte) (badgeVisible ? 1 : 0));
            dest.writeByte((byte) (progressVisible ? 1 : 0));
            dest.writeByte((byte) (subtitleVisible ? 1 : 0));
            dest.writeInt(iconResource);
            dest.writeInt(state);
        }

        /**
         * Parcelable requires this static field, named CREATOR, to rebuild instances from a
         * Parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

}
