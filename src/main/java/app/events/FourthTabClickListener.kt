/*
 * Click listener that moves the given ViewPager to its fourth page, index 3.
 */
package app.events

import android.view.View
import androidx.viewpager.widget.ViewPager

class FourthTabClickListener (private val pager: ViewPager): View.OnClickListener{
    override fun onClick(v: View?) {
        pager.currentItem = 3
    }
}
