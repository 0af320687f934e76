/*
 * Builds a sign-in client that also asks for the email and wires the sign-out and revoke buttons
 * to it. It then starts the config listener and shows the last signed-in account. Each button's
 * result arrives through its own completion listener, which holds this activity. updateUi switches
 * the status text and the two buttons together between the signed-in and signed-out states.
 */
package com.pritera.freewrestlingsongs

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.events.SignInCompleteListener
import app.events.SignInCompleteListener2
import app.events.VideoFlagsListener
import app.firebase.FirebaseManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/**
 * Google sign-in screen: shows who is signed in and signs out or revokes access. While it loads it
 * reads the cloud config, whose flags VideoFlagsListener stores in the settings.
 */
class GoogleSignInActivity : AppCompatActivity() {
    lateinit var signInClient: GoogleSignInClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_google_sign_in)
        // DEFAULT_SIGN_IN plus requestEmail makes the account carry the user's email as well as
        // the basic profile.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        signInClient = GoogleSignIn.getClient(this, options)
        findViewById<View>(R.id.sign_out_button).setOnClickListener {
            // Passing the activity scopes the listener to it, so the callback is removed if the
            // activity stops before the task completes.
            signInClient.signOut().addOnCompleteListener(this, SignInCompleteListener<Void>(this))
        }
        findViewById<View>(R.id.disconnect_button).setOnClickListener {
            signInClient.revokeAccess().addOnCompleteListener(this, SignInCompleteListener2<Void>(this))
        }
        FirebaseManager.getInstance(this).listenConfig(VideoFlagsListener(this))
        // Uses the cached last account, so an earlier sign-in shows at once; null shows the
        // signed-out state.
        updateUi(GoogleSignIn.getLastSignedInAccount(this))
    }

    // The config has arrived: the loading state ends.
    fun onFlagsLoaded() {
        findViewById<View>(R.id.prgbar).visibility = View.GONE
    }

    fun updateUi(account: GoogleSignInAccount?) {
        val status = findViewById<TextView>(R.id.status)
        // A null account hides both buttons, since there is nothing to sign out of or revoke.
        if (account != null) {
            status.text = getString(R.string.signed_in_as, account.displayName)
            findViewById<View>(R.id.sign_out_button).visibility = View.VISIBLE
            findViewById<View>(R.id.disconnect_button).visibility = View.VISIBLE
        } else {
            status.setText(R.string.signed_out)
            findViewById<View>(R.id.sign_out_button).visibility = View.GONE
            findViewById<View>(R.id.disconnect_button).visibility = View.GONE
        }
    }
}
