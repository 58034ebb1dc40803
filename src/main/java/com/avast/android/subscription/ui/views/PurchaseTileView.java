package com.avast.android.subscription.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avast.android.batterysaver.core.R;

/**
 * Tile with an icon, a title and a subtitle, all taken from the PurchaseTile XML attributes.
 */
public class PurchaseTileView extends LinearLayout {
    private ImageView iconView;
    private TextView titleView;
    private TextView subtitleView;

    private Drawable icon;
    private String title;
    private String subtitle;

    public PurchaseTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before inflation. The fields are shown only in onFinishInflate,
        // which runs when this view is inflated from XML.
        readAttributes(context, attrs);
        initViews();
    }

    public PurchaseTileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PurchaseTileView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        initViews();
    }

    private void initViews() {
        // With attachToRoot true the returned root is this view, so the lookups below search this
        // view's own children.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.merge_purchase_tile, this, true);

        iconView = (ImageView) root.findViewById(R.id.img_icon);
        titleView = (TextView) root.findViewById(R.id.txt_title);
        subtitleView = (TextView) root.findViewById(R.id.txt_subtitle);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // The constructor's defStyle arguments are not passed on, so values come only from the
        // XML, an explicit style attribute or the theme.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PurchaseTile, 0, 0);
        if (typedArray != null) {
            try {
                icon = typedArray.getDrawable(R.styleable.PurchaseTile_purchase_icon);
                title = typedArray.getString(R.styleable.PurchaseTile_purchase_title);
                subtitle = typedArray.getString(R.styleable.PurchaseTile_purchase_subtitle);
            } finally {
                // Recycling in finally returns the array even when a read throws.
                typedArray.recycle();
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        // With no icon attribute the layout's image stays. A null title or subtitle sets empty
        // text.
        if (icon != null) {
            iconView.setImageDrawable(icon);
        }

        titleView.setText(title);
        subtitleView.setText(subtitle);
    }
}
