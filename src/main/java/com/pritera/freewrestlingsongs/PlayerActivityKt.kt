/*
 * Plays audio tracks from a playlist passed in the launching intent and shows each track's name,
 * category, artwork and favorite state. When a track ends it repeats it, shuffles or moves to the
 * next one. onCreate reads the playlist, the selected item and the repeat and shuffle flags, finds
 * the item's index and calls loadVideo. loadVideo checks for a local file and hands off to
 * startPlayback; when none is ready, playback starts later from updateData once the event bus
 * reports 100 percent. startPlayback tints the screen, records the track as recent on a background
 * thread, plays the file and schedules progressUpdater to move the seek bar. playlist,
 * currentIndex, mediaPlayer and handler are shared by these methods and by listener objects given
 * this activity.
 */
package com.pritera.freewrestlingsongs

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import app.settings.AppSetting

import app.model.VideoItem
import app.category.ActivityTracker
import app.listeners.state.FileUtils
import app.listeners.state.ImageLoader2

import com.pritera.freewrestlingsongs.Pojo.Favorite.FavoriteVideo
import com.pritera.freewrestlingsongs.Pojo.FirebaseVideo.Video
import com.pritera.freewrestlingsongs.Pojo.Recent.RecentVideo
import com.google.gson.Gson

import java.io.File
import java.io.IOException
import java.util.Objects
import java.util.Random

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.events.AdActivity
import app.events.FavoriteClickListener
import app.events.NextClickListener
import app.events.NoTouchListener
import app.events.PlayPauseClickListener
import app.events.PreviousClickListener
import app.events.RepeatClickListener
import app.events.SeekBarListener
import app.events.ShuffleClickListener
import app.events.VideoSearchClickListener

class PlayerActivityKt : AdActivity() {
    var video: Video? = null
    var currentFavorite: FavoriteVideo? = null
    var mediaPlayer: MediaPlayer? = null
    /**
     * Replaced in onCreate by the "array" intent extra; every later use dereferences it with !!,
     * so it must be non-null once onCreate has run.
     */
    var playlist: List<Video>? = ArrayList()
    /**
     * Index into playlist of the current track; loadVideo and startPlayback read the item at this
     * index rather than only their argument, so callers set it before calling them.
     */
    var currentIndex = 0
    var repeatEnabled = false
    var shuffleEnabled = false
    /**
     * Stays 0 until the first startPlayback assigns a random color; updateToggleIcons tints
     * enabled toggles with it.
     */
    var accentColor = 0
    /**
     * Created in onCreate before the first loadVideo, because startPlayback posts to it with !!.
     */
    var handler: Handler? = null
    /**
     * Seek bar refresh period in milliseconds, which gives about ten updates per second.
     */
    val updateIntervalMs = 100L
    /**
     * Self-rescheduling loop on handler that copies the player position into the seek bar.
     */
    val progressUpdater: Runnable = object : Runnable {
        override fun run() {
            // Ends the loop quietly if the layout no longer has a seek bar.
            if (findViewById<View>(R.id.seekbar) == null) return
            if (mediaPlayer != null) {
                // Reposts itself only while playing, so pausing or reaching the end stops the loop
                // until startPlayback posts it again.
                if (mediaPlayer!!.isPlaying) {
                    findViewById<SeekBar>(R.id.seekbar).progress = mediaPlayer!!.currentPosition
                    handler!!.postDelayed(this, updateIntervalMs)
                }
            }
        }
    }

