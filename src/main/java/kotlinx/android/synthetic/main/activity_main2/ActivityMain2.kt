// What the Kotlin Android Extensions plugin generates for layout/activity_main2.xml, written out for a
// build without that plugin: one property per view of that layout that the code uses.
package kotlinx.android.synthetic.main.activity_main2

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import com.pritera.freewrestlingsongs.R

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.drawer_layout: DrawerLayout get() = findViewById(R.id.drawer_layout)
val Activity.nav_view: NavigationView get() = findViewById(R.id.nav_view)
val Activity.viewpager: ViewPager get() = findViewById(R.id.viewpager)
val Activity.imghome: ImageView get() = findViewById(R.id.imghome)
val Activity.imglistall: ImageView get() = findViewById(R.id.imglistall)
val Activity.imgcategory: ImageView get() = findViewById(R.id.imgcategory)
val Activity.imgfavourite: ImageView get() = findViewById(R.id.imgfavourite)
val Activity.recycledownload: RecyclerView get() = findViewById(R.id.recycledownload)
val Activity.rladdview: RelativeLayout get() = findViewById(R.id.rladdview)
