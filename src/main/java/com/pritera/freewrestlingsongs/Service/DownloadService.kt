/*
 * Runs the download on its own thread. Bytes go to a .part file next to the final path in the
 * audio directory, and the file is renamed into place only after the whole stream has been
 * written. While the download runs, progress events are posted once per new percent below 100, and
 * the service stops its start id when the thread ends. START_NOT_STICKY means a killed service is
 * not restarted with a null intent.
 */
package com.pritera.freewrestlingsongs.Service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.listeners.state.FileUtils
import app.model.VideoItem
import com.pritera.freewrestlingsongs.Pojo.FirebaseVideo.Video
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads a song (the "data" extra) from its urlSong into the audio folder under its mediaName,
 * posting VideoItem(percent, video) on the event bus as it goes and VideoItem(100, video) once the
 * file is complete; the player plays it then. A failed download leaves no file behind.
 */
class DownloadService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val video = intent?.getParcelableExtra<Video>("data")
        // A start with no Video extra stops only this start id, so a download started earlier
        // keeps running.
        if (video == null) {
            stopSelf(startId)
        } else {
            // The connection blocks, so it runs off the main thread. stopSelf(startId) stops the
            // service only if no newer start has arrived, so concurrent downloads are not cut
            // short.
            Thread {
                download(video)
                stopSelf(startId)
            }.start()
        }
        return START_NOT_STICKY
    }

    fun download(video: Video) {
        val file = File(FileUtils.getAudioDirectory(this), video.mediaName)
        val partFile = File(file.path + ".part")
        try {
            val connection = URL(video.urlSong).openConnection() as HttpURLConnection
            try {
                val total = connection.contentLength
                connection.inputStream.use { input ->
                    FileOutputStream(partFile).use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        var lastPercent = -1
                        while (true) {
                            val count = input.read(buffer)
                            if (count < 0) break
                            output.write(buffer, 0, count)
                            done += count
                            // contentLength is -1 when the server sends no length, and percent
                            // then stays 0. Example: total 2000 and done 1500 gives 75.
                            val percent = if (total > 0) (done * 100 / total).toInt() else 0
                            // Posting only on a change keeps events to about one per percent. 100
                            // is withheld here, so a 100 event always means the renamed file is in
                            // place.
                            if (percent != lastPercent && percent < 100) {
                                lastPercent = percent
                                EventBus.getDefault().post(VideoItem(percent, video))
                            }
                        }
                    }
                }
            } finally {
                connection.disconnect()
            }
            // VideoItem(100) follows only a successful rename, so a listener can open the file
            // under mediaName at once.
            if (partFile.renameTo(file)) {
                EventBus.getDefault().post(VideoItem(100, video))
            }
        } catch (e: IOException) {
            // Any IOException from connecting, reading or writing removes the partial file.
            partFile.delete()
            e.printStackTrace()
        }
    }
}