    //Download progress posted on the event bus
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(eventDownload: VideoItem) {
        try {
            findViewById<TextView>(R.id.txtpercentage).text =
                eventDownload.position.toString() + "%"
            // Only an exact value of 100 starts playback; every other value just updates the
            // percentage label.
            if (eventDownload.position == 100) {
                startPlayback(eventDownload.video)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadVideo(video: Video) {
            // The database record is chosen by the id at currentIndex, not by the video argument.
            val databaseVideo = categoryDatabase.categoryQueryDao().getVideoById(playlist!![currentIndex].id)
            //Upload status 2: the song is looked up in the music directory first
            if (databaseVideo.mediaUploadStatus != 2) {
                // For any status other than 2, playback starts only when resolveVideoFile returns
                // an existing, non-empty regular file; otherwise the method ends without playing.
                val file = resolveVideoFile(databaseVideo)
                if (file != null && file.exists() && file.isFile && file.length() > 0) {
                    startPlayback(databaseVideo)
                    return
                }
            }else{
                val musicDir = FileUtils.getAudioDirectory(this)
                // The file name comes from the argument, while the record passed to startPlayback
                // comes from the lookup above.
                val musicFile =  File(musicDir, video.mediaName)
                if(musicFile.exists() && musicFile.isFile && musicFile.length()>0) {
                    startPlayback(databaseVideo)
                    return
                }else{
                    // Its return value is not used here, so this branch ends without starting
                    // playback.
                    resolveVideoFile(databaseVideo)
                }
            }
    }

    fun startPlayback(video: Video) {
        val random = Random()
        // Alpha 100 of 255 is roughly 39 percent opacity, so argb(100, 200, 30, 90) tints the
        // background with a translucent pink.
        accentColor = Color.argb(
            100,
            random.nextInt(256),
            random.nextInt(256),
            random.nextInt(256)
        )



        findViewById<RelativeLayout>(R.id.rlContainer).setBackgroundColor(accentColor)
        findViewById<ImageView>(R.id.imgfav).setColorFilter(ContextCompat.getColor(this, R.color.white))
        val bg = resources.getDrawable(R.drawable.circle_white, null) as GradientDrawable
        bg.setColor(ContextCompat.getColor(this, R.color.white))
        findViewById<RelativeLayout>(R.id.rlplaypause).background = bg
        findViewById<ImageView>(R.id.imgplay).setColorFilter(accentColor)
        findViewById<ImageView>(R.id.imgpause).setColorFilter(accentColor)
        // Runs after accentColor is assigned so that enabled repeat and shuffle icons take the new
        // color.
        updateToggleIcons()
        findViewById<SeekBar>(R.id.seekbar).progressDrawable.setColorFilter(
            ContextCompat.getColor(this, R.color.white),
            PorterDuff.Mode.SRC_IN
        )
        findViewById<SeekBar>(R.id.seekbar).thumb.setColorFilter(
            ContextCompat.getColor(this, R.color.white),
            PorterDuff.Mode.SRC_IN
        )
        // Only IOException from setDataSource or prepare is caught here; onCreate and updateData
        // wrap their calls in a catch for Exception.
        try {
            if (mediaPlayer == null) mediaPlayer = MediaPlayer()
            // Keeps the recent-table insert or update off the main thread; playback below does not
            // wait for it.
            Thread(object : Runnable {
                override fun run() {
                    val rv =
                        categoryDatabase.recentVideoDao().getRecentVideoById(video.id)
                    if (rv == null) {
                        val gson = Gson()
                        // The JSON round trip copies every field whose serialized name matches
                        // into a new RecentVideo.
                        val json = gson.toJson(video)
                        val recentVideo = gson.fromJson(
                            json,
                            RecentVideo::class.java
                        )
                        recentVideo!!.time = System.currentTimeMillis()
                        categoryDatabase.recentVideoDao().insertRecentVideo(recentVideo)
                    } else {
                        try {
                            rv.time =
                                System.currentTimeMillis()
                            categoryDatabase.recentVideoDao().updateRecentVideo(rv)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }).start()
            // The seek bar is hidden and reset, and play/pause is disabled, until the new source
            // is prepared.
            findViewById<SeekBar>(R.id.seekbar).visibility = View.INVISIBLE
            findViewById<SeekBar>(R.id.seekbar).progress = 0
            // The info shown is for the playlist item at currentIndex.
            showVideoInfo(playlist!![currentIndex])
            findViewById<RelativeLayout>(R.id.rlplaypause).isEnabled = false
            mediaPlayer!!.stop()
            // reset returns the player to its idle state, which setDataSource requires even after
            // an earlier track.
            mediaPlayer!!.reset()
            val musicDir = FileUtils.getAudioDirectory(this)
            val musicFile =  File(musicDir, video.mediaName)
            // Always reads the track from the audio directory using the argument's mediaName.
            mediaPlayer!!.setDataSource(musicFile.path)
            // prepare blocks until the file is ready, so start and duration below act on a loaded
            // source.
            mediaPlayer!!.prepare()
            mediaPlayer!!.start()
            mediaPlayer!!.setOnPreparedListener(PlayerPreparedListener)
            findViewById<RelativeLayout>(R.id.rlplaypause).isEnabled = true
            // The maximum is the duration in milliseconds, matching currentPosition; a 3:05 track
            // gives 185000.
            findViewById<SeekBar>(R.id.seekbar).max = mediaPlayer!!.duration
            findViewById<TextView>(R.id.txtduration).text =
                FileUtils.formatDuration(mediaPlayer!!.duration.toLong())
            handler!!.postDelayed(progressUpdater, updateIntervalMs)
            findViewById<RelativeLayout>(R.id.rldummy).visibility = View.GONE
            findViewById<SeekBar>(R.id.seekbar).visibility = View.VISIBLE
            findViewById<ProgressBar>(R.id.prgbar).visibility = View.GONE
            findViewById<TextView>(R.id.txtpercentage).visibility = View.GONE
            // While playing, imgplay is fully shown and imgpause hidden; onPause swaps them with a
            // 200 ms animation.
            findViewById<ImageView>(R.id.imgplay).alpha = 1.0f
            findViewById<ImageView>(R.id.imgplay).scaleX = 1.0f
            findViewById<ImageView>(R.id.imgplay).scaleY = 1.0f
            findViewById<ImageView>(R.id.imgpause).alpha = 0.0f
            findViewById<ImageView>(R.id.imgpause).scaleX = 0.0f
            findViewById<ImageView>(R.id.imgpause).scaleY = 0.0f
            mediaPlayer!!.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                override fun onCompletion(player: MediaPlayer) {
                    // Repeat takes priority over shuffle when both flags are set, and it reloads
                    // the same index.
                    if (repeatEnabled) {
                        if (currentIndex <= playlist!!.size - 1) {
                            loadVideo(playlist!![currentIndex])
                        }
                    } else if (shuffleEnabled) {
                        val random = Random()
                        // Picks any index from 0 to size minus 1, so with 5 tracks it returns 0 to
                        // 4 and may repeat the current one.
                        currentIndex = random.nextInt(playlist!!.size)
                        if (currentIndex <= playlist!!.size - 1) {
                            loadVideo(playlist!![currentIndex])
                        }
                    } else {
                        // Sequential play stops after the last track: with 3 tracks, index 2
                        // becomes 3, the check fails and nothing loads.
                        currentIndex++
                        if (currentIndex <= playlist!!.size - 1) {
                            loadVideo(playlist!![currentIndex])
                        }
                    }
                }
            })
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.musicplayerkt)
        // The toolbar's up arrow acts as the back button.
        setSupportActionBar(findViewById<View>(R.id.myToolbar) as Toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        findViewById<Toolbar>(R.id.myToolbar).setNavigationOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        //Keep screen on while the player is open

        //getting data
        val i = intent
        val b = i.extras
        // The extras bundle must exist, or !! throws and the activity fails to start.
        playlist = b!!.getParcelableArrayList("array")
        video = b.getParcelable("data")
        AppSetting.preferences = getSharedPreferences("PriteRa",MODE_PRIVATE)
        // Repeat and shuffle states are read from the "PriteRa" preferences under "isRepeat" and
        // "isSuffle".
        repeatEnabled = AppSetting.preferences.getBoolean("isRepeat", false)
        AppSetting.preferences = getSharedPreferences("PriteRa",MODE_PRIVATE)
        shuffleEnabled = AppSetting.preferences.getBoolean("isSuffle", false)
        // Shows the selected item at once, before its playlist index is known.
        showVideoInfo(video!!)
        //show video icon in toolbar
        AppSetting.preferences = getSharedPreferences("PriteRa",MODE_PRIVATE)
        val showVideo = AppSetting.preferences.getBoolean("showvideo", false)
        if (showVideo) findViewById<ImageView>(R.id.imgVideo).visibility = View.VISIBLE
        // Must come before loadVideo, because startPlayback posts progressUpdater to this handler.
        handler = Handler()
        findViewById<View>(R.id.rldummy).setOnTouchListener(NoTouchListener.instance)
        // Matches ids case-insensitively; if no id matches, currentIndex stays 0 and the first
        // track plays.
        for (i in playlist!!.indices) {
            if (playlist!![i].id.equals(
                    video!!.id,
                    ignoreCase = true
                )
            ) {
                currentIndex = i
                break
            }
        }
        try {
            // Any exception from loading or starting playback is printed, and the screen still
            // finishes setup.
            loadVideo(playlist!![currentIndex])
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs again here because no playback may have started, and in that case the icons still
        // need tinting.
        updateToggleIcons()
        //Events
        findViewById<SeekBar>(R.id.seekbar).setOnSeekBarChangeListener(SeekBarListener(this))
        findViewById<View>(R.id.imgVideo).setOnClickListener(VideoSearchClickListener(this))
        findViewById<View>(R.id.imgfav).setOnClickListener(FavoriteClickListener(this))
        findViewById<View>(R.id.imgprevious).setOnClickListener(PreviousClickListener(this))
        findViewById<View>(R.id.rlplaypause).setOnClickListener(PlayPauseClickListener(this))
        findViewById<View>(R.id.imgNext).setOnClickListener(NextClickListener(this))
        findViewById<View>(R.id.imgrepeat).setOnClickListener(RepeatClickListener(this))
        findViewById<View>(R.id.imgsuffle).setOnClickListener(ShuffleClickListener(this))
        loadBannerAd(findViewById<View>(R.id.rladdview) as ViewGroup)
    }

    /**
     * Accepts a Video or a FavoriteVideo; any other type leaves the screen unchanged.
     */
    fun showVideoInfo(obj: Any) {
        try {
            if (obj is Video) {
                video = obj
                // Preferences come from the application context; "showimage" set to false hides
                // both artwork views.
                AppSetting.preferences = ApplicationLoader.appContext.getSharedPreferences("PriteRa",
                    MODE_PRIVATE)
                val loadImage = AppSetting.preferences.getBoolean("showimage", false)
                if (!loadImage) {
                    findViewById<ImageView>(R.id.imglow).visibility = View.GONE
                    findViewById<ImageView>(R.id.imghigh).visibility = View.GONE
                } else {
                    ImageLoader2.loadImage(video!!.imgurlthumb, findViewById<ImageView>(R.id.imglow), null)
                    ImageLoader2.loadImage(video!!.imgurl, findViewById<ImageView>(R.id.imghigh), null)
                }
                // The favorite icon's selected state and the item's isFavorite flag follow whether
                // a favorite row exists for this id.
                currentFavorite = categoryDatabase.favoriteVideoDao().findFavoriteById(video!!.id)
                if (currentFavorite == null) {
                    findViewById<ImageView>(R.id.imgfav).isSelected = false
                    video!!.isFavorite = false
                } else {
                    findViewById<ImageView>(R.id.imgfav).isSelected = true
                    video!!.isFavorite = true
                }
                findViewById<TextView>(R.id.txtName).setText(video!!.name)
                // categoryid is parsed as an integer; a non-numeric value throws, the catch prints
                // it, and the category label is left unchanged.
                val catagory = categoryDatabase.categoryDao().findCategoryById(
                    Integer.parseInt(video!!.categoryid)
                )
                if (catagory != null) findViewById<TextView>(R.id.txtCategory).setText(catagory.name)
            } else if (obj is FavoriteVideo) {
                // Image URLs in this branch come from the video field, while the name and category
                // come from the favorite.
                currentFavorite = obj
                AppSetting.preferences = ApplicationLoader.appContext.getSharedPreferences("PriteRa",
                    MODE_PRIVATE)
                val loadImage = AppSetting.preferences.getBoolean("showimage", false)
                if (!loadImage) {
                    findViewById<ImageView>(R.id.imglow).visibility = View.GONE
                    findViewById<ImageView>(R.id.imghigh).visibility = View.GONE
                } else {
                    ImageLoader2.loadImage(video!!.imgurlthumb, findViewById<ImageView>(R.id.imglow), null)
                    ImageLoader2.loadImage(video!!.imgurl, findViewById<ImageView>(R.id.imghigh), null)
                }
                findViewById<ImageView>(R.id.imgfav).isSelected = true
                findViewById<TextView>(R.id.txtName).setText(currentFavorite!!.name)
                val catagory = categoryDatabase.categoryDao().findCategoryById(
                    Integer.parseInt(currentFavorite!!.categoryid)
                )
                if (catagory != null) findViewById<TextView>(R.id.txtCategory).setText(catagory.name)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Setting repeat suffle icon on music player
    fun updateToggleIcons() {
        // Call after changing either flag or accentColor: enabled toggles take the accent color
        // and disabled ones white.
        if (repeatEnabled) {
            findViewById<ImageView>(R.id.imgrepeat).setColorFilter(accentColor)
        } else {
            findViewById<ImageView>(R.id.imgrepeat).setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
        }
        if (shuffleEnabled) {
            findViewById<ImageView>(R.id.imgsuffle).setColorFilter(accentColor)
        } else {
            findViewById<ImageView>(R.id.imgsuffle).setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
        }
    }

    /**
     * A stateless singleton, so it holds no reference to the activity.
     */
    object PlayerPreparedListener : MediaPlayer.OnPreparedListener {
        override fun onPrepared(mp: MediaPlayer) {
            //playback is started right after prepare()
        }
    }

    //unsubscribe event bus
    override fun onDestroy() {
        super.onDestroy()
        // Releases the player's resources when the activity is destroyed.
        mediaPlayer?.release()
        try {
            EventBus.getDefault().unregister(this)
            // Throws if getInstance returns null, and the catch below prints it.
            Objects.requireNonNull(ActivityTracker.getInstance(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // Stops the seek bar loop before pausing so that it does not keep running while the
            // activity is paused.
            if (handler != null) handler!!.removeCallbacks(progressUpdater)
            // If no player has been created yet, the !! throws and the catch ends the method.
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.pause()
                findViewById<ImageView>(R.id.imgplay).animate().alpha(0.0f).scaleX(0.0f)
                    .scaleY(0.0f).setDuration(200)
                findViewById<ImageView>(R.id.imgpause).animate().alpha(1.0f).scaleX(1.0f)
                    .scaleY(1.0f).setDuration(200)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //Subscribe event bus
    override fun onStart() {
        super.onStart()
        try {
            // Registration happens here, after onCreate has created handler, so updateData can
            // start playback safely; a repeated register throws and is caught.
            EventBus.getDefault().register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        lateinit var headertxt: String

        /**
         * Reading this before headertxt is assigned throws UninitializedPropertyAccessException.
         */
        val headerTextValue: String
            get() = headertxt
    }
}
