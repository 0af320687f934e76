/*
 * Tapping the dimmed backdrop behind the popup dismisses it, like the cancel image.
 */
package app.home

import android.view.View

class DimClickListener(private val fragment: SongListFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (fragment.popupWindow != null) {
            fragment.popupWindow.dismiss()
        }
    }
}
