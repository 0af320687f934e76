/*
 * Runs the activity's search when the keyboard sends its search or done action, or when an Enter
 * key press arrives.
 */
package app.events

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.pritera.freewrestlingsongs.Activity_Video_Kt

class EditorActionListener(private val activity: Activity_Video_Kt) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // For Enter only ACTION_DOWN counts, so one press searches once; returning true consumes
        // the event.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            activity.performSearch()
            return true
        }
        return false
    }
}
