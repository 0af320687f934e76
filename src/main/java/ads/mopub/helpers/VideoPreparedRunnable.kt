package ads.mopub.helpers

import androidx.media2.player.MediaPlayer
import com.mopub.mobileads.VastVideoViewController
import java.util.concurrent.Executor

class VideoPreparedRunnable(private var player : MediaPlayer, private var controller : VastVideoViewController, executor : Executor) : Runnable{
    override fun run() {
        controller!!.externalViewabilitySessionManager.onVideoPrepared(player!!.getDuration())
        VastVideoViewController.adjustSkipOffset(controller)

        controller!!.getMediaPlayer().setPlayerVolume(1f);

        // The blurred last frame is prepared only when there is no companion ad and a local media file exists.
        if (controller!!.vastCompanionAdConfig == null) {
            val diskMediaFileUrl = controller!!.getVastVideoConfig().getDiskMediaFileUrl()

            if (diskMediaFileUrl != null) {
                controller!!.prepareBlurredLastVideoFrame(controller!!.getBlurredLastVideoFrameImageView(),
                    diskMediaFileUrl);
            }
        }

        // The duration is truncated to Int here.
        controller!!.getProgressBarWidget()
            .calibrateAndMakeVisible(player!!.getDuration().toInt(), controller!!.getShowCloseButtonDelay());
        controller!!.getRadialCountdownWidget()
            .calibrateAndMakeVisible(controller!!.getShowCloseButtonDelay());

        // Marked done only after both widgets are calibrated.
        controller!!.setCalibrationDone(true);
    }
}
