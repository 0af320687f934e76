/*
 * Shows the videos of one category, which is passed in as a parcelable extra. The videos come from
 * a local database through LiveData and can be filtered as the user types in the toolbar search.
 * The list adapter is wrapped in a MoPub adapter that inserts native ads between the rows. The ad
 * renderers are registered before the wrapper is attached, and ads are requested only when the app
 * setting allows it. The add menu item opens a centred popup form over a dimmed backdrop.
 */
package com.pritera.freewrestlingsongs

import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events.AdActivity
import app.events.CategoryListObserver
import app.events.CategoryVideoClickListener
import app.events.DismissClickListener
import app.events.FeedbackSubmitListener
import app.events.NoOpAnimatorListener
import app.events.PopupDismissListener
import app.ui.adapter.SearchVideoAdapter
import app.listeners.state.FileUtils
import app.settings.AppSetting
import com.pritera.freewrestlingsongs.Pojo.FirebaseCategory.Category
import com.mopub.nativeads.MediaViewBinder
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.mopub.nativeads.MoPubStaticNativeAdRenderer
import com.mopub.nativeads.MoPubVideoNativeAdRenderer
import com.mopub.nativeads.ViewBinder

class CategoryWiseListActivityKt : AdActivity() {

    /**
     * Wraps categoryAdapter, and this wrapper, not categoryAdapter, is the one set on the
     * RecyclerView.
     */
    var moPubAdapter: MoPubRecyclerAdapter? = null
    lateinit var adUnitId: String
    var layoutManager: LinearLayoutManager? = null
    var categoryAdapter: SearchVideoAdapter? = null
    var category: Category? = null
    lateinit var pw: PopupWindow

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.categorywiselist)

        val toolbar = findViewById<Toolbar>(R.id.myToolbar)

        this.setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)

        findViewById<Toolbar>(R.id.myToolbar).setNavigationOnClickListener {
            onBackPressed()
        }
        val data = intent.extras
        // The extras must be present, or the !! throws. A missing "data" parcelable leaves
        // category null, which fails at the title line.
        category = data!!.getParcelable("data")
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recycleview).layoutManager = layoutManager
        categoryAdapter = SearchVideoAdapter(this)
        findViewById<TextView>(R.id.txttitle).text = category!!.name
        adUnitId = "YOUR_AD_UNIT_ID"

        val adapter = categoryAdapter
        // Server positioning lets the ad server's settings decide where ads go among the rows.
        val positioning: MoPubNativeAdPositioning.MoPubServerPositioning =
            MoPubNativeAdPositioning.serverPositioning()

        // Both the static and the video renderer are registered on this wrapper before it is
        // attached, so each ad loaded later has a layout to render into.
        moPubAdapter = MoPubRecyclerAdapter(this, adapter!!, positioning)

        val viewBinder =
            ViewBinder.Builder(R.layout.native_ad_list_item).titleId(R.id.native_title)
                .textId(R.id.native_text)
                .iconImageId(R.id.native_icon_image).callToActionId(R.id.native_cta)
                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image).build()
        val staticAdRenderer =
            MoPubStaticNativeAdRenderer(
                viewBinder
            )
// Create a binder that passes in your custom layout for video native ads
        val videoBinder = MediaViewBinder.Builder(R.layout.video_ad_list_item)
            .titleId(R.id.native_title)
            .textId(R.id.native_text)
            .mediaLayoutId(R.id.native_media_layout)
            .iconImageId(R.id.native_icon_image)
            .callToActionId(R.id.native_cta)
            .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
            .build()
