/*
 * When the task completes, whether it succeeded or failed, the sign-in activity's UI is updated
 * with null.
 */
package app.events

import com.pritera.freewrestlingsongs.GoogleSignInActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class SignInCompleteListener<T>(private val activity: GoogleSignInActivity) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        activity.updateUi(null)
    }
}
