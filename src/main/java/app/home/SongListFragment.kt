/*
 * Shows the song list as a RecyclerView in which a MoPub adapter wraps SearchVideoAdapter and
 * inserts native ads, and opens a form popup from the menu's add action. Videos flow from LiveData
 * in the activity's category database into SongListObserver, which sorts them and fills the video
 * adapter, while the toolbar SearchView trims each query and passes it to the adapter's filter.
 * The popup, its dim overlay rldimed and the cancel, dim, submit and dismiss listeners all share
 * popupWindow and that overlay, so the popup must be created by the add action before any of those
 * listeners run.
 */
package app.home

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.events.AdActivity
import app.listeners.state.FileUtils
import app.settings.AppSetting as AppSettings
import app.ui.adapter.SearchVideoAdapter
import app.util.StringUtils
import com.pritera.freewrestlingsongs.R
import com.pritera.freewrestlingsongs.Pojo.FirebaseVideo.Video
import com.mopub.nativeads.MediaViewBinder
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.mopub.nativeads.MoPubStaticNativeAdRenderer
import com.mopub.nativeads.MoPubVideoNativeAdRenderer
import com.mopub.nativeads.ViewBinder

class SongListFragment : Fragment() {

    var layoutManager: LinearLayoutManager? = null
    /**
     * Created in onViewCreated; the search listener checks isInitialized before touching it.
     */
    lateinit var videoAdapter: SearchVideoAdapter
    /**
     * The RecyclerView shows this wrapper, not videoAdapter; it is destroyed in onDestroyView and
     * rebuilt with each new view.
     */
    var adAdapter: MoPubRecyclerAdapter? = null
    lateinit var adUnitId: String
    /**
     * Assigned only when the add action runs; the cancel, dim, submit and dismiss listeners all
     * read it.
     */
    lateinit var popupWindow: PopupWindow
    /**
     * Kept as the anchor the popup is shown against.
     */
    var rootView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        this.setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home, menu)
        val menuItem = menu.findItem(R.id.action_search)
        val sv = menuItem.actionView as SearchView
        try {
            sv.queryHint = this.getString(R.string.action_search)
            sv.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    try {
                        // The menu can exist before onViewCreated builds the adapter, so typing
                        // before then filters nothing.
                        if (this@SongListFragment::videoAdapter.isInitialized) {
                            val filter = videoAdapter.videoFilter
                            // Strip characters up to ' ' from both ends of the query before filtering
                            val lastCharIndex = newText.length - 1
                            // Example: for "  ab " startIndex moves from 0 to 2 at 'a', then
                            // endIndex drops from 4 to 3 at 'b', so "ab" is filtered; an empty or
                            // all-blank query ends with startIndex past endIndex and filters "".
                            var startIndex = 0
                            var endIndex = lastCharIndex
                            // 0 means the scan is still at the front; after the first non-blank
                            // character it switches to trimming from the end.
                            var startFound = 0
                            while (startIndex <= endIndex) {
                                // Any character with code 32 or below counts as blank, so tabs and
                                // newlines go as well as spaces.
                                var isReady = newText[if (startFound == 0) startIndex else endIndex].toInt() <= 32
                                if (startFound == 0) {
                                    if (!isReady) {
                                        startFound = 1
                                    } else {
                                        startIndex++
                                    }
                                } else {
                                    if (!isReady) {
                                        break
                                    }
                                    endIndex--
                                }
                            }
                            val lastIndex = endIndex
                            // endIndex is inclusive, hence the +1.
                            filter.filter(newText.subSequence(startIndex, lastIndex+1).toString())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Returning false leaves the SearchView free to run its default suggestion
                    // handling.
                    return false
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    // Submitting only drops focus; the filter has already run on every change of
                    // text.
                    sv.clearFocus()
                    return true
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_all_list_kt, container, false)
        return rootView
    }

    override fun onDestroyView() {
        // The ad adapter is released with the view; onViewCreated makes a new one when the view is
        // recreated.
        if (adAdapter != null)
            adAdapter!!.destroy()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add -> {

                // Inflated with a null parent because the popup window, not the fragment layout,
                // hosts it.
                val popupView = layoutInflater.inflate(R.layout.popup_add_superstars, null, false)

                // Each use of the add action creates a new PopupWindow and replaces the previous
                // reference.
                popupWindow = PopupWindow(popupView)

                // Integer percentages of the screen: 1080 x 1920 gives a 972 x 1152 popup, the
                // multiply running before the divide so no size truncates to zero.
                popupWindow.setHeight(FileUtils.getScreenHeight(activity) * 60 / 100)
                popupWindow.setWidth(FileUtils.getScreenWidth(activity) * 90 / 100)

                requireView().findViewById<RelativeLayout>(R.id.rldimed).visibility = View.VISIBLE

                // A focusable popup lets its EditText fields take keyboard input.
                popupWindow.isFocusable = true



                popupWindow.update()

                val cancelImage = popupView.findViewById<ImageView>(R.id.imgcancel)

                val cardsubmit = popupView.findViewById<CardView>(R.id.cardsubmit)

                val edttextname = popupView.findViewById<EditText>(R.id.edttextname)

                val edttextemail = popupView.findViewById<EditText>(R.id.edttextemail)

                val edttextphone = popupView.findViewById<EditText>(R.id.edttextphone)

                val rldimed = requireView().findViewById<RelativeLayout>(R.id.rldimed)

                rldimed.visibility = View.VISIBLE

                // animate() returns the same animator for this view and its listener stays set, so
                // the empty listener replaces the one PopupDismissListener set and the end of this
                // fade-in does not hide the overlay.
                requireView().findViewById<RelativeLayout>(R.id.rldimed).animate().setDuration(300).alpha(1f).setListener(
                    EmptyAnimatorListener())

                cancelImage.setOnClickListener(CancelClickListener(this))

                // The three fields are handed over so the submit listener reads and checks them at
                // tap time.
                cardsubmit.setOnClickListener(
                    SubmitClickListener(this, edttextname, edttextemail, edttextphone)
                )
                // Set before showAtLocation, since a new animation style takes effect only on the
                // next show or update.
                popupWindow.animationStyle = R.style.popupwindowanimation

                // Centered with no offset; rootView only supplies the window to attach to.
                popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)

                // Whether the popup closes by cancel, backdrop tap or submit, this listener fades
                // the overlay back out.
                popupWindow.setOnDismissListener(PopupDismissListener(this))
            }
        }
        // The super result is returned even for the add action.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutManager = LinearLayoutManager(activity)
        val recycleview = requireView().findViewById<RecyclerView>(R.id.recycleview)
        recycleview.layoutManager = layoutManager
        // A new video adapter for each view; SongListObserver fills it when the query emits.
        videoAdapter =
            SearchVideoAdapter(activity)
        adUnitId = "YOUR_MOPUB_AD_UNIT_ID"
        // The wrapper asks the MoPub server where ads go and inserts ad rows among videoAdapter's
        // rows.
        adAdapter = MoPubRecyclerAdapter(
            activity!!,
            videoAdapter, MoPubNativeAdPositioning.MoPubServerPositioning()
        )
        // Maps the static ad layout's views to ad fields; the video binder below does the same and
        // adds a media layout.
        val viewBinder = ViewBinder.Builder(R.layout.native_ad_list_item)
            .titleId(R.id.native_title)
            .textId(R.id.native_text)
            .iconImageId(R.id.native_icon_image)
            .callToActionId(R.id.native_cta)
            .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
            .build()
        val staticAdRenderer = MoPubStaticNativeAdRenderer(viewBinder)
        val videoBinder = MediaViewBinder.Builder(R.layout.video_ad_list_item)
            .titleId(R.id.native_title)
            .textId(R.id.native_text)
            .mediaLayoutId(R.id.native_media_layout)
            .iconImageId(R.id.native_icon_image)
            .callToActionId(R.id.native_cta)
            .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
            .build()
        val videoNativeAdRenderer = MoPubVideoNativeAdRenderer(videoBinder)
        // Both renderers are registered so the wrapper can show either static or video native ads.
        adAdapter?.registerAdRenderer(staticAdRenderer)
        adAdapter?.registerAdRenderer(videoNativeAdRenderer)
        requireView().findViewById<RecyclerView>(R.id.recycleview).adapter = adAdapter
        // Ads are requested only when AppSettings.isAdEnabled returns true.
        val fullApp = AppSettings.isAdEnabled(activity)
        if (fullApp) {
            adAdapter?.loadAds(adUnitId)
        }
        // Row taps go to VideoClickListener, which opens the player.
        videoAdapter.itemClickListener =
            VideoClickListener(this)
        try {
            // categoryId picks the DAO query: "0" all videos, "1" and "2" getMaleVideos with true
            // only for "1", "3" WrestleMania, "4" legend, anything else getVideosByCategory;
            // SongListObserver gets the same id to set the matching adapter mode.
            val categoryId = "0"

            val videoLiveData: LiveData<List<Video?>?>?

            if (StringUtils.equals(categoryId, "0", true)) {
                videoLiveData = (activity as AdActivity?)!!.categoryDatabase.categoryQueryDao().allVideos
            } else if (StringUtils.equals(categoryId, "1", true) || StringUtils.equals(
                    categoryId,
                    "2",
                    true
                )) {
                videoLiveData = (activity as AdActivity?)!!.categoryDatabase.categoryQueryDao().getMaleVideos(
                    StringUtils.equals(categoryId, "1", true)
                )
            } else if (StringUtils.equals(categoryId, "3", true)) {
                videoLiveData = (activity as AdActivity?)!!.categoryDatabase.categoryQueryDao().getWrestleManiaVideos(true)
            } else if (StringUtils.equals(categoryId, "4", true)) {
                videoLiveData = (activity as AdActivity?)!!.categoryDatabase.categoryQueryDao().getLagendVideos(true)
            } else {
                videoLiveData = (activity as AdActivity?)!!.categoryDatabase.categoryQueryDao().getVideosByCategory(categoryId)
            }
            // Observing with the view's lifecycle as owner ends the updates when the view is destroyed;
            // the view created next observes again.
            videoLiveData?.observe(viewLifecycleOwner, SongListObserver(this, categoryId))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Pulling down starts Main2Activity's sync through RefreshListener.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .setOnRefreshListener(RefreshListener(this))
        // Tapping the overlay closes the popup, and the dismiss listener then fades the overlay
        // out.
        requireView().findViewById<RelativeLayout>(R.id.rldimed).setOnClickListener(
            DimClickListener(this)
        )
    }
}
