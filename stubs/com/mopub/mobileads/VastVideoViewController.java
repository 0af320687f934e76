// Stand-in for the MoPub SDK's com.mopub.mobileads.VastVideoViewController (not served): only the
// members the video-prepared step uses; it keeps what is done to it.
package com.mopub.mobileads;

import android.content.Context;
import android.widget.ImageView;

import androidx.media2.player.MediaPlayer;

public class VastVideoViewController {

    public static final int DEFAULT_VIDEO_DURATION_FOR_CLOSE_BUTTON = 5 * 1000;

    public ExternalViewabilitySessionManager externalViewabilitySessionManager = new ExternalViewabilitySessionManager();
    public VastCompanionAdConfig vastCompanionAdConfig;

    private final MediaPlayer mMediaPlayer;
    private final VastVideoConfig mVastVideoConfig;
    private final ImageView mBlurredLastVideoFrameImageView;
    private final VastVideoProgressBarWidget mProgressBarWidget;
    private final RadialCountdownWidget mRadialCountdownWidget;
    private int mShowCloseButtonDelay = DEFAULT_VIDEO_DURATION_FOR_CLOSE_BUTTON;
    private boolean mIsCalibrationDone;
    private String mBlurredLastVideoFrameUrl;

    public VastVideoViewController(Context context, MediaPlayer mediaPlayer, VastVideoConfig vastVideoConfig) {
        mMediaPlayer = mediaPlayer;
        mVastVideoConfig = vastVideoConfig;
        mBlurredLastVideoFrameImageView = new ImageView(context);
        mProgressBarWidget = new VastVideoProgressBarWidget(context);
        mRadialCountdownWidget = new RadialCountdownWidget(context);
    }

    // The close button may not wait past the end of a shorter video.
    public static void adjustSkipOffset(VastVideoViewController controller) {
        long duration = controller.mMediaPlayer.getDuration();
        if (duration > 0 && duration < controller.mShowCloseButtonDelay) {
            controller.mShowCloseButtonDelay = (int) duration;
        }
    }

    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    public VastVideoConfig getVastVideoConfig() {
        return mVastVideoConfig;
    }

    public ImageView getBlurredLastVideoFrameImageView() {
        return mBlurredLastVideoFrameImageView;
    }

    /**
     * Only records the file path and leaves the ImageView empty, while the MoPub SDK decodes the
     * video's last frame from that file, blurs it and sets it on this view.
     */
    public void prepareBlurredLastVideoFrame(ImageView blurredLastVideoFrameImageView, String diskMediaFileUrl) {
        mBlurredLastVideoFrameUrl = diskMediaFileUrl;
    }

    public String getBlurredLastVideoFrameUrl() {
        return mBlurredLastVideoFrameUrl;
    }

    public VastVideoProgressBarWidget getProgressBarWidget() {
        return mProgressBarWidget;
    }

    public RadialCountdownWidget getRadialCountdownWidget() {
        return mRadialCountdownWidget;
    }

    public int getShowCloseButtonDelay() {
        return mShowCloseButtonDelay;
    }

    public void setCalibrationDone(boolean isCalibrationDone) {
        mIsCalibrationDone = isCalibrationDone;
    }

    public boolean isCalibrationDone() {
        return mIsCalibrationDone;
    }
}
