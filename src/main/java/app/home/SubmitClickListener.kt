/*
 * Checks and sends the popup's superstar form: name and email must be non-blank after trimming,
 * while phone may be empty. A valid form becomes a string map that FirebaseManager.addSuperstar
 * writes, and the popup is dismissed right after the call without waiting for the write to finish.
 */
package app.home

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import app.firebase.FirebaseManager
import app.listeners.state.FileUtils
import com.pritera.freewrestlingsongs.R
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference

class SubmitClickListener(private val fragment: SongListFragment,
                          private val edttextname: EditText,
                          private val edttextemail: EditText,
                          private val edttextphone: EditText) : View.OnClickListener {
    override fun onClick(view: View) {
        // Trimming drops characters up to ' ' at both ends, so "  " counts as empty; the early
        // return keeps the popup open for correction.
        if (TextUtils.isEmpty(edttextname.text.toString().trim { it <= ' ' })) {
            FileUtils.showToast(fragment.activity, fragment.getString(R.string.error_enter_name))
            return
        }

        if (TextUtils.isEmpty(edttextemail.text.toString().trim { it <= ' ' })) {
            FileUtils.showToast(fragment.activity, fragment.getString(R.string.error_enter_email))
            return
        }

        val map = HashMap<String, String>()
        // Values are trimmed the same way as in the checks, so a blank phone is stored as an empty
        // string.
        map["SupertarName"] = edttextname.text.toString().trim { it <= ' ' }
        map["Email"] = edttextemail.text.toString().trim { it <= ' ' }
        map["Phone"] = edttextphone.text.toString().trim { it <= ' ' }
        FirebaseManager.getInstance(fragment.activity).addSuperstar(map, object : DatabaseReference.CompletionListener {
            override fun onComplete(error: DatabaseError?, reference: DatabaseReference) {
                // Only success shows a toast; a non-null error produces no message.
                if (error == null) {
                    FileUtils.showToast(fragment.activity, fragment.getString(R.string.submitted))
                }
            }
        })
        fragment.popupWindow.dismiss()
    }
}
