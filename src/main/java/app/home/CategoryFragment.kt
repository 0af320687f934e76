/*
 * Shows the list of categories. Once the view exists, a RecyclerView gets a vertical
 * LinearLayoutManager and a CategoryAdapter, and taps on its rows go to CategoryTabClickListener.
 * The rows come from a CategoryLiveData built over the host activity's category DAO, using a query
 * for every Category row. Its LiveData is observed with this fragment as lifecycle owner, and
 * CategoryObserver receives each result. The host activity must be an AdActivity, because the DAO
 * is reached through it.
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
import app.events.AdActivity as BaseActivityKt
import com.pritera.freewrestlingsongs.Databse.CategoryDatabase
import com.pritera.freewrestlingsongs.R
import app.ui.adapter.CategoryAdapter
import app.cache.recent.CategoryDaoImpl
import app.cache.recent.CategoryLiveData
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

class CategoryFragment : Fragment() {

    lateinit var categoryTabAdapter: CategoryAdapter
    private var rootView: View? = null
    lateinit var layoutManager: LinearLayoutManager

    private val adRef = AtomicReference<Any>()
    private var adsOnScreen = ArrayList<Int>()

    val popularAdapterDataObserver = WeakReference<CategoryFragment>(this)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_category_kt, container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CategoryDatabase.getInstance(activity)
        layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recycleview).layoutManager = layoutManager

        categoryTabAdapter = CategoryAdapter(activity)

        requireView().findViewById<RecyclerView>(R.id.recycleview).adapter = categoryTabAdapter
        // The listener reads categoryTabAdapter back through the fragment when a row is tapped, so
        // the adapter must be assigned before any tap can arrive.
        categoryTabAdapter.itemClickListener = CategoryTabClickListener(fragment = this)

        // The cast throws ClassCastException if the host is not an AdActivity or the DAO is not a
        // CategoryDaoImpl.
        val categoryDao =
                (activity as BaseActivityKt).categoryDatabase.categoryDao() as CategoryDaoImpl

        // The query has no placeholders, so it takes zero bound arguments.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM Category", 0)
        val data = CategoryLiveData(categoryDao, categoryDao.database.queryExecutor, statement)
        // With the fragment as owner, results reach CategoryObserver only while the fragment is at
        // least started, and the observer is removed when the fragment is destroyed.
        data.getLiveData().observe(this,CategoryObserver(this))
    }
}
