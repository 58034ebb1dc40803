package com.avast.android.ui.view.grid;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.core.AnimUtils;
import com.avast.android.batterysaver.core.DensityUtils;
import android.support.v7.content.res.AppCompatResources;
import com.avast.android.batterysaver.core.R;

/**
 * A grid tile with an image, texts and a checkbox. When insideStyle is 1 ("simple"), mCheckbox in
 * the bottom bar is used. Any other value uses mCheckboxSimple in its own layout, with a
 * background shown while checked.
 */
public class GridItemView extends RelativeLayout {

    @BindView(R.id.grid_image)
    ImageView mImage;

    @BindView(R.id.grid_info)
    TextView mTitle;

    @BindView(R.id.grid_icon)
    ImageView mIcon;

    @BindView(R.id.grid_title)
    TextView mSubtitle;

    @BindView(R.id.grid_check)
    CheckBox mCheckbox;

    @BindView(R.id.grid_check_simple)
    CheckBox mCheckboxSimple;

    @BindView(R.id.checkbox_background)
    View mCheckboxSimpleLayoutBackground;

    @BindView(R.id.grid_overlay)
    ViewGroup mOverlay;

    @BindView(R.id.layout_checkbox_simple)
    ViewGroup mLayoutCheckboxSimple;

    @BindView(R.id.grid_layout_bottom)
    ViewGroup mBottomLayout;

    @BindDrawable(R.drawable.ui_grid_overlay_normal)
    Drawable mOverlayNormal;

    private Drawable checkedOverlay;
    private int insideStyle;

    private static int overlayAlpha = 51;
    private static int cornerRadiusDp = 4;

    public GridItemView(Context context) {
        this(context, null);
    }

    public GridItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read before inflation because setupViews branches on isSimpleStyle.
     */
    public GridItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readAttributes(context, attrs, defStyle, 0);
        initViews(context);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UI_GridItem,
                defStyleAttr, defStyleRes);

        insideStyle = a.getInt(R.styleable.UI_GridItem_uiGridItemInsideStyle, 0);

        a.recycle();
    }

    private void initViews(Context context) {
        final View root = inflate(context, R.layout.ui_grid_item, this);
        ButterKnife.bind(this, root);
        setupViews();
    }

    private void setupViews() {
        // Tapping anywhere in the bottom bar toggles mCheckbox, which fires its change listener
        // just as a direct tap would.
        mBottomLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckbox.setChecked(!mCheckbox.isChecked());
            }
        });
        mBottomLayout.setVisibility(isSimpleStyle() ? VISIBLE : GONE);
        mLayoutCheckboxSimple.setVisibility(isSimpleStyle() ? GONE : VISIBLE);

        final TypedValue tv = new TypedValue();
        // checkedOverlay is built only if the theme resolves colorAccent: the accent at alpha
        // overlayAlpha, with a 2 dp accent stroke. Otherwise checkedOverlay stays null and no
        // checkbox listener is installed here.
        if (getContext().getTheme().resolveAttribute(R.attr.colorAccent, tv, true)) {
            final GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(AnimUtils.withAlpha(tv.data, overlayAlpha));
            drawable.setStroke(DensityUtils.toPx(getContext(), 2), tv.data);
            checkedOverlay = drawable;

            // Installs the wrapper that keeps the overlay in step with the checkbox before any
            // client listener is set.
            setOnCheckedChangeListener(null);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ViewCompat.setElevation(this, (float) DensityUtils.toPx(getContext(), cornerRadiusDp));
    }

    public void setImage(Drawable imageDrawable) {
        mImage.setImageDrawable(imageDrawable);
    }

    public void setImage(int imageResId) {
        setImage(AppCompatResources.getDrawable(getContext(), imageResId));
    }

    public ImageView getImage() {
        return mImage;
    }

    public void setTitleText(int titleStringId) {
        setTitle(getResources().getString(titleStringId));
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setIcon(Drawable iconDrawable) {
        mIcon.setImageDrawable(iconDrawable);
    }

    public void setIcon(int iconResId) {
        setIcon(AppCompatResources.getDrawable(getContext(), iconResId));
    }

    public void setSubtitle(int subtitleStringId) {
        setSubtitle(getResources().getString(subtitleStringId));
    }

    public void setSubtitle(String subtitle) {
        mSubtitle.setText(subtitle);
    }

    /**
     * Writes to the box used by the current style. updateOverlay is called directly because
     * CompoundButton calls its listener only when the value changes.
     */
    public void setChecked(boolean isChecked) {
        if (isSimpleStyle()) {
            mCheckbox.setChecked(isChecked);
        } else {
            mCheckboxSimple.setChecked(isChecked);
        }

        updateOverlay();
    }

    private void updateOverlay() {
        boolean isChecked = isSimpleStyle() ? mCheckbox.isChecked() : mCheckboxSimple.isChecked();

        // View.setBackground exists from API 16; older versions need setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mOverlay.setBackground(isChecked ? checkedOverlay : mOverlayNormal);
        } else {
            mOverlay.setBackgroundDrawable(isChecked ? checkedOverlay : mOverlayNormal);
        }
    }

    public boolean isSimpleStyle() {
        return insideStyle == 1;
    }

    /**
     * Replaces any wrapper set earlier, including the default one, and only on the checkbox the
     * current style uses. A null listener still keeps the overlay updated. The client listener
     * runs before updateOverlay.
     */
    public void setOnCheckedChangeListener(final CompoundButton.OnCheckedChangeListener listener) {
        if (isSimpleStyle()) {
            mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (listener != null) {
                        listener.onCheckedChanged(buttonView, isChecked);
                    }
                    updateOverlay();
                }
            });
        } else {
            mCheckboxSimple.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // INVISIBLE rather than GONE keeps the background's space in the layout.
                    mCheckboxSimpleLayoutBackground.setVisibility(isChecked ? VISIBLE : INVISIBLE);

                    if (listener != null) {
                        listener.onCheckedChanged(buttonView, isChecked);
                    }
                    updateOverlay();
                }
            });
        }
    }
}
