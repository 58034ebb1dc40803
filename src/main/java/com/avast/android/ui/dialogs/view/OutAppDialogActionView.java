package com.avast.android.ui.dialogs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.core.ResourceIds;

/**
 * Row with an icon, title and subtitle; it has no setters, so the fields are set directly from
 * within this package.
 */
public class OutAppDialogActionView extends FrameLayout {

    @BindView(ResourceIds.ViewIds.action_icon)
    ImageView mIcon;

    @BindView(ResourceIds.ViewIds.action_title)
    TextView mTitle;

    @BindView(ResourceIds.ViewIds.action_subtitle)
    TextView mSubtitle;

    public OutAppDialogActionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupView(context);
    }

    private void setupView(Context context) {
        inflate(context, ResourceIds.LayoutIds.ui_view_out_app_dialog_action, this);
        // Inflating with this as root returns this, so binding against this covers the same views
        // as binding against root.
        ButterKnife.bind(this);
    }
}
