/*
 * Base activity whose subclasses get ad setup and ad-gated navigation. onCreate opens the category
 * database, starts StartApp, and, when AppSettings reports ads enabled, starts MoPub once per
 * process and preloads this activity's interstitial and the rewarded video. The launch helpers
 * then put a MoPub interstitial or rewarded ad in front of startActivity, or fall back to
 * StartApp, and start the target from the close or failure callback. The companion's
 * consentManager and ProgressDialogHolder.dialog are shared by every instance, so onCreate must
 * run before any helper is called.
 */
package app.events

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.pritera.freewrestlingsongs.ApplicationLoader
import com.pritera.freewrestlingsongs.Databse.CategoryDatabase
import com.pritera.freewrestlingsongs.PlayerActivityKt
import com.pritera.freewrestlingsongs.Pojo.Favorite.FavoriteVideo
import com.pritera.freewrestlingsongs.Pojo.FirebaseVideo.Video
import com.pritera.freewrestlingsongs.Pojo.Recent.RecentVideo
import com.pritera.freewrestlingsongs.R
import com.pritera.freewrestlingsongs.Service.DownloadService
import com.google.gson.Gson
import com.mopub.common.MoPub
import com.mopub.common.MoPubReward
import com.mopub.common.SdkConfiguration
import com.mopub.common.privacy.PersonalInfoManager
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInterstitial
import com.mopub.mobileads.MoPubRewardedVideoListener
import com.mopub.mobileads.MoPubRewardedVideos
import com.mopub.mobileads.MoPubView
import com.mopub.nativeads.MoPubNative
import com.mopub.nativeads.MoPubStaticNativeAdRenderer
import com.mopub.nativeads.ViewBinder
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.StartAppSDK
import app.listeners.state.FileUtils
import app.listeners.state.DialogHolder as ProgressDialogHolder
import app.settings.AppSetting as AppSettings
import java.io.File

open class AdActivity : AppCompatActivity() {


    /**
     * Per-instance MoPub interstitial. It is created in onCreate or prepareInterstitial and
     * destroyed in onDestroy. It stays null while ads are disabled, because neither path creates
     * it then.
     */
    var interstitialAd: MoPubInterstitial? = null
    /**
     * Built during field initialization, before onCreate. It serves as the StartApp fallback for
     * both launch helpers.
     */
    val startAppAd: StartAppAd = StartAppAd(this)


    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var categoryDatabase: CategoryDatabase

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        categoryDatabase = CategoryDatabase.getInstance(this)

        // Turning off StartApp's splash and automatic interstitials leaves ads to the explicit
        // loadAd calls in the launch helpers.
        StartAppAd.disableSplash()
        StartAppAd.disableAutoInterstitial()
        StartAppSDK.init(this, getString(R.string.startapp_app_id), false)

        // The player screen keeps its own status bar. Every other subclass gets colorPrimaryDark,
        // and the flag is what lets statusBarColor be drawn.
        if (this !is PlayerActivityKt) {
            val color = ContextCompat.getColor(this, R.color.colorPrimaryDark)
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = color

        }

