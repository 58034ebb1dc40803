package com.avast.android.batterysaver.app.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Assigns the fragment's view fields from the inflated layout and clears them again on unbind.
 */
public class FeedbackFragment_ViewBinding implements Unbinder {
    private FeedbackFragment mTarget;

    public FeedbackFragment_ViewBinding(FeedbackFragment target, View source) {
        this.mTarget = target;

        target.mFeedbackSubmit = ViewFinder.findRequiredView(source, R.id.feedback_submit, "field 'mFeedbackSubmit'", Button.class);
        target.mFeedbackMessageContent = ViewFinder.findRequiredView(source, R.id.feedback_message_content, "field 'mFeedbackMessageContent'", EditText.class);
        target.mFeedbackEmailContent = ViewFinder.findRequiredView(source, R.id.feedback_email_content, "field 'mFeedbackEmailContent'", EditText.class);
        target.mFeedbackEmailError = ViewFinder.findRequiredView(source, R.id.feedback_email_error, "field 'mFeedbackEmailError'", TextView.class);
        target.mFeedbackMessage = ViewFinder.findRequiredView(source, R.id.feedback_message, "field 'mFeedbackMessage'", TextView.class);
        target.mFeedbackEmail = ViewFinder.findRequiredView(source, R.id.feedback_email, "field 'mFeedbackEmail'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read and cleared before the fields, so a second unbind throws IllegalStateException
        // instead of repeating silently.
        FeedbackFragment target = this.mTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.mTarget = null;

        // Dropping these references keeps the fragment from holding the destroyed view hierarchy
        // after onDestroyView.
        target.mFeedbackSubmit = null;
        target.mFeedbackMessageContent = null;
        target.mFeedbackEmailContent = null;
        target.mFeedbackEmailError = null;
        target.mFeedbackMessage = null;
        target.mFeedbackEmail = null;
    }
}
