/*
 * Turns the category node read from Firebase into Category objects on the activity's list, then
 * starts a FavoriteListSaveTask with that list on a new thread. The snapshot value arrives either
 * as a map of entries or as a list that may hold null slots, and each shape has its own branch.
 * Any other value, such as null, leaves the list empty and starts no task.
 */
package app.events

import app.events.callback.CategoryCallback
import com.pritera.freewrestlingsongs.Main2Activity
import com.pritera.freewrestlingsongs.Pojo.FirebaseCategory.Category
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError

class CategoryDataListener(private val activity: Main2Activity) : CategoryCallback {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // Each answer holds all the node's categories: start from an empty list, not the table's.
        activity.categories = ArrayList()

        var temp:Any? = null
        temp = dataSnapshot.value
        if (temp is java.util.HashMap<*, *>) {
            val iterator = temp.entries.iterator()
            while (iterator.hasNext()) {
                val (_, value2) = iterator.next()
                // A missing key yields the text "null", since "" + null gives "null"; an entry
                // without image, for example, gets image "null". Each entry is removed from the
                // map once read.
                val firebaseThing = value2 as java.util.HashMap<String, String>
                val category = Category()
                category.id = "" + firebaseThing["id"]
                category.name = "" + firebaseThing["name"]
                category.image = "" + firebaseThing["image"]
                activity.categories.add(category)
                iterator.remove()
            }
            Thread(FavoriteListSaveTask(activity, activity.categories)).start()
        } else if (temp is java.util.ArrayList<*>) {
            try {
                val size = temp.size
                for (i in 0 until size) {
                    if (temp[i] != null) {
                        val firebaseThing = temp[i] as java.util.HashMap<String, Any>
                        // Null slots and entries with no id are skipped, and keys other than id,
                        // name and image are ignored.
                        if (firebaseThing["id"] != null) {
                            val iterator = firebaseThing.entries.iterator()
                            val category = Category()
                            while (iterator.hasNext()) {
                                val (key1, value2) = iterator.next()
                                val keyName = "" + key1
                                val keyValue = "" + value2
                                // id goes through "" + so a number such as 7 becomes "7", but name
                                // and image must be strings or null; any other type throws, and
                                // the catch then ends the loop, keeping the categories added so
                                // far and starting no save task.
                                when (key1) {
                                    "id" -> category.id = "" + value2
                                    "name" -> category.name = value2 as String?
                                    "image" -> category.image = value2 as String?
                                }
                                iterator.remove()
                            }
                            activity.categories.add(category)
                        }
                    }
                }
                Thread(FavoriteListSaveTask(activity, activity.categories)).start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {}
}
