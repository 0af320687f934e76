/*
 * Searches YouTube for the shared header text and lists the results, adding later pages to the
 * list. Both the first load in onCreate and each search run FetchVideosTask. The task runs the
 * search off the main thread and stores the raw JSON in the response field. onPostExecute then
 * parses that JSON on the main thread, adds the items to VideoAdapter2 and keeps the next page
 * token in AppConstants.pageToken. The query text headertxt and the page token are shared static
 * state, and both are reset before a fresh search starts.
 */
package com.pritera.freewrestlingsongs

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.events.ActionClickListener
import app.events.AdActivity
import app.events.EditorActionListener
import app.events.RefreshListener
import app.events.VideoItemClickListener
import app.ui.adapter.VideoAdapter2
import app.youtube.search.YoutubeSearchClient
import app.listeners.state.AppConstants
import app.listeners.state.FileUtils
import androidx.recyclerview.widget.DefaultItemAnimator
import com.pritera.freewrestlingsongs.PlayerActivityKt.Companion.headertxt
import com.pritera.freewrestlingsongs.Pojo.YtPojo.ResponsePojo.YTResponse
import com.google.gson.Gson
import kotlinx.android.synthetic.main.video_list_kt.*

class Activity_Video_Kt : AdActivity() {

    var videoAdapter: VideoAdapter2? = null
    var layoutManager: LinearLayoutManager? = null
    lateinit var response: String

    // Each call makes a new AsyncTask, because an AsyncTask instance can run only once.
    fun loadVideos() {
        FetchVideosTask(this).execute("video")
    }

    fun performSearch() {
        // The trim drops leading and trailing characters at or below a space, control characters
        // included, so "  cena \n" becomes "cena" and a query of only blanks does nothing.
        var editTextSearch = edtsearch.text.toString().trim { it <= ' ' }
        if (!TextUtils.isEmpty(editTextSearch)) {
            headertxt = edtsearch.text.toString().trim { it <= ' ' }
            // The old results are cleared before loading, so the new results replace them instead
            // of being appended after them.
            videoAdapter!!.items.clear()
            videoAdapter!!.notifyDataSetChanged()
            // A new query starts at its own first page.
            AppConstants.pageToken = ""
            // The keyboard is hidden only if some view holds focus, because
            // hideSoftInputFromWindow needs that view's window token.
            val view = this.currentFocus
            if (view != null) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
            loadVideos()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.video_list_kt)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The title starts from whatever headertxt the previous screen left in the shared
        // companion field.
        val header = headertxt
        try {
            // The replace is case-sensitive, so "wwe raw" becomes " raw" while "WWE Raw" stays
            // unchanged.
            setTitle(header.replace("wwe", ""))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        AppConstants.pageToken = ""
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.list).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.list).itemAnimator = DefaultItemAnimator()
        videoAdapter = VideoAdapter2(this)
        videoAdapter!!.clickListener = VideoItemClickListener(this)
        findViewById<RecyclerView>(R.id.list).adapter = videoAdapter
        // With no network at startup, nothing is fetched until a refresh or a search is triggered.
        if (FileUtils.isNetworkConnected(this)) {
            loadVideos()
        }
        findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener(
            RefreshListener(
                this
            )
        )
        if (edtsearch != null) {
            edtsearch?.setOnEditorActionListener(
                EditorActionListener(
                    this
                )
            )
        }

        imgsearch.setOnClickListener(ActionClickListener(this))
        loadBannerAd(rladdview as ViewGroup)
    }


    // The home arrow closes the screen, and the event is still passed to super.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    // It is an inner class so it can read and write the activity's adapter, views and response
    // field.
    inner class FetchVideosTask(context: Context) :
        AsyncTask<String?, Void?, String?>() {
        override fun onPreExecute() {
            super.onPreExecute()
            // The spinner shows only for an empty list, so loading a further page leaves the
            // current rows visible.
            if (videoAdapter!!.items.size <= 0) {
                progressBar_jsonparsing.visibility = View.VISIBLE
            }
        }

        override fun doInBackground(vararg params: String?): String? {
            val query = headertxt

            // This runs on the worker thread, and the JSON is kept in the activity field.
            // AsyncTask runs onPostExecute only after doInBackground returns, so the field is set
            // before it is read.
            response = YoutubeSearchClient().search(query)

            // The query itself is returned, not the response, so onPostExecute's link is the query
            // text that was searched.
            return query
        }

        override fun onPostExecute(link: String?) {
            super.onPostExecute(link)
            try {
                if (swipe.isRefreshing) {
                    swipe.isRefreshing = false
                }
                // An empty query with a non-empty fallback list skips parsing and starts a new
                // fetch from the first page.
                if (TextUtils.isEmpty(link) && AppConstants.fallbackList.size > 0) {
                    val i = AppConstants.fallbackList[(0 until AppConstants.fallbackList.size).random()]
                    val token = AppConstants.pageToken
                    AppConstants.pageToken = ""
                    loadVideos()
                    return
                }
                progressBar_jsonparsing.visibility = View.GONE

                // Parse the JSON response using Gson
                val gson = Gson()
                // This local value shadows the activity's response field, which is why the JSON
                // string is reached through this@Activity_Video_Kt.
                val response = gson.fromJson(this@Activity_Video_Kt.response, YTResponse::class.java)
                val headertext = response.items[0].snippet.title
                videoAdapter!!.addvidoes(response.items)
                AppConstants.pageToken = response.nextPageToken
                // The last page has no nextPageToken: keep the token empty, no further page is asked for.
                if (AppConstants.pageToken == null) AppConstants.pageToken = ""
            } catch (e: Exception) {
                // Any exception during parsing or adding is printed, and the steps after it are
                // skipped for this load.
                e.printStackTrace()
            }
        }

    }

}
