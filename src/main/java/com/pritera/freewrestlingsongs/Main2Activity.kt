/*
 * Runs the main screen: a four-page ViewPager of home, list, category and favourite fragments,
 * switched by bottom tab icons and a navigation drawer, plus a download list that is hidden until
 * chosen from the drawer. onCreate sets things up in a fixed order: the drawer, then
 * FirebaseManager, the pager and tab icons, then the storage permission check, the Room category
 * observer, the video list observer and the Firebase config listener, and last the download
 * RecyclerView. Categories and videos reach the activity through Room LiveData, and the category
 * observer asks Firebase for data when the table is empty. The listener and observer classes built
 * in onCreate are handed this activity, and the activity keeps the shared lists categories, videos
 * and downloadedVideos as fields. loadDownloadedVideos matches files in the audio directory
 * against videos, so it finds nothing while videos is empty.
 */
package com.pritera.freewrestlingsongs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import app.settings.AppSetting

import app.events.AdActivity
import app.events.CategoryDataListener
import app.events.ConfigDataListener
import app.events.FirstTabClickListener
import app.events.FourthTabClickListener
import app.main.core.MainPagerAdapter
import app.events.PagerPageListener
import app.events.SecondTabClickListener
import app.events.ThirdTabClickListener
import app.events.VideoDataListener
import app.events.VideoListObserver
import app.ui.adapter.SearchVideoAdapter
import app.firebase.FirebaseManager
import app.listeners.state.AppConstants
import app.listeners.state.FileUtils
import app.home.SongListFragment as AllListFragment
import app.home.CategoryFragment
import app.home.FavouriteFragment
import app.home.HomeFragment

import com.pritera.freewrestlingsongs.Pojo.FirebaseCategory.Category
import com.pritera.freewrestlingsongs.Pojo.FirebaseVideo.Video
import com.google.android.material.navigation.NavigationView
import com.mopub.nativeads.MediaViewBinder
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.mopub.nativeads.MoPubStaticNativeAdRenderer
import com.mopub.nativeads.MoPubVideoNativeAdRenderer
import com.mopub.nativeads.ViewBinder
import com.startapp.android.publish.adsCommon.StartAppAd

import kotlinx.android.synthetic.main.activity_main2.*

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

import java.io.File

/**
 * Home Screen showing all the Category, Favourite, List, Home Videos in Tab Form
 */
