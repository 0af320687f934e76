/*
 * Closes the add-superstar popup when its cancel image is tapped, which fades the overlay.
 */
package app.home

import android.view.View

class CancelClickListener(private val fragment: SongListFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (fragment.popupWindow != null) {
            fragment.popupWindow.dismiss()
        }
    }
}
