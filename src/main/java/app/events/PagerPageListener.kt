/*
 * Keeps Main2Activity's tabs in step with the pager by passing each newly selected page index to
 * highlightTab; scrolling and scroll-state changes are ignored.
 */
package app.events

import androidx.viewpager.widget.ViewPager
import com.pritera.freewrestlingsongs.Main2Activity

class PagerPageListener(private val activity: Main2Activity) : ViewPager.OnPageChangeListener{
    override fun onPageSelected(position: Int) {
        activity.highlightTab(position)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(position: Int) {
    }
}
