package com.avast.android.batterysaver.app.profile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.widget.ExpandableRow;
import com.avast.android.batterysaver.widget.HorizontalSelectorRow;
import com.avast.android.batterysaver.widget.HorizontalSelectorSeekerRow;
import com.avast.android.batterysaver.widget.ProfileAutoModeRow;
import com.avast.android.batterysaver.widget.ProfileNameRow;
import com.avast.android.batterysaver.widget.SeekerRow;
import com.avast.android.batterysaver.widget.StyledToggleButtonRow;

/**
 * Binds the ProfileFragment layout's views to the fragment's fields. inject and reset must cover
 * the same fields, so a field added to one must be added to the other.
 */
public class ProfileFragment$$ViewInjector<T extends ProfileFragment> implements ButterKnife.Injector<T> {
	/**
	 * Every lookup uses findRequiredView, so the source layout must contain all twenty-two ids.
	 * The first missing id stops injection there, and the fields after it stay unset.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The quoted text only labels the error raised when an id is missing or has the wrong view
		// type. It need not match the target field, as scrollView shows.
		view = finder.findRequiredView(source, 2131689840, "field 'mDetailHolderView'");
		target.scrollView = (ScrollView) finder.castView(view, 2131689840, "field 'mDetailHolderView'");
		view = finder.findRequiredView(source, 2131689841, "field 'mProfileDetail'");
		target.contentLayout = (LinearLayout) finder.castView(view, 2131689841, "field 'mProfileDetail'");
		view = finder.findRequiredView(source, 2131689843, "field 'mProfileRowsContainer'");
		target.secondaryLayout = (LinearLayout) finder.castView(view, 2131689843, "field 'mProfileRowsContainer'");
		view = finder.findRequiredView(source, 2131689842, "field 'mProfileDetailName'");
		target.nameRow = (ProfileNameRow) finder.castView(view, 2131689842, "field 'mProfileDetailName'");
		view = finder.findRequiredView(source, 2131689844, "field 'mProfileDetailAutoMode'");
		target.autoModeRow = (ProfileAutoModeRow) finder.castView(view, 2131689844, "field 'mProfileDetailAutoMode'");
		view = finder.findRequiredView(source, 2131689845, "field 'mProfileDetailAutoModeSeparator'");
		// Separators are stored as plain View without a cast, so any view type in the layout is
		// accepted for them.
		target.autoModeDivider = view;
		view = finder.findRequiredView(source, 2131689846, "field 'mProfileDetailNotify'");
		target.autoModeToggle = (StyledToggleButtonRow) finder.castView(view, 2131689846, "field 'mProfileDetailNotify'");
		view = finder.findRequiredView(source, 2131689847, "field 'mProfileDetailNotifySeparator'");
		target.autoModeToggleDivider = view;
		view = finder.findRequiredView(source, 2131689851, "field 'mProfileDetailInternet'");
		target.internetRow = (HorizontalSelectorRow) finder.castView(view, 2131689851, "field 'mProfileDetailInternet'");
		view = finder.findRequiredView(source, 2131689853, "field 'mProfileDetailInternetType'");
		target.internetTypeRow = (HorizontalSelectorRow) finder.castView(view, 2131689853, "field 'mProfileDetailInternetType'");
		view = finder.findRequiredView(source, 2131689854, "field 'mProfileDetailInternetTypeSeparator'");
		target.internetTypeDivider = view;
		view = finder.findRequiredView(source, 2131689855, "field 'mProfileDetailSynchronization'");
		target.screenOffInternetRow = (HorizontalSelectorRow) finder.castView(view, 2131689855, "field 'mProfileDetailSynchronization'");
		view = finder.findRequiredView(source, 2131689856, "field 'mProfileDetailSynchronizationSeparator'");
		target.screenOffDivider = view;
		view = finder.findRequiredView(source, 2131689857, "field 'mProfileDetailAutoSynchronization'");
		target.autoSyncToggle = (StyledToggleButtonRow) finder.castView(view, 2131689857, "field 'mProfileDetailAutoSynchronization'");
		view = finder.findRequiredView(source, 2131689858, "field 'mProfileDetailScreenRotation'");
		target.screenRotationToggle = (StyledToggleButtonRow) finder.castView(view, 2131689858, "field 'mProfileDetailScreenRotation'");
		view = finder.findRequiredView(source, 2131689859, "field 'mProfileDetailBluetooth'");
		target.bluetoothToggle = (StyledToggleButtonRow) finder.castView(view, 2131689859, "field 'mProfileDetailBluetooth'");
		view = finder.findRequiredView(source, 2131689860, "field 'mProfileDetailVibrationRinger'");
		target.vibrationToggle = (StyledToggleButtonRow) finder.castView(view, 2131689860, "field 'mProfileDetailVibrationRinger'");
		// Lookups are not in id order. Each pair only has to use the same id for the find and the
		// cast.
		view = finder.findRequiredView(source, 2131689848, "field 'mProfileDetailScreenTimeout'");
		target.screenTimeoutRow = (HorizontalSelectorRow) finder.castView(view, 2131689848, "field 'mProfileDetailScreenTimeout'");
		view = finder.findRequiredView(source, 2131689849, "field 'mProfileDetailScreenBrightnessSelector'");
		target.brightnessSeekerRow = (HorizontalSelectorSeekerRow) finder.castView(view, 2131689849, "field 'mProfileDetailScreenBrightnessSelector'");
		view = finder.findRequiredView(source, 2131689850, "field 'mProfileDetailScreenBrightness'");
		target.brightnessSeeker = (SeekerRow) finder.castView(view, 2131689850, "field 'mProfileDetailScreenBrightness'");
		view = finder.findRequiredView(source, 2131689852, "field 'mProfileDetailAdvancedSettings'");
		target.expandableRow = (ExpandableRow) finder.castView(view, 2131689852, "field 'mProfileDetailAdvancedSettings'");
		view = finder.findRequiredView(source, 2131689861, "field 'mProfileDetailInternetWhenMusic'");
		target.musicToggle = (StyledToggleButtonRow) finder.castView(view, 2131689861, "field 'mProfileDetailInternetWhenMusic'");
	}

	/**
	 * Clears every field that inject set, so the fragment keeps no view references once its views
	 * are gone.
	 */
	@Override public void reset(T target) {
		target.scrollView = null;
		target.contentLayout = null;
		target.secondaryLayout = null;
		target.nameRow = null;
		target.autoModeRow = null;
		target.autoModeDivider = null;
		target.autoModeToggle = null;
		target.autoModeToggleDivider = null;
		target.internetRow = null;
		target.internetTypeRow = null;
		target.internetTypeDivider = null;
		target.screenOffInternetRow = null;
		target.screenOffDivider = null;
		target.autoSyncToggle = null;
		target.screenRotationToggle = null;
		target.bluetoothToggle = null;
		target.vibrationToggle = null;
		target.screenTimeoutRow = null;
		target.brightnessSeekerRow = null;
		target.brightnessSeeker = null;
		target.expandableRow = null;
		target.musicToggle = null;
	}
}
