/*
 * Starts the activity's search whenever the view it is attached to is clicked.
 */
package app.events

import android.view.View
import com.pritera.freewrestlingsongs.Activity_Video_Kt

class ActionClickListener(private val activity: Activity_Video_Kt) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.performSearch()
    }
}
