package com.avast.android.feed.cards.livead;

import android.content.Context;
import android.util.AttributeSet;

import com.avast.android.batterysaver.core.StreamView;

/**
 * Stream that remembers its mute flag so renewMuteState can apply it again, for example after the
 * activity starts again.
 */
public class MutableStream extends StreamView {

    private boolean muted;

    public MutableStream(Context context, AttributeSet dontRemove) {
        super(context, dontRemove);
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
        mute(this.muted);
    }

    public void renewMuteState() {
        mute(muted);
    }
}
