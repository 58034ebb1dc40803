package com.avast.android.batterysaver.app.eula;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Binds the accept button and the agreement text view, and unbind clears both.
 */
public class EulaFragment_ViewBinding implements Unbinder {
  private EulaFragment target;

  public EulaFragment_ViewBinding(EulaFragment target, View source) {
    this.target = target;

    target.mEulaAccept = ViewFinder.findRequiredViewAsType(source, R.id.eula_accept, "field 'mEulaAccept'", Button.class);
    target.mEulaTextView = ViewFinder.findRequiredViewAsType(source, R.id.onboarding_eula_accept_text, "field 'mEulaTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    EulaFragment target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before the fields are nulled.
    this.target = null;

    target.mEulaAccept = null;
    target.mEulaTextView = null;
  }
}
