package app.events

import app.events.callbacks.CategoryCallback
import c.d.c.q.a
import c.d.c.q.b_2
import com.pritera.freewrestlingsongs.GoogleSignInActivity

class VideoFlagsListener(private var activity: GoogleSignInActivity) : CategoryCallback{
    override fun onDataChange(dataSnapshot: a) {
        // Called before parsing, so it still runs if a cast below throws.
        activity.onFlagsLoaded()

        // Flags must be Booleans; an absent key leaves that stored flag unchanged.
        var firebaseDb : HashMap<String, Any> = dataSnapshot.a() as HashMap<String, Any>

        val lastUpdated : Long = firebaseDb.get("time") as Long

        if(firebaseDb.containsKey("showvideo")){
            var showVideo: Boolean = firebaseDb.get("showvideo") as Boolean
            b.x.a.h(activity, showVideo)
        }

        if(firebaseDb.containsKey("showad")){
            var showAd: Boolean = firebaseDb.get("showad") as Boolean
            b.x.a.g(activity, showAd)

        }

        if(firebaseDb.containsKey("showimage")){
            var showImage: Boolean = firebaseDb.get("showimage") as Boolean
            b.x.a.k(activity, showImage)
        }
    }

    /**
     * Errors are ignored; every flag keeps its previous value.
     */
    override fun onCancelled(databaseError: b_2) {

    }
}
