package app.events.callback

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError

/**
 * Receives the value of a cloud database node each time it changes, or the error that ended the
 * listening.
 */
interface CategoryCallback {
    fun onDataChange(dataSnapshot: DataSnapshot)

    fun onCancelled(databaseError: DatabaseError)
}
