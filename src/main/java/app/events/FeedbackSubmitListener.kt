/*
 * Validates a three-field form and sends it through FirebaseManager's addSuperstar. Name and email
 * must be non-blank, otherwise a toast names the missing field and nothing is sent, while phone
 * may be empty. The trimmed values go into a map, and activity.pw is dismissed right after the
 * request is issued, without waiting for its result.
 */
package app.events

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import app.firebase.FirebaseManager
import app.listeners.state.FileUtils
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.pritera.freewrestlingsongs.CategoryWiseListActivityKt
import com.pritera.freewrestlingsongs.R
import java.util.HashMap

class FeedbackSubmitListener(private val activity: CategoryWiseListActivityKt, private val nameField: EditText, private val emailField: EditText, private val phoneField: EditText) : View.OnClickListener {
    override fun onClick(view: View?) {
        val nameValue = nameField.getText().toString()
        if (TextUtils.isEmpty(nameValue.trim())) {
            FileUtils.showToast(activity, activity.getString(R.string.error_enter_name))
            return
        }

        val emailValue = emailField.getText().toString()
        if (TextUtils.isEmpty(emailValue.trim())) {
            FileUtils.showToast(activity, activity.getString(R.string.error_enter_email))
            return
        }

        // addSuperstar receives exactly these three keys; the phone entry is always present,
        // possibly as an empty string.
        val data = HashMap<String, String>()
        data["SupertarName"] = nameValue.trim()
        data["Email"] = emailValue.trim()
        val phoneValue = phoneField.text.toString()
        data["Phone"] = phoneValue.trim()
        FirebaseManager.getInstance(activity)
            .addSuperstar(data, object : DatabaseReference.CompletionListener {
                // Only success gives feedback; a non-null error ends here without any message.
                override fun onComplete(databaseError: DatabaseError?, databaseReference: DatabaseReference) {
                    if (databaseError == null) {

                        FileUtils.showToast(activity, activity.getString(R.string.submitted))
                    }
                }
            })
        // Does not wait for onComplete, so the success toast can appear after pw has closed.
        activity.pw.dismiss()
    }
}
