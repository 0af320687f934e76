package ads.mopub.helpers

import b.u.c.b_2
import com.mopub.mobileads.VastVideoViewController
import java.util.concurrent.Executor

class VideoPreparedRunnable(private var player : b_2, private var controller : VastVideoViewController, executor : Executor) : Runnable{
    override fun run() {
        controller!!.l.onVideoPrepared(player!!.f())
        VastVideoViewController.adjustSkipOffset(controller)

        controller!!.getMediaPlayer().M(1f);

        // The blurred last frame is prepared only when i is null and a local media file exists.
        if (controller!!.i == null) {
            val diskMediaFileUrl = controller!!.getVastVideoConfig().getDiskMediaFileUrl()

            if (diskMediaFileUrl != null) {
                controller!!.prepareBlurredLastVideoFrame(controller!!.getBlurredLastVideoFrameImageView(),
                    diskMediaFileUrl);
            }
        }

        // player.f() is truncated to Int here.
        controller!!.getProgressBarWidget()
            .calibrateAndMakeVisible(player!!.f().toInt(), controller!!.getShowCloseButtonDelay());
        controller!!.getRadialCountdownWidget()
            .calibrateAndMakeVisible(controller!!.getShowCloseButtonDelay());

        // Marked done only after both widgets are calibrated.
        controller!!.setCalibrationDone(true);
    }
}
