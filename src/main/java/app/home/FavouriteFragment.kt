/*
 * Shows the user's favourite videos in a RecyclerView with native ads mixed in. A FavoriteAdapter
 * holds the favourites, and a MoPubRecyclerAdapter wraps it, inserting ad rows at positions set on
 * the server. Two renderers draw those rows, one for static ads and one for video ads, and ads
 * load only when AppSetting reports them enabled. Rows come from a FavoriteVideoLiveData over the
 * host activity's favourite-video DAO. FavouriteListObserver pushes each result into the inner
 * adapter, and FavouriteClickListener handles taps.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomSQLiteQuery
import app.settings.AppSetting
import app.events.AdActivity as BaseActivityKt
import com.pritera.freewrestlingsongs.R
import app.ui.adapter.FavoriteAdapter
import app.cache.recent.FavoriteVideoDaoImpl
import app.cache.recent.FavoriteVideoLiveData
import com.mopub.nativeads.MediaViewBinder
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.mopub.nativeads.MoPubStaticNativeAdRenderer
import com.mopub.nativeads.MoPubVideoNativeAdRenderer
import com.mopub.nativeads.ViewBinder

class FavouriteFragment : Fragment() {

    private var rootView: View? = null

    /**
     * This is public and nullable so that FavouriteClickListener and FavouriteListObserver can
     * reach it. Both dereference it with !!, so it must be set before either of them runs.
     */
    var favouriteAdapter: FavoriteAdapter? = null
    private lateinit var layoutManager: LinearLayoutManager

    private var adRecyclerAdapter: MoPubRecyclerAdapter? = null
    lateinit var adUnitId: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_favourite_kt, container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recycleview).layoutManager = layoutManager
        favouriteAdapter = FavoriteAdapter(activity)


        adUnitId = "YOUR_AD_UNIT_ID"

        // The wrapper takes the inner adapter, so favouriteAdapter must exist first. Server
        // positioning lets the ad unit's server-side settings decide where ad rows go.
        adRecyclerAdapter = MoPubRecyclerAdapter(activity!!, favouriteAdapter!!, MoPubNativeAdPositioning.MoPubServerPositioning())

        // Maps the static ad's title, text, icon, call-to-action and privacy icon onto views in
        // native_ad_list_item.
        val viewBinder = ViewBinder.Builder(R.layout.native_ad_list_item)
                .titleId(R.id.native_title)
                .textId(R.id.native_text)
                .iconImageId(R.id.native_icon_image)
                .callToActionId(R.id.native_cta)
                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                .build()
        val viewStaticBinder = MoPubStaticNativeAdRenderer(viewBinder)

        // Binds the same fields for video ads in video_ad_list_item, plus the media layout where
        // the video plays.
        val builder = MediaViewBinder.Builder(R.layout.video_ad_list_item)
                .titleId(R.id.native_title)
                .textId(R.id.native_text)
                .mediaLayoutId(R.id.native_media_layout)
                .iconImageId(R.id.native_icon_image)
                .callToActionId(R.id.native_cta)
                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image);

        // Video native ads are drawn by their own renderer, beside the static one
        val videoaAdRenderer = MoPubVideoNativeAdRenderer(builder.build());
        // Both renderers are registered before loadAds below, so any ad that arrives has a
        // renderer to draw it.
        adRecyclerAdapter!!.registerAdRenderer(viewStaticBinder);
        adRecyclerAdapter!!.registerAdRenderer(videoaAdRenderer);

        // The RecyclerView gets the wrapper rather than favouriteAdapter, so its positions include
        // the ad rows.
        requireView().findViewById<RecyclerView>(R.id.recycleview).adapter = adRecyclerAdapter

        // When ads are off, loadAds is never called and the wrapper shows only the favourites.
        val isShowAd = AppSetting.isAdEnabled(activity)
        if (isShowAd) {
            adRecyclerAdapter!!.loadAds(adUnitId)
        }

        // The listener reads favouriteAdapter through the fragment when a row is tapped.
        favouriteAdapter!!.itemClickListener = FavouriteClickListener(fragment = this)

        val categoryDatabase = (activity as BaseActivityKt).categoryDatabase
        // The cast throws ClassCastException if the host is not an AdActivity or the DAO is not a
        // FavoriteVideoDaoImpl.
        val favoriteVideoDao = categoryDatabase.favoriteVideoDao() as FavoriteVideoDaoImpl

        // Selects every FavoriteVideo row, with no bound arguments.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM FavoriteVideo", 0)
        val data = FavoriteVideoLiveData(favoriteVideoDao, favoriteVideoDao.database.queryExecutor, statement)

        // The observer's type argument is Any? because the observer casts the list to
        // FavoriteVideo itself. Updates arrive only while the fragment is at least started.
        data.getLiveData().observe(this, FavouriteListObserver<Any?>(fragment = this))
    }


}
