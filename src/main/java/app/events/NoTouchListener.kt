/*
 * Returning true consumes every touch, so the view it is set on never handles touches itself.
 */
package app.events

import android.view.MotionEvent
import android.view.View

class NoTouchListener : View.OnTouchListener {

    companion object{
        val instance = NoTouchListener()
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
     return  true
    }
}
