// Stand-in for the MoPub SDK's com.mopub.mobileads.RadialCountdownWidget (not served): it keeps
// what it was calibrated with.
package com.mopub.mobileads;

import android.content.Context;
import android.view.View;

public class RadialCountdownWidget extends View {

    private int mInitialCountdownMilliseconds;

    public RadialCountdownWidget(Context context) {
        super(context);
        setVisibility(INVISIBLE);
    }

    public void calibrateAndMakeVisible(int initialCountdownMilliseconds) {
        mInitialCountdownMilliseconds = initialCountdownMilliseconds;
        setVisibility(VISIBLE);
    }

    public int getInitialCountdownMilliseconds() {
        return mInitialCountdownMilliseconds;
    }
}
