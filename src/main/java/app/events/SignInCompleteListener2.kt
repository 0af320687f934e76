/*
 * Calls updateUi(null) on the sign-in activity when the Void task finishes, whether it succeeded
 * or failed.
 */
package app.events

import com.pritera.freewrestlingsongs.GoogleSignInActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class SignInCompleteListener2<TResult>(private var activity: GoogleSignInActivity) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        activity.updateUi(null)
    }
}
