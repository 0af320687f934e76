// What the Kotlin Android Extensions plugin generates for layout/video_list_kt.xml, written out for a
// build without that plugin: one property per view of that layout that the code uses.
package kotlinx.android.synthetic.main.video_list_kt

import android.app.Activity
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pritera.freewrestlingsongs.R

val Activity.edtsearch: AppCompatEditText get() = findViewById(R.id.edtsearch)
val Activity.imgsearch: ImageView get() = findViewById(R.id.imgsearch)
val Activity.rladdview: RelativeLayout get() = findViewById(R.id.rladdview)
val Activity.swipe: SwipeRefreshLayout get() = findViewById(R.id.swipe)
val Activity.progressBar_jsonparsing: ProgressBar get() = findViewById(R.id.progressBar_jsonparsing)