// Construct the video renderer
        val videoAdRenderer = MoPubVideoNativeAdRenderer(videoBinder)
        moPubAdapter!!.registerAdRenderer(staticAdRenderer)
        moPubAdapter!!.registerAdRenderer(videoAdRenderer)
        findViewById<RecyclerView>(R.id.recycleview).setAdapter(moPubAdapter)


        val isAdEnabled: Boolean = AppSetting.isAdEnabled(this)
        // When ads are off the wrapper still sits in front of the list, but no ads are requested,
        // so only content rows appear.
        if (isAdEnabled) {
            // Start loading ads.
            moPubAdapter!!.loadAds(adUnitId)
        }
        categoryAdapter!!.itemClickListener = CategoryVideoClickListener(this)


        // The id picks the query. "1" and "2" share getMaleVideos, where "1" passes true and "2"
        // passes false. "3" and "4" have their own flag queries, and any other id is looked up by
        // the id itself.
        when {
            category!!.id.equals("1", true) || category!!.id.equals("2", true) -> {
                val videoLiveData = categoryDatabase.categoryQueryDao().getMaleVideos(
                    category!!.id.equals("1", true)
                )
                // Passing the activity as lifecycle owner ties the observer to this screen's
                // lifecycle, so it is removed when the activity is destroyed.
                videoLiveData.observe(this, CategoryListObserver(this))
            }
            category!!.id.equals("3", true) -> {
                val videoLiveData = categoryDatabase.categoryQueryDao().getWrestleManiaVideos(true)
                videoLiveData.observe(this, CategoryListObserver(this))
            }
            category!!.id.equals("4", true) -> {
                val videoLiveData = categoryDatabase.categoryQueryDao().getLagendVideos(true)
                videoLiveData.observe(this, CategoryListObserver(this))
            }
            else -> {


                val videoLiveData = categoryDatabase.categoryQueryDao().getVideosByCategory(category!!.id)

                videoLiveData.observe(this,
                    CategoryListObserver(
                        this
                    )
                )
            }
        }



        loadBannerAd(findViewById(R.id.rladdview))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)


        // The search item's action view is cast to the AppCompat SearchView, so the menu must
        // declare that class for this item.
        val m = menu.findItem(R.id.action_search)
        val searchView = m.actionView as SearchView
        try {
            searchView.queryHint = getString(R.string.action_search)
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    try {
                        // Filtering runs on every keystroke with the trimmed text, and the safe
                        // call skips it when the adapter or its filter is null.
                        categoryAdapter?.videoFilter?.filter(newText.trim { it <= ' ' })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Returning false leaves the SearchView's own handling of text changes in
                    // place.
                    return false
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    // Submitting only drops focus, which closes the keyboard. Filtering has
                    // already run on each change, and returning true marks the submit as handled.
                    searchView.clearFocus()
                    return true
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        if (moPubAdapter != null) {

            // The wrapper is destroyed with the activity so its ad resources are released.
            moPubAdapter!!.destroy()
        }
    }

    /**
     * Event Handling for Individual menu item selected
     * Identify single menu item by it's id
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each tap builds a new PopupWindow and reassigns pw, so pw points at the most recent
        // popup.
        if (item.itemId == R.id.action_add) {
            val inflater2 =
                layoutInflater
            val layout = inflater2.inflate(
                R.layout.popup_add_superstars, null, false
            )
            pw = PopupWindow(layout)
            // Multiplying before dividing keeps precision in integer math. A 1920-pixel-high,
            // 1080-pixel-wide screen gives a popup of 1152 by 972.
            pw.height = FileUtils.getScreenHeight(this) * 60 / 100
            pw.width = FileUtils.getScreenWidth(this) * 90 / 100
            findViewById<RelativeLayout>(R.id.rldimed).visibility = View.VISIBLE
            // Focusable lets the form's EditTexts take keyboard input, and update() applies the
            // change to the popup.
            pw.isFocusable = true
            pw.update()
            val imgCancel =
                layout.findViewById<ImageView>(R.id.imgcancel)
            val cardSubmit =
                layout.findViewById<CardView>(R.id.cardsubmit)

            val edtname =
                layout.findViewById<EditText>(R.id.edttextname)

            val edtEmail =
                layout.findViewById<EditText>(R.id.edttextemail)
            val edtPhone =
                layout.findViewById<EditText>(R.id.edttextphone)
            findViewById<RelativeLayout>(R.id.rldimed).visibility = View.VISIBLE
            // The dim layer fades to full opacity over 300 ms behind the popup.
            findViewById<RelativeLayout>(R.id.rldimed)
                .animate()
                .setDuration(300)
                .alpha(1f)
                .setListener(NoOpAnimatorListener())
            imgCancel.setOnClickListener(DismissClickListener(this))
            // The three fields are passed in directly, so the submit listener reads their values
            // at the moment of the click.
            cardSubmit.setOnClickListener(
                FeedbackSubmitListener(
                    this,
                    edtname,
                    edtEmail,
                    edtPhone
                )
            )
            pw.animationStyle = R.style.popupwindowanimation
            pw.showAtLocation(findViewById<View>(R.id.rlContainer), Gravity.CENTER, 0, 0)
            // The dismiss listener is attached after showing, and it fires however the popup is
            // closed.
            pw.setOnDismissListener(PopupDismissListener(this))
        }

        return super.onOptionsItemSelected(item)
    }


}
