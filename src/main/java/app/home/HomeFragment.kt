/*
 * Builds a home screen with three horizontal video rows (popular, recent and featured), each wired
 * to its own adapter and click listener that hold a reference back to this fragment. After the
 * rows are set up, onViewCreated asks the host AdActivity's category database for a video list and
 * a recent-video list, and observes both as LiveData. Pull-to-refresh is handed to a
 * SwipeRefreshListener. Tapping a video ends in openPlayer, which bundles the choice and asks the
 * host to start the player behind an ad.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.events.AdActivity
import app.ui.adapter.PopularVideoAdapter
import app.ui.adapter.RecentVideoAdapter
import app.ui.adapter.VideoAdapter
import com.pritera.freewrestlingsongs.PlayerActivityKt
import com.pritera.freewrestlingsongs.Pojo.FirebaseVideo.Video
import com.pritera.freewrestlingsongs.R

class HomeFragment : Fragment() {

    /**
     * Set in onCreateView and returned as the fragment's view.
     */
    private var rootView: View? = null
    private var popularLayoutManager: LinearLayoutManager? = null
    /**
     * Left public, so code holding this fragment can reach the adapters.
     */
    var popularAdapter: PopularVideoAdapter? = null
    private var recentLayoutManager: LinearLayoutManager? = null
    var recentAdapter: RecentVideoAdapter? = null
    private var featuredLayoutManager: LinearLayoutManager? = null
    var featuredAdapter: VideoAdapter? = null

    /**
     * Puts the tapped video under "data" and the whole list under "array", so both travel together
     * to the player. The host must be an AdActivity or the cast throws ClassCastException.
     */
    fun openPlayer(video: Video, videos: java.util.ArrayList<Video>) {
        val bundle = Bundle()
        bundle.putParcelable("data", video)
        bundle.putParcelableArrayList("array", videos)
        val navigation = activity as AdActivity
        navigation.launchActivityWithAd(bundle, PlayerActivityKt::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_home_kt, container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passes the fragment itself, so refresh handling can reach its adapters.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener(SwipeRefreshListener(this))

        // Every row uses a horizontal, non-reversed LinearLayoutManager. Each row sets its layout
        // manager, then its adapter, then the click listener. The !! holds because the adapter was
        // assigned just before.
        popularLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycleviewPopular).layoutManager = popularLayoutManager
        popularAdapter = PopularVideoAdapter(activity)
        requireView().findViewById<RecyclerView>(R.id.recycleviewPopular).adapter = popularAdapter
        popularAdapter!!.itemClickListener = VideoItemClickListener(this)

        recentLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycleviewrecent).layoutManager = recentLayoutManager
        recentAdapter = RecentVideoAdapter(activity)
        requireView().findViewById<RecyclerView>(R.id.recycleviewrecent).adapter = recentAdapter
        recentAdapter!!.itemClickListener = RecentVideoClickListener(this)

        featuredLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycleviewfeatured).layoutManager = featuredLayoutManager
        featuredAdapter = VideoAdapter(activity)
        requireView().findViewById<RecyclerView>(R.id.recycleviewfeatured).adapter = featuredAdapter
        featuredAdapter!!.itemClickListener = HighlightVideoClickListener(this)

        // The home screen always loads category "0"
        val categoryId = "0"
        // A failure in a cast or DAO call is caught and printed. Setup stops at that step, but the
        // fragment stays alive.
        try {
            val liveData = run {
                // With categoryId "0", the first branch matches, so the query used is allVideos.
                if (categoryId.equals("0", true)) {
                    (activity as AdActivity).categoryDatabase.categoryQueryDao().allVideos
                } else if (categoryId.equals("1", true) || categoryId.equals("2", true)) {
                    (activity as AdActivity).categoryDatabase.categoryQueryDao().getMaleVideos(categoryId.equals("1", true))
                } else if (categoryId.equals("3", true)) {
                    (activity as AdActivity).categoryDatabase.categoryQueryDao().getWrestleManiaVideos(true)
                } else if (categoryId.equals("4", true)) {
                    (activity as AdActivity).categoryDatabase.categoryQueryDao().getLagendVideos(true)
                } else {
                    (activity as AdActivity).categoryDatabase.categoryQueryDao().getVideosByCategory(categoryId)
                }
            }

            // Recent videos are observed only when the category query returned a LiveData.
            if (liveData != null) {
                // The fragment is the lifecycle owner, so updates reach the observer only while it
                // is at least started.
                liveData.observe(this, VideoListObserver(this))

                val recentLiveData = (activity as AdActivity).categoryDatabase.recentVideoDao().getAllRecent()
                recentLiveData.observe(this, RecentVideoObserver(this))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
