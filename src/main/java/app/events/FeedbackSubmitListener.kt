package app.events

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import app.firebase.FirebaseManager
import app.util.FileUtils
import c.d.c.q.b_2
import c.d.c.q.e_2
import com.pritera.freewrestlingsongs.CategoryWiseListActivityKt
import com.pritera.freewrestlingsongs.R
import java.util.HashMap

class FeedbackSubmitListener(private val activity: CategoryWiseListActivityKt, private val nameField: EditText, private val emailField: EditText, private val phoneField: EditText) : View.OnClickListener {
    override fun onClick(view: View?) {
        val nameValue = nameField.getText().toString()
        if (TextUtils.isEmpty(nameValue.trim())) {
            FileUtils.showMessage(activity, activity.getString(R.string.error_enter_name))
            return
        }

        val emailValue = emailField.getText().toString()
        if (TextUtils.isEmpty(emailValue.trim())) {
            FileUtils.showMessage(activity, activity.getString(R.string.error_enter_email))
            return
        }

        val data = HashMap<String, String>()
        data["SupertarName"] = nameValue.trim()
        data["Email"] = emailValue.trim()
        val phoneValue = phoneField.text.toString()
        data["Phone"] = phoneValue.trim()
        FirebaseManager.getInstance(activity)
            .addSuperstar(data, object : e_2.a {
                override fun a(databaseError: b_2?, databaseReference: e_2) {
                    if (databaseError == null) {

                        FileUtils.showMessage(activity, activity.getString(R.string.submitted))
                    }
                }
            })
        activity.popupWindow!!.dismiss()
    }
}
