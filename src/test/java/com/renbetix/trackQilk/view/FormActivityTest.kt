/*
 * Exercises FormActivity, whose DynamicFormFragment holds the task's fields and whose two-ended
 * slider moves the task through its statuses. Each test gets a fresh TrackQlikServer. start signs
 * an agent in, opens the form with the task's id and GPS coordinate, and waits for the positive
 * slider label. slide ends a drag at either end and waits for the next label. The tests then read
 * statuses, history actions and field values back from the server JSON. Other tests cover Room
 * drafts, offline queuing, rescheduling, the floating icon and the invoice PDF.
 */
package com.renbetix.trackQilk.view

import TrackQlikServer
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.Services.FloatingViewService
import com.renbetix.trackQilk.room.RoomDb
import com.renbetix.trackQilk.support.StandIn
import com.renbetix.trackQilk.support.field
import com.renbetix.trackQilk.support.task
import com.renbetix.trackQilk.tracker.PrefrenceUtils
import com.renbetix.trackQilk.utility.FileProviderUtils
import com.renbetix.trackQilk.view.fields.DateField
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.io.File
import java.time.LocalDate

/** The task form (J8) and its invoice (J10), run against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class FormActivityTest {
    private lateinit var server: TrackQlikServer

    @Before
    fun setUp() {
        server = StandIn.start()
    }

    @After
    fun tearDown() = server.stop()

    /** Signs the task's agent in and opens the task the way the task list does. */
    private fun start(agent: String, id: Int): ActivityController<FormActivity> {
        StandIn.login(agent, "agent123")
        val intent = Intent(RuntimeEnvironment.getApplication(), FormActivity::class.java)
            .putExtra("id", id).putExtra("pickUpPoint", false).putExtra("GPSCoordinate", server.task(id)["GPSCoordinate"].asString)
        val controller = Robolectric.buildActivity(FormActivity::class.java, intent).setup()
        // The label stays empty until the task has loaded, so every test starts from a filled
        // form.
        StandIn.waitUntil { label(controller.get()).isNotEmpty() }
        return controller
    }

    /**
     * This returns only the activity. Tests that need to pause or resume the screen use start to
     * keep the controller.
     */
    private fun open(agent: String, id: Int) = start(agent, id).get()

    private fun form(activity: FormActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as DynamicFormFragment

    private fun label(activity: FormActivity) = activity.findViewById<TextView>(R.id.tvPositiveSlider).text.toString()

    /** Drags the slider to an end (2 positive, 0 negative) and, if given, waits for the next action. */
    private fun slide(activity: FormActivity, next: String? = null, end: Int = 2) {
        val slider = activity.findViewById<SeekBar>(R.id.slider)
        // Setting progress does not end a drag on its own, so onStopTrackingTouch is called
        // directly, as a released finger would.
        slider.progress = end
        shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider)
        // With no next label given, the caller checks the outcome itself, such as an alert or the
        // activity finishing.
        if (next != null) StandIn.waitUntil { label(activity) == next }
    }

    private fun fill(activity: FormActivity, fieldName: String, text: String) =
        form(activity).dynamicFields.first { it.fieldData.taskDetail.fieldName == fieldName }
            .view.findViewById<EditText>(R.id.editField_text).setText(text)

    /**
     * The action names come out in the order the server stores them, so takeLast gives the latest
     * steps.
     */
    private fun actions(id: Int) = server.task(id).getAsJsonArray("lstTaskHistory").map { it.asJsonObject["Action"].asString }

    private val connectivity get() =
        RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Test
    fun taskFromTheListShowsItsHeaderAndFields() {
        val activity = open("aisha.agent@example.com", 101)
        assertEquals("Olivia Brown", activity.findViewById<TextView>(R.id.customerName).text.toString())
        assertEquals("12 Market St, Springfield", activity.findViewById<TextView>(R.id.customerAddress).text.toString())
        assertEquals("Start", label(activity))
        val names = form(activity).dynamicFields.map { it.fieldData.taskDetail.fieldName }
        assertTrue(names.containsAll(listOf("Add Notes", "Receiver name", "Parcel condition")))
    }

    @Test
    fun acceptStartAndArriveReachTheServerInOrder() {
        val activity = open("emil.agent@example.com", 115)
        assertEquals("Accept", label(activity))
        // Each call waits for its label, so the transitions run strictly in turn: Accept, then
        // Start, then Arrived, and finally the Successfull label.
        slide(activity, "Start")
        slide(activity, "Arrived")
        slide(activity, "Successfull")
        // Only the last three actions are compared, so any history already on the task does not
        // matter.
        assertEquals(listOf("Accepted", "Started", "Arrived"), actions(115).takeLast(3))
        assertEquals("Arrived", server.task(115)["Status"].asString)
    }

    @Test
    fun declineReachesTheServer() {
        val activity = open("emil.agent@example.com", 115)
        assertEquals("Decline", activity.findViewById<TextView>(R.id.tvNegativeSlider).text.toString())
        slide(activity, end = 0)
        // Declining closes the screen, so the test waits for finishing before it reads the status.
        StandIn.waitUntil { activity.isFinishing }
        assertEquals("Declined", server.task(115)["Status"].asString)
    }

    @Test
    fun pausingTheScreenSavesTheDraftEachTime() {
        val controller = start("aisha.agent@example.com", 102)
        // The first pause and resume happen before any edit. The second pause must save again, so
        // saving has to happen on every pause, not only the first.
        controller.pause().resume()
        fill(controller.get(), "Contact person", "Noah")
        controller.pause()
        // The draft is looked up by the task id as a string, and its stored data must include the
        // text just typed.
        assertTrue(RoomDb.db.taskDetailDao().getItemById("102").data!!.contains("Noah"))
    }

    @Test
    fun successfulStoresTheFilledValuesAndTheStatus() {
        val activity = open("aisha.agent@example.com", 102)
        slide(activity, "Successfull")
        fill(activity, "Contact person", "Noah Wilson")
        // No label is awaited here, because a successful submit finishes the activity rather than
        // showing a next action.
        slide(activity)
        StandIn.waitUntil { server.task(102)["Status"].asString == "Successfull" }
        assertEquals("Noah Wilson", server.field(102, "Contact person")["FieldValue"].asString)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aDatePickedBeforeStartOutlastsStartAndReachesTheServer() {
        val activity = open("aisha.agent@example.com", 101)
        val nextVisit = form(activity).dynamicFields.first { it.fieldData.taskDetail.fieldName == "Next visit" } as DateField
        nextVisit.binding!!.calendar.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based, so 0 is January, which gives the expected
        // 2027-01-15.
        picker.updateDate(2027, 0, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The date was picked before Start. Sliding past Start must keep it in the field, and
        // pausing must send it to the server.
        slide(activity, "Arrived")
        assertEquals("2027-01-15", nextVisit.binding!!.editFieldDate.text.toString())
        activity.findViewById<View>(R.id.btnPause).performClick()
        StandIn.waitUntil { server.task(101)["Status"].asString == "Paused" }
        assertEquals("2027-01-15", server.field(101, "Next visit")["FieldValue"].asString)
    }

    /** Task 103 asks a face for Start only and hides Fail but not Cancel. */
    @Test
    fun startedTaskFollowsItsOwnFailAndArriveSettings() {
        val activity = open("aisha.agent@example.com", 103)
        // This task opens already past Start. After one slide the label moves on to Successfull,
        // while the server status stays Arrived.
        assertEquals("Arrived", label(activity))
        assertEquals(View.GONE, activity.findViewById<TextView>(R.id.tvNegativeSlider).visibility)
        slide(activity, "Successfull")
        assertEquals("Arrived", server.task(103)["Status"].asString)
    }

    @Test
    fun captionedPhotoGoesUpToTheServer() {
        val fragment = form(open("aisha.agent@example.com", 102))
        val position = fragment.dynamicFields.indexOfFirst { it.fieldData.taskDetail.fieldName == "Photos" }
        // The image choice is made for the Photos field first. onActivityResult is then called
        // directly with a caption and the path of a three-byte file.
        fragment.selectImage("Image", position, fragment.dynamicFields[position].fieldData, 0)
        val photo = File(fragment.requireContext().cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        fragment.onActivityResult(4000, Activity.RESULT_OK, Intent().putExtra("caption", "Door").putExtra("myData", photo.path))
        // The file entry has a URL only once its upload has finished, so the server count below is
        // read after that.
        StandIn.waitUntil { fragment.dynamicFields[position].fieldData.stateData.fileData?.firstOrNull()?.url != null }
        assertEquals(1, server.state().getAsJsonArray("uploads").size())
    }

    @Test
    fun mandatoryEmptyFieldBlocksSubmit() {
        val activity = open("aisha.agent@example.com", 102)
        slide(activity, "Successfull")
        // Contact person is left empty, so the second slide shows an alert instead of submitting,
        // and the status stays Started.
        slide(activity)
        val alert = ShadowDialog.getLatestDialog()
        assertEquals("Please enter Contact person", alert.findViewById<TextView>(R.id.tvMessage).text.toString())
        assertEquals("Started", server.task(102)["Status"].asString)
    }

    @Test
    fun offlineStatusIsQueuedAndSentLater() {
        val activity = open("aisha.agent@example.com", 101)
        val network = connectivity.activeNetworkInfo
        // A null active network makes the device look offline. The original info is kept so that
        // it can be restored.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        slide(activity, "Arrived")
        // While offline the slide still moves the label on, but the server status stays Assigned.
        assertEquals("Assigned", server.task(101)["Status"].asString)
        shadowOf(connectivity).setActiveNetworkInfo(network)
        // Once back online, this slide's Arrived is sent after the queued Started, and the history
        // must end with both in that order.
        slide(activity, "Successfull")
        assertEquals(listOf("Started", "Arrived"), actions(101).takeLast(2))
    }

    @Test
    fun rescheduleMovesTheTaskDate() {
        val activity = open("aisha.agent@example.com", 101)
        activity.findViewById<View>(R.id.btnReschedule).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val day = LocalDate.now().plusDays(2)
        // LocalDate months run from 1 and DatePickerDialog months from 0, hence the minus one. The
        // server's _date is then compared as an ISO date.
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StandIn.waitUntil { server.task(101)["Status"].asString == "Rescheduled" }
        assertEquals(day.toString(), server.task(101)["_date"].asString)
    }

    @Test
    fun floatingIconBringsTheFormBack() {
        val activity = start("aisha.agent@example.com", 101).pause().resume().get()
        PrefrenceUtils.saveOverlayState(activity, 1)
        activity.findViewById<View>(R.id.goToMap).performClick()
        assertEquals("com.google.android.apps.maps", shadowOf(activity).nextStartedActivity.`package`)
        val service = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        // The service intent the form started is used to create FloatingViewService, which adds
        // its icon to the window manager.
        Robolectric.buildService(FloatingViewService::class.java, service).create()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(activity.getSystemService(Context.WINDOW_SERVICE))
        // The last view added to the window manager is tapped, and it must bring FormActivity
        // back.
        windows.views.last().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FormActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The maps intent was already taken from the queue. Nothing left after FormActivity shows
        // the tap started exactly one activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun taskWithInvoiceTemplateEndsWithAPdf() {
        val activity = open("emil.agent@example.com", 116)
        fill(activity, "Contact person", "Owen Price")
        slide(activity)
        val invoice = StandIn.nextStarted(activity)
        assertTrue(invoice.getStringExtra("invoiceTemplate")!!.contains("Invoice ORD-1016"))
        // The folder's files are recorded before sharing, so the new PDF can be picked out as the
        // single file that was not there before.
        val before = FileProviderUtils.appFileFolder.listFiles()?.toSet() ?: emptySet()
        val screen = Robolectric.buildActivity(InvoiceTemplateActivity::class.java, invoice).setup().get()
        screen.findViewById<ImageView>(R.id.share).performClick()
        val pdf = FileProviderUtils.appFileFolder.listFiles()!!.single { it !in before }
        // The first four bytes of the file must be the ASCII PDF header.
        assertEquals("%PDF", pdf.readBytes().copyOf(4).toString(Charsets.US_ASCII))
    }
}
