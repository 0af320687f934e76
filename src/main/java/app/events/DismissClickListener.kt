/*
 * Calls dismiss on the activity's pw when the attached view is clicked.
 */
package app.events

import android.view.View
import com.pritera.freewrestlingsongs.CategoryWiseListActivityKt

class DismissClickListener(private val activity: CategoryWiseListActivityKt) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.pw.dismiss()
    }
}
