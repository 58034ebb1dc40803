package com.avast.android.batterysaver.core;

import android.support.v4.app.Fragment;

/**
 * Base of the support-library fragments that inject their own dependencies and report no screen
 * view of their own (the ad-consent step of the first run).
 */
public abstract class BaseSupportFragment extends Fragment {
}
