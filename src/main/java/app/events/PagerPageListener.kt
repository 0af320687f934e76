package app.events

import androidx.viewpager.widget.ViewPager
import com.pritera.freewrestlingsongs.Main2Activity

class PagerPageListener(private val activity: Main2Activity) : ViewPager.i{
    override fun c(position: Int) {
        activity.highlightTab(position)
    }

    override fun a(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun b(position: Int) {
    }
}