class Main2Activity : AdActivity(), NavigationView.OnNavigationItemSelectedListener, EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks {
    /**
     * The four fragments are created in onCreate and added to the pager in this order, so their
     * pages are 0 to 3, the same indices highlightTab and the drawer items use.
     */
    lateinit var homeFragmentKt: HomeFragment
    lateinit var allListFragmentKt: AllListFragment
    lateinit var categoryFragment: CategoryFragment
    lateinit var favouriteFragment: FavouriteFragment
    lateinit var firebaseManager: FirebaseManager
    lateinit var adUnitId: String
    lateinit var moPubAdapter: MoPubRecyclerAdapter
    lateinit var layoutManager: LinearLayoutManager
    lateinit var downloadAdapter: SearchVideoAdapter
    /**
     * Replaced by the list Room delivers, or cleared when the category table is empty.
     */
    var categories = ArrayList<Category>()
    /**
     * Filled in onCreate in the order home, list-all, category, favourite; highlightTab indexes it
     * 0 to 3, so it must be filled before highlightTab is first called.
     */
    val tabIcons = ArrayList<ImageView>()
    /**
     * The list whose mediaName values loadDownloadedVideos compares against file names on disk.
     */
    var videos = ArrayList<Video>()
    /**
     * The permissions storageTask requests under request code 123.
     */
    val permissions = arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WAKE_LOCK)
    /**
     * Rebuilt from scratch on each loadDownloadedVideos call.
     */
    var downloadedVideos = ArrayList<Video>()
    /**
     * Passed to listenVideos by syncDatabaseAndFirebase; it starts empty.
     */
    var firebaseNode = ""


    // Loading all the categories from the room database
    fun loadCategories() {
        // The observer is tied to this activity's lifecycle, and onChanged runs on the main thread
        // for the current contents and again after every change to the table.
        categoryDatabase.categoryDao().all.observe(this, object : Observer<List<Category>> {
            override fun onChanged(data: List<Category>?) {
                // An empty table clears the cached list and starts a Firebase category listener
                // built with this activity.
                if (data!!.size == 0) {
                    categories.clear()
                    firebaseManager.listenCategory(CategoryDataListener(this@Main2Activity))
                } else {
                    // Keeps the list Room delivered, cast to ArrayList, rather than copying it.
                    categories = data as ArrayList<Category>
                }
            }
        })
    }

    // Gets all the downloaded videos by comparing the filename in the downloaded files and cross checking with the video list
    fun loadDownloadedVideos() {
        // Clearing first keeps repeated calls, from the drawer or after a permission grant, from
        // adding the same videos twice.
        downloadedVideos.clear()
        val appAudioFolder = FileUtils.getAudioDirectory(this)
        if (appAudioFolder.exists()) {
            // For each file, the first video with the same mediaName is added, and break stops the
            // search there. Example: files a.mp3 and b.mp3 with videos [x(a.mp3), y(c.mp3)] give
            // downloadedVideos = [x], in the order listFiles returns the files.
            for (filename in File(appAudioFolder.path).listFiles()) {
                for ((videoPos, video) in videos.withIndex()) {
                    if (video.mediaName == filename.name) {
                        downloadedVideos.add(videos[videoPos])
                        break
                    }
                }
            }
            // When nothing matches, the adapter is left showing whatever it had before.
            if (downloadedVideos.size > 0) {
                // categoryMode is set before the list is handed to the adapter.
                downloadAdapter!!.categoryMode = true
                downloadAdapter!!.setVideos(downloadedVideos)
            }
        }
    }

    // Deletes all the videos and category and load them from Firebase
    fun syncDatabaseAndFirebase() {
        // The three deletes run on a background thread because Room by default refuses database
        // access on the main thread. The Firebase video listener starts on the UI thread only
        // after all three have finished.
        Thread {
            categoryDatabase.categoryDao().deleteAll()
            categoryDatabase.videoResponseDao().deleteAll()
            categoryDatabase.categoryQueryDao().deleteAll()
            runOnUiThread {
                firebaseManager.listenVideos(firebaseNode, VideoDataListener(this@Main2Activity))
            }
        }.start()
        // This runs right away, not after the deletes, so the new observer first sees the table in
        // whatever state it is in at that moment. Once the table becomes empty, onChanged starts
        // the Firebase category fetch.
        loadCategories()
    }

    // Select the bottom tabbar images and change the color
    fun highlightTab(tabIndex: Int) {
        // Every icon is reset to the unselected color before the chosen one is tinted. A tabIndex
        // outside 0 to 3 throws from tabIcons[tabIndex].
        for (i in 0..3) {
            tabIcons[i].setColorFilter(ContextCompat.getColor(this, R.color.unselect_tab_color))
        }
        tabIcons[tabIndex].setColorFilter(ContextCompat.getColor(this, R.color.select_tab_color))
        when (tabIndex) {
            0 ->
                title = getString(R.string.home)
            1 ->
                title = getString(R.string.superstars)
            2 -> {
                title = getString(R.string.category)
            }
            3 ->
                title = getString(R.string.favourite)
        }
    }

    // Side navigation item Click event
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The Download item swaps the pager and rladdview for the download list, and every other
        // item swaps them back.
        if (item.getItemId() == R.id.nav_download) {
            recycledownload.visibility = View.VISIBLE
            viewpager.visibility = View.GONE
            rladdview.visibility = View.GONE
            title = getString(R.string.download)
        } else {
            viewpager.visibility = View.VISIBLE
            rladdview.visibility = View.VISIBLE
            recycledownload.visibility = View.GONE
        }
        // post runs the item's action in a later main-thread message, after the visibility changes
        // above and the rest of this handler have run.
        viewpager.post {
            when (item.itemId) {
                R.id.nav_home -> viewpager.setCurrentItem(0)
                R.id.nav_list -> viewpager.setCurrentItem(1)
                R.id.nav_category -> viewpager.setCurrentItem(2)
                R.id.nav_favorite -> viewpager.setCurrentItem(3)
                R.id.nav_download -> loadDownloadedVideos()
                R.id.nav_privacy -> {
                    val ctx = this
                    // A full-screen, focusable popup whose WebView shows a page bundled in the
                    // app's assets, drawn over a transparent background and centered on the drawer
                    // layout.
                    val mPopupWindow = PopupWindow(ctx)
                    mPopupWindow.isFocusable = true
                    mPopupWindow.width = WindowManager.LayoutParams.MATCH_PARENT
                    mPopupWindow.height = WindowManager.LayoutParams.MATCH_PARENT
                    val layoutInflater = LayoutInflater.from(ctx)
                    val customView = layoutInflater.inflate(R.layout.popup_privacy, null, false)
                    mPopupWindow.contentView = customView
                    (customView.findViewById<View>(R.id.webview) as WebView).loadUrl("file:///android_asset/PrivacyPolicy.html")
                    mPopupWindow.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                    mPopupWindow.showAtLocation(drawer_layout, Gravity.CENTER, 0, 0)
                }
                R.id.nav_rate -> {
                    // Rate App
                    val uri = Uri.parse("market://details?id=" + this.packageName)
                    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                    // NEW_DOCUMENT with MULTIPLE_TASK opens the store in its own task, and
                    // NO_HISTORY keeps it out of the back stack once the user leaves it.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                    try {
                        startActivity(goToMarket)
                    } catch (e: ActivityNotFoundException) {
                        startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + this.packageName)))
                    }

                }
                // Opens the system chooser with a plain-text message holding the store link for
                // this package.
                R.id.nav_share -> ShareCompat.IntentBuilder.from(this)
                    .setType("text/plain")
                    .setChooserTitle("Share application")
                    .setText("Thanks for sharing App:  https://play.google.com/store/apps/details?id=" + packageName)
                    .startChooser()
            }
        }
        // The drawer closes for every item, and returning true marks the item as selected.
        drawer_layout.closeDrawer(GravityCompat.START)
        return true
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // A denial of any requested permission closes the activity.
        finish()
    }

    override fun onRationaleAccepted(requestCode: Int) {

    }

    override fun onRationaleDenied(requestCode: Int) {

    }

    /**
     * EasyPermissions calls this method again once every permission for request code 123 is
     * granted, so downloads load after the user grants access.
     */
    @AfterPermissionGranted(123)
    fun storageTask() {
        // Checks the same three permissions that the permissions array lists.
        if (EasyPermissions.hasPermissions(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WAKE_LOCK)) {
            loadDownloadedVideos()
        } else {
            EasyPermissions.requestPermissions(this,
                getString(R.string.rationale_ask),
                123,
                *permissions)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Back first closes an open drawer. Otherwise it shows the StartApp back ad when ads are
     * enabled, then does the normal back handling.
     */
    override fun onBackPressed() {
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawer(GravityCompat.START)
        } else {
            val isFullApp = AppSetting.isAdEnabled(this)
            if (isFullApp) {
                StartAppAd.onBackPressed(this@Main2Activity)
            }
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main2)
        setSupportActionBar(toolbar)
        val toggle = ActionBarDrawerToggle(
            this, drawer_layout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawer_layout.addDrawerListener(toggle)
        toggle.syncState()
        nav_view.setNavigationItemSelectedListener(this)

        // firebaseManager is set before loadCategories, whose empty-table branch uses it.
        firebaseManager = FirebaseManager.getInstance(this)
        // Resets the shared selected category each time this screen is created.
        AppConstants.selectedCategory = ""
        homeFragmentKt = HomeFragment()
        allListFragmentKt = AllListFragment()
        categoryFragment = CategoryFragment()
        favouriteFragment = FavouriteFragment()
        // Fragments and titles are added in pairs, so index i in both lists describes the same
        // page.
        val adapter = MainPagerAdapter(supportFragmentManager)
        adapter.fragments.add(homeFragmentKt)
        adapter.titles.add(getString(R.string.home))
        adapter.fragments.add(allListFragmentKt)
        adapter.titles.add(getString(R.string.superstars))
        adapter.fragments.add(categoryFragment)
        adapter.titles.add(getString(R.string.category))
        adapter.fragments.add(favouriteFragment)
        adapter.titles.add(getString(R.string.favourite))
        viewpager.adapter = adapter
        viewpager.setCurrentItem(0)
        // A limit of 4 keeps all four pages alive instead of rebuilding them on swipes.
        viewpager.setOffscreenPageLimit(4)
        tabIcons.add(imghome)
        tabIcons.add(imglistall)
        tabIcons.add(imgcategory)
        tabIcons.add(imgfavourite)
        imghome.setOnClickListener(FirstTabClickListener(viewpager))
        imglistall.setOnClickListener(SecondTabClickListener(viewpager))
        imgcategory.setOnClickListener(ThirdTabClickListener(viewpager))
        imgfavourite.setOnClickListener(FourthTabClickListener(viewpager))
        // Highlights the home tab to match the pager's first page; PagerPageListener gets this
        // activity for later page changes.
        highlightTab(0)
        viewpager.addOnPageChangeListener(PagerPageListener(this))
        storageTask()
        loadCategories()

        // Watches the video query in Room and hands changes to a VideoListObserver that holds this
        // activity.
        categoryDatabase.categoryQueryDao().allVideos.observe(this, VideoListObserver(this))

        // Starts listening for app config from Firebase through a listener that holds this
        // activity.
        firebaseManager.listenConfig(ConfigDataListener(this))

        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recycledownload.setLayoutManager(layoutManager)

        downloadAdapter = SearchVideoAdapter(this)
        adUnitId = "YOUR_MOPUB_AD_UNIT_ID"
        val mRequestParameters = MoPubNativeAdPositioning.MoPubServerPositioning()
        // The MoPub adapter wraps downloadAdapter, and ad positions come from MoPub server-side
        // positioning; the RecyclerView is given the wrapper, not downloadAdapter.
        moPubAdapter = MoPubRecyclerAdapter(this@Main2Activity, downloadAdapter!!, mRequestParameters)

        // Maps the view ids in the static native ad layout to the ad fields.
        val adViewBinder = ViewBinder.Builder(R.layout.native_ad_list_item)
            .titleId(R.id.native_title)
            .textId(R.id.native_text)
            .iconImageId(R.id.native_icon_image)
            .callToActionId(R.id.native_cta)
            .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
            .build()

        val adRenderer = MoPubStaticNativeAdRenderer(adViewBinder)
        // Set up a renderer for video ads
        val videoNativeAdRenderer = MoPubVideoNativeAdRenderer(MediaViewBinder.Builder(R.layout.video_ad_list_item)
            .titleId(R.id.native_title)
            .textId(R.id.native_text)
            .mediaLayoutId(R.id.native_media_layout)
            .iconImageId(R.id.native_icon_image)
            .callToActionId(R.id.native_cta)
            .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
            .build())
        // Register the static ad renderer with the MoPubRecyclerAdapter.
        moPubAdapter.registerAdRenderer(adRenderer)
        // Both the static and the video renderer are registered on the same wrapper adapter.
        moPubAdapter.registerAdRenderer(videoNativeAdRenderer)
        recycledownload.setAdapter(moPubAdapter)

        val isFullApp = AppSetting.isAdEnabled(this)
        if (isFullApp) {
            // Ads are requested only when AppSetting.isAdEnabled returns true; otherwise the
            // wrapper shows only download items.
            moPubAdapter?.loadAds(adUnitId)
        }
        downloadAdapter.itemClickListener = object : SearchVideoAdapter.OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                // Only Video items start playback; the tapped video goes under "data" and the
                // whole visible list under "array", then launchActivityWithAd opens
                // PlayerActivityKt.
                val item = downloadAdapter!!.visibleVideos[position]
                if (item is Video) {
                    val arrayList = downloadAdapter!!.visibleVideos as ArrayList<Video>
                    val bundle = Bundle()
                    bundle.putParcelable("data", item)
                    bundle.putParcelableArrayList("array", arrayList)
                    launchActivityWithAd(bundle, PlayerActivityKt::class.java)
                }
            }
        }
        toolbar.setTitleTextAppearance(this, R.style.FontNormal_SemiBold);
    }
}
