/*
 * Checks that CollectionListActivity, opened for a signed-in agent, lists the collections that
 * fall in the dates chosen in its filter sheet. The default list is expected to hold two items.
 * Filtering from two days ago to today should give four, and filtering yesterday alone should give
 * one, whose row fields are then compared. filter drives ListingFilterBottomSheet and its
 * DatePickerDialogs, idling the main looper after each tap so that each dialog or sheet is shown
 * before it is read.
 */
package com.renbetix.trackQilk.view

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.support.StandIn
import com.renbetix.trackQilk.view.filter.ListingFilterBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CollectionListActivityTest {

    @Test
    fun listsTheAgentsCollectionsForTheFilteredDates() {
        val server = StandIn.start()
        StandIn.login("aisha.agent@example.com", "agent123")
        val screen = Robolectric.buildActivity(CollectionListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.collectionFragment)
        StandIn.waitUntil { list.adapter!!.itemCount == 2 }

        filter(screen, 2, 0)
        StandIn.waitUntil { list.adapter!!.itemCount == 4 }

        filter(screen, 1, 1)
        StandIn.waitUntil { list.adapter!!.itemCount == 1 }
        // The list is measured and laid out by hand so that position 0 has a view holder. Without
        // this, findViewHolderForAdapterPosition can return null.
        list.measure(0, 0)
        list.layout(0, 0, 800, 800)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        // The date column must show yesterday as month/day/year, which matches the one-day range
        // just applied.
        assertEquals(listOf("105.0", "ORD-0995", "%tm/%<td/%<tY".format(yesterday), "45.00", "45.00"),
            listOf(R.id.tvTaskId, R.id.tvOrderId, R.id.tvDate, R.id.tvCodeAmount, R.id.tvAmountCollected)
                .map { row.findViewById<TextView>(it).text.toString() })
        server.stop()
    }

    /** Picks the dates in the screen's filter sheet, as many days back as given, and applies them. */
    private fun filter(screen: CollectionListActivity, fromDaysAgo: Int, toDaysAgo: Int) {
        screen.findViewById<View>(R.id.downArrowHistory).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // last() takes the newest ListingFilterBottomSheet in the fragment list, so repeated calls
        // act on the sheet they have just opened.
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<ListingFilterBottomSheet>().last().requireView()
        for ((field, daysAgo) in listOf(R.id.tvStartDate to fromDaysAgo, R.id.tvEndDate to toDaysAgo)) {
            sheet.findViewById<View>(field).performClick()
            // The day is counted back from now on every call, so both dates are relative to when
            // the test runs.
            val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) }
            (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
                // Calendar.MONTH is zero-based, as updateDate expects, so the month passes through
                // unchanged.
                updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
        sheet.findViewById<View>(R.id.btnUpdate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
