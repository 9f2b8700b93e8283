// What the removed kotlin-android-extensions plugin generated for layout task_history_activity:
// one property per view id that its activities use, looked up with findViewById.
package kotlinx.android.synthetic.main.task_history_activity

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.renbetix.trackQilk.R

/**
 * Each property runs findViewById on every read, so it reflects the activity's current content
 * view. It needs a layout that holds the id and a view of exactly this class; otherwise the
 * generic cast fails.
 */
val Activity.back_nav: ImageView get() = findViewById(R.id.back_nav)
val Activity.datePicker: TextView get() = findViewById(R.id.datePicker)
val Activity.downArrowHistory: ImageView get() = findViewById(R.id.downArrowHistory)
val Activity.noTaskLayoutTaskHistory: LinearLayout get() = findViewById(R.id.noTaskLayoutTaskHistory)
val Activity.swipeContainerHistory: SwipeRefreshLayout get() = findViewById(R.id.swipeContainerHistory)
val Activity.viewPagerContainer: LinearLayout get() = findViewById(R.id.viewPagerContainer)
/**
 * ViewPager2 and TabLayout are looked up separately, and nothing here links the tabs to the pages.
 */
val Activity.viewPager: ViewPager2 get() = findViewById(R.id.viewPager)
val Activity.tabLayout: TabLayout get() = findViewById(R.id.tabLayout)
