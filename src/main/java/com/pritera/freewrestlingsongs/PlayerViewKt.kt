/*
 * Sets up a toolbar whose up arrow finishes the activity, then loads the embed page with autoplay
 * in a WebView.
 */
package com.pritera.freewrestlingsongs

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/**
 * Plays one YouTube video (the "videoId" extra) on its embed page in a WebView, titled with the
 * "name" extra.
 */
class PlayerViewKt : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player_view)
        val toolbar = findViewById<Toolbar>(R.id.myToolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }
        title = intent.getStringExtra("name")
        val webView = findViewById<WebView>(R.id.webview)
        // The embed player needs JavaScript, and lifting the user-gesture rule lets autoplay=1
        // start playback without a tap.
        webView.settings.javaScriptEnabled = true
        webView.settings.mediaPlaybackRequiresUserGesture = false
        webView.webChromeClient = WebChromeClient()
        // For a videoId of abc, the page loaded is EMBED_URL followed by abc?autoplay=1; a missing
        // extra puts the text null in that place.
        webView.loadUrl(EMBED_URL + intent.getStringExtra("videoId") + "?autoplay=1")
    }

    companion object {
        const val EMBED_URL = "https://www.youtube.com/embed/"
    }
}
