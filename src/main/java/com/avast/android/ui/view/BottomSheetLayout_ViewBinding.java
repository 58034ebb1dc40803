package com.avast.android.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.core.ResourceIds.ViewIds;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Fills the sheet's view fields from source by id. Every lookup is required, so the layout must
 * contain all six ids.
 */
public class BottomSheetLayout_ViewBinding implements Unbinder {
	private BottomSheetLayout target;

	@UiThread
	public BottomSheetLayout_ViewBinding(BottomSheetLayout target, View source) {
		this.target = target;

		target.mInnerLayout = ViewFinder.findRequiredView(source, ViewIds.bottom_sheet_inner, "field 'mInnerLayout'");
		target.mIcon = ViewFinder.findRequiredViewAsType(source, ViewIds.bottom_sheet_icon, "field 'mIcon'", ImageView.class);
		target.mTitle = ViewFinder.findRequiredViewAsType(source, ViewIds.bottom_sheet_title, "field 'mTitle'", TextView.class);
		target.mSubtitle = ViewFinder.findRequiredViewAsType(source, ViewIds.bottom_sheet_subtitle, "field 'mSubtitle'", TextView.class);
		target.mSecondaryAction = ViewFinder.findRequiredViewAsType(source, ViewIds.bottom_sheet_secondary_action, "field 'mSecondaryAction'", TextView.class);
		target.mPrimaryAction = ViewFinder.findRequiredViewAsType(source, ViewIds.bottom_sheet_primary_action, "field 'mPrimaryAction'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BottomSheetLayout target = this.target;
		// unbind may be called only once. A second call throws.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// The binding and the fields are cleared so that neither keeps the views referenced after
		// unbinding.
		this.target = null;

		target.mInnerLayout = null;
		target.mIcon = null;
		target.mTitle = null;
		target.mSubtitle = null;
		target.mSecondaryAction = null;
		target.mPrimaryAction = null;
	}
}
