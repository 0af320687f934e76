// Stand-in for the MoPub SDK's com.mopub.mobileads.VastVideoProgressBarWidget (not served): it
// keeps what it was calibrated with.
package com.mopub.mobileads;

import android.content.Context;
import android.view.View;

public class VastVideoProgressBarWidget extends View {

    private int mDuration;
    private int mSkipOffset;

    public VastVideoProgressBarWidget(Context context) {
        super(context);
        setVisibility(INVISIBLE);
    }

    public void calibrateAndMakeVisible(int duration, int skipOffset) {
        mDuration = duration;
        mSkipOffset = skipOffset;
        setVisibility(VISIBLE);
    }

    public int getDuration() {
        return mDuration;
    }

    public int getSkipOffset() {
        return mSkipOffset;
    }
}