        if (AppSettings.isAdEnabled(this)) {
            val sdkConfiguration =
                SdkConfiguration.Builder("YOUR_MOPUB_BANNER_AD_UNIT_ID").build()
            // Location is passed to MoPub truncated, with precision set to 4.
            MoPub.setLocationAwareness(MoPub.LocationAwareness.TRUNCATED)
            MoPub.setLocationPrecision(4)
            // consentManager lives in the companion, so SDK initialization and the consent
            // subscription happen only in the first activity that reaches this line. If the
            // manager came back null, it stays null and the next onCreate tries again.
            if (consentManager == null) {
                // Initialize MoPub SDK
                MoPub.initializeSdk(this, sdkConfiguration, SdkInitListener(this));
                // Setup PersonalInfoManager instance
                consentManager = MoPub.getPersonalInformationManager();
                if (consentManager != null) {
                    consentManager!!.subscribeConsentStatusChangeListener(ConsentChangeListener(this))
                }
            }
            // Both branches load. The first creates the interstitial for this instance.
            if (interstitialAd == null) {
                interstitialAd = MoPubInterstitial(this, "YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID")
                interstitialAd!!.load()
            } else {
                interstitialAd!!.load()
            }
            // Preloading lets launchWithRewardedVideo find an ad ready through hasRewardedVideo.
            MoPubRewardedVideos.loadRewardedVideo("YOUR_MOPUB_REWARDED_AD_UNIT_ID")
        }
    }

    /**
     * Final step of every navigation path. The bundle's entries become the intent's extras.
     */
    fun launchActivity(b: Bundle, cls: Class<*>) {
        val i = Intent(this, cls)
        i.putExtras(b)
        startActivity(i)
    }

    /**
     * Three cases. With ads disabled it launches at once. With a ready interstitial it shows it
     * and launches on dismissal. Otherwise it reloads MoPub for a later call and asks StartApp for
     * an ad, and StartAppAdEventListener launches the target when that ad is hidden, not displayed
     * or not received.
     */
    fun launchActivityWithAd(b: Bundle, cls: Class<*>) {

        if (!AppSettings.isAdEnabled(this)) {
            launchActivity(b, cls)
        } else if (interstitialAd != null && interstitialAd!!.isReady()) {

            prepareInterstitial(b, cls)
            interstitialAd!!.show()

        } else {


            // The listener attached here reacts only to dismissal. A load finishing now does not
            // launch anything, so in this branch only the StartApp listener navigates.
            if (interstitialAd != null) {
                prepareInterstitial(b, cls)
                interstitialAd!!.load()
            }


            startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC,StartAppAdEventListener(this, b, cls))


        }


    }


    /**
     * Creates the interstitial without loading it if it is missing. It then replaces any earlier
     * listener, so only the latest b and cls are launched. Only dismissal navigates; a load
     * failure launches nothing.
     */
    fun prepareInterstitial(b: Bundle, cls: Class<*>) {

        if (interstitialAd == null) {
            interstitialAd = MoPubInterstitial(this, "YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID")
        }

        interstitialAd!!.setInterstitialAdListener(object : MoPubInterstitial.InterstitialAdListener {
            override fun onInterstitialLoaded(interstitial: MoPubInterstitial?) {
            }

            override fun onInterstitialFailed(interstitial: MoPubInterstitial?, errorCode: MoPubErrorCode?) {
            }

            override fun onInterstitialShown(interstitial: MoPubInterstitial?) {
            }

            override fun onInterstitialClicked(interstitial: MoPubInterstitial?) {
            }

            override fun onInterstitialDismissed(interstitial: MoPubInterstitial?) {
                launchActivity(b, cls)
            }
        })
    }

    /**
     * Shows a ready MoPub rewarded video and launches when it is closed. The close callback does
     * not check whether onRewardedVideoCompleted ran. With no video ready, it loads a StartApp
     * rewarded video and passes b and cls to AdResultListener.
     */
    public fun launchWithRewardedVideo(b: Bundle, cls: Class<*>) {
        if (!AppSettings.isAdEnabled(this)) {
            launchActivity(b, cls)
        } else if (MoPubRewardedVideos.hasRewardedVideo("YOUR_MOPUB_REWARDED_AD_UNIT_ID")) {
            // The listener is set statically on MoPubRewardedVideos. It therefore replaces one set
            // by any other activity, and the last caller's target is what gets launched.
            MoPubRewardedVideos.setRewardedVideoListener(object : MoPubRewardedVideoListener {
                override fun onRewardedVideoStarted(adUnitId: String) {
                }

                override fun onRewardedVideoLoadSuccess(adUnitId: String) {
                }

                override fun onRewardedVideoLoadFailure(adUnitId: String, errorCode: MoPubErrorCode) {
                }

                override fun onRewardedVideoPlaybackError(adUnitId: String, errorCode: MoPubErrorCode) {
                }

                override fun onRewardedVideoClicked(adUnitId: String) {
                }

                override fun onRewardedVideoClosed(adUnitId: String) {
                    launchActivity(b, cls)
                }

                override fun onRewardedVideoCompleted(adUnitIds: Set<String>, reward: MoPubReward) {
                }

            })
            MoPubRewardedVideos.showRewardedVideo("YOUR_MOPUB_REWARDED_AD_UNIT_ID")

        } else {
            startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, AdResultListener(this, b, cls))
        }

    }

    override fun onPause() {
        super.onPause()
        // Forwards each lifecycle step to MoPub with this activity.
        MoPub.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MoPub.onResume(this)
    }

    override fun onStop() {
        super.onStop()
        MoPub.onStop(this)
    }

    /**
     * The interstitial is destroyed before super.onDestroy. A failure there is only printed, so
     * the rest of destruction still runs.
     */
    override fun onDestroy() {
        try {
            if (interstitialAd != null) {
                interstitialAd!!.destroy()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        super.onDestroy()
    }

    /**
     * The dialog lives in a shared holder, so this can dismiss one shown from another activity.
     * The reference is kept after dismissal.
     */
    fun dismissProgressDialog() {
        try {
            if (ProgressDialogHolder.dialog != null) {
                if (ProgressDialogHolder.dialog!!.isShowing()) {
                    ProgressDialogHolder.dialog!!.dismiss()
                }
            }
        } catch (ex: Exception) {
            try {
                ex.printStackTrace()
            } catch (exx: Exception) {
                exx.printStackTrace()
            }

        }

    }

    /**
     * A dialog that is showing is dismissed and cleared first. One that exists but is not showing
     * is simply overwritten. The new dialog uses R.layout.progress, cannot be cancelled, and is
     * built on the given context.
     */
    fun showProgressDialog(context: Context, message: String) {
        try {
            if (ProgressDialogHolder.dialog != null) {
                if (ProgressDialogHolder.dialog!!.isShowing()) {
                    ProgressDialogHolder.dialog!!.dismiss()
                    ProgressDialogHolder.dialog = null
                }
            }
            val builder = AlertDialog.Builder(context)
            builder.setView(R.layout.progress)
            builder.setCancelable(false)
            ProgressDialogHolder.dialog = builder.create()
            ProgressDialogHolder.dialog!!.show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Expects viewGroup to hold a MoPubView with id adView. With ads disabled, the container is
     * hidden only when that view is found. Otherwise the banner loads, and a banner failure falls
     * back to a native ad placed into viewGroup.
     */
    fun loadBannerAd(viewGroup: ViewGroup) {

        try {
            val adView = viewGroup.findViewById<MoPubView>(R.id.adView)
            // Example: ads disabled and no adView inside means the method returns with the
            // container still visible.
            if (!AppSettings.isAdEnabled(this)) {
                if (adView is MoPubView) {
                    viewGroup.visibility = View.GONE
                } else if (viewGroup is RelativeLayout) {
                    viewGroup
                }
                return
            }
            if (adView is MoPubView) {
                adView.setAdUnitId("YOUR_MOPUB_BANNER_AD_UNIT_ID") // Enter your Ad Unit ID
                adView.loadAd()

                adView.setBannerAdListener(object : MoPubView.BannerAdListener {
                    override fun onBannerLoaded(banner: MoPubView) {

                    }

                    override fun onBannerFailed(banner: MoPubView, errorCode: MoPubErrorCode) {

                        // viewGroup is cast to RelativeLayout here. NativeAdLoadListener replaces
                        // its contents with the native ad or a StartApp banner.
                        val nat = MoPubNative(this@AdActivity, "YOUR_MOPUB_NATIVE_AD_UNIT_ID", NativeAdLoadListener(this@AdActivity, viewGroup as RelativeLayout))
                        nat.registerAdRenderer(MoPubStaticNativeAdRenderer(
                                ViewBinder.Builder(R.layout.native_ad_content_item)
                                        .titleId(R.id.native_title)
                                        .textId(R.id.native_text)
                                        .iconImageId(R.id.native_icon_image)
                                        .callToActionId(R.id.native_cta)
                                        .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                                        .build()))

                        nat.makeRequest()

                    }

                    override fun onBannerClicked(banner: MoPubView) {

                    }

                    override fun onBannerExpanded(banner: MoPubView) {

                    }

                    override fun onBannerCollapsed(banner: MoPubView) {

                    }

                })

            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }


    /**
     * Returns the local file named video.mediaName in the audio directory, creating the directory
     * if needed. A missing or 0-byte file counts as absent: the progress views are shown,
     * DownloadService receives the video under "data", and the method returns null. The current
     * layout must contain rldummy, prgbar and txtpercentage.
     */
    fun resolveVideoFile(video: Video): File? {
        val dir = FileUtils.getAudioDirectory(this)
        if (!dir.exists()) {
            dir.mkdirs()
        }

        val file = File(dir, video.mediaName)
        if (!file.exists() || file.length() == 0.toLong()) {
            this@AdActivity.findViewById<RelativeLayout>(R.id.rldummy).visibility = View.VISIBLE
            this@AdActivity.findViewById<ProgressBar>(R.id.prgbar).visibility = View.VISIBLE
            this@AdActivity.findViewById<TextView>(R.id.txtpercentage).visibility = View.VISIBLE
            this@AdActivity.findViewById<TextView>(R.id.txtpercentage).text = ""
            val intent = Intent(this@AdActivity, DownloadService::class.java)
            intent.putExtra("data", video)
            startService(intent)

        } else if (file.exists() && file.isFile && file.length() > 0) {

            // Before the returned file is used, the status is set to 2 and VideoUpdateTask is run
            // on a new thread.
            video.mediaUploadStatus = 2

            Thread(VideoUpdateTask(this, video)).start()


            return file

        }
        return null
    }


    /**
     * Turns RecentVideo and FavoriteVideo items into Video through a Gson JSON round trip, which
     * matches fields by their JSON names. Other element types are dropped. Example: [RecentVideo,
     * String, FavoriteVideo] gives two Videos.
     */
    object VideoConverter {
        fun convertToVideos(dt: ArrayList<Any>): ArrayList<Video> {
            val data = ArrayList<Video>()
            var i = 0
            val len = dt.size
            while (i < len) {
                val v = dt[i]
                if (v is RecentVideo) {
                    val gson = Gson()
                    data.add(gson.fromJson(gson.toJson(v), Video::class.java))

                } else if (v is FavoriteVideo) {
                    val gson = Gson()
                    data.add(gson.fromJson(gson.toJson(v), Video::class.java))

                }
                i++
            }


            return data
        }
    }

    companion object {


        /**
         * Read fresh on every access. As a side effect, AppSettings.preferences is reassigned. A
         * missing "showimage" key reads as false, so images count as hidden.
         */
        @JvmStatic
        val isImageHidden: Boolean
            get() {
                val sharedPreferences = ApplicationLoader.appContext.getSharedPreferences("PriteRa", Context.MODE_PRIVATE)
                AppSettings.preferences = sharedPreferences

                val showImage = AppSettings.preferences.getBoolean("showimage", false)

                return !showImage
            }

        /**
         * Process-wide MoPub consent manager, set by the first onCreate that runs with ads
         * enabled. SdkInitListener, ConsentChangeListener and ConsentDialogLoadListener read it
         * through the companion.
         */
        var consentManager: PersonalInfoManager? = null


    }


}
