/*
 * Shows a vertical card with a title chosen by profile id and a button that calls the registered
 * auto-mode listener. The constructor inflates the layout and binds the title and button fields
 * before wiring the click handler. setProfileId, setCurrentProfile and the listener setter rely on
 * that binding.
 */
package com.avast.android.batterysaver.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.profile.BuiltInProfile;

public class ProfileCardActivateView extends LinearLayout {

    /**
     * Package-private so the generated injector can assign it.
     */
    TextView titleText;

    Button actionButton;

    ProfileCardActivateView$OnTurnOnAutoModeClickListener turnOnAutoModeListener;

    public ProfileCardActivateView(Context context) {
        this(context, null);
    }

    public ProfileCardActivateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileCardActivateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupOrientation();
        setupViews();
    }

    private void setupOrientation() {
        setOrientation(VERTICAL);
    }

    private void setupViews() {
        LayoutInflater.from(getContext()).inflate(2130903133, this);
        // Must follow inflate, since the bound views are children of the inflated layout.
        ButterKnife.bind(this);

        actionButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Clicks before a listener is set, or after it is set to null, do nothing.
                if (turnOnAutoModeListener != null) {
                    turnOnAutoModeListener.onTurnOnAutoModeClick();
                }
            }
        });
    }

    public void setProfileId(String profileId) {
        // An id matching no built-in profile keeps this default text; profileId must be non-null,
        // since equals is called on it.
        int textResId = 2131624108;
        if (profileId.equals(BuiltInProfile.NIGHT.getId())) {
            textResId = 2131624107;
        } else if (profileId.equals(BuiltInProfile.SUPER_SAVING.getId())) {
            textResId = 2131624105;
        } else if (profileId.equals(BuiltInProfile.HOME.getId())) {
            textResId = 2131624106;
        } else if (profileId.equals(BuiltInProfile.WORK.getId())) {
            textResId = 2131624109;
        }
        titleText.setText(getResources().getString(textResId));
    }

    public void setOnTurnOnAutoModeClickListener(ProfileCardActivateView$OnTurnOnAutoModeClickListener listener) {
        this.turnOnAutoModeListener = listener;
    }

    public void setCurrentProfile(boolean isCurrentProfile) {
        if (isCurrentProfile) {
            // The current profile's title uses a different text appearance from the others.
            titleText.setTextAppearance(getContext(), 2131689685);
        } else {
            titleText.setTextAppearance(getContext(), 2131689694);
        }
    }

    //saves only this view's own state, not the state of its children
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        super.dispatchFreezeSelfOnly(container);
    }

    //restores only this view's own state, not the state of its children
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        super.dispatchThawSelfOnly(container);
    }
}
