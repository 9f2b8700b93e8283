/*
 * Tests the field types of DynamicFormFragment, mostly on task 103 opened in FormActivity with
 * native graphics, so that bitmaps can be drawn, compressed and decoded. open signs an agent in,
 * stores the server's products under ResultSet.Products in shared preferences, and waits for the
 * grand total field. screen and reply act for any screen the form starts for a result and feed its
 * answer back, and choose taps rows in list dialogs. The later tests build single fields through
 * DynamicFieldFactory to check validation, saved answers and locks.
 */
package com.renbetix.trackQilk.view.fields

import TrackQlikServer
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.SystemClock
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.adapter.local.SharedPreferencesHelper
import com.renbetix.trackQilk.drawer.DigitalSignatureActivity
import com.renbetix.trackQilk.enums.ActionType
import com.renbetix.trackQilk.enums.SubmitAction
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.FieldData
import com.renbetix.trackQilk.model.FileData
import com.renbetix.trackQilk.model.TaskDetailModelResponse.LstTaskTemplateDetail
import com.renbetix.trackQilk.support.StandIn
import com.renbetix.trackQilk.support.field
import com.renbetix.trackQilk.view.AddCaptionActivity
import com.renbetix.trackQilk.view.DynamicFieldFactory
import com.renbetix.trackQilk.view.DynamicFormFragment
import com.renbetix.trackQilk.view.DynamicTableActivity
import com.renbetix.trackQilk.view.FormActivity
import droidninja.filepicker.FilePickerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The form fields (J9) of task 103 ("Full delivery form", started) and the screens they open. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FormFieldsTest {
    private lateinit var server: TrackQlikServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = StandIn.start()
        // Camera and storage permissions are granted before any screen opens, so no test has to
        // answer a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() = server.stop()

    /** Signs Aisha in, keeps the product list as the task list does, and opens task 103. */
    private fun open(): FormActivity {
        StandIn.login("aisha.agent@example.com", "agent123")
        // The products are wrapped as {"ResultSet": {"Products": [...]}} before being saved as
        // JSON.
        val products = JsonObject().apply { add("ResultSet", JsonObject().apply { add("Products", server.state()["products"]) }) }
        SharedPreferencesHelper.getInstance().saveProductList(Gson().toJson(products))
        val intent = Intent(app, FormActivity::class.java).putExtra("id", 103)
        val activity = Robolectric.buildActivity(FormActivity::class.java, intent).setup().get()
        // The grand total field is taken as the sign that the form's fields have been built.
        StandIn.waitUntil { form(activity).dynamicFields.any { it is GrandTotalField } }
        return activity
    }

    private fun form(activity: FormActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as DynamicFormFragment

    /**
     * Being reified lets the cast happen here. A field of another type fails with
     * ClassCastException, and a missing name fails with NoSuchElementException.
     */
    private inline fun <reified T> field(activity: FormActivity, name: String) =
        form(activity).dynamicFields.first { it.fieldData.taskDetail.fieldName == name } as T

    /** Runs the screen that the form started last, as a user would, and hands its result back. */
    private fun <T : Activity> screen(form: Activity, cls: Class<T>, use: (T) -> Unit) {
        val started = shadowOf(form).nextStartedActivityForResult
        // This checks that the form really started the expected screen before the screen is built
        // from that intent.
        assertEquals(cls.name, started.intent.component!!.className)
        val screen = Robolectric.buildActivity(cls, started.intent).setup().get()
        use(screen)
        // Whatever result code and intent the screen set are handed back to the form, even when
        // the screen set none.
        shadowOf(form).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /** Answers the outside screen (scanner, gallery...) that the form started last. */
    private fun reply(form: Activity, data: Intent) = shadowOf(form).let {
        // This always answers with RESULT_OK for whatever the form started last, so it must follow
        // the tap that starts that screen.
        it.receiveResult(it.nextStartedActivityForResult.intent, Activity.RESULT_OK, data)
    }

    /** In the open list dialog, types the search text (if any) and taps the given row of what is shown. */
    private fun choose(search: String, row: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        if (search.isNotEmpty()) dialog.findViewById<EditText>(R.id.search).setText(search)
        val list = dialog.findViewById<ListView>(R.id.listItem)
        // The row index counts what the dialog shows after any search filter, and the row view
        // comes from the adapter because the list is not laid out.
        list.performItemClick(list.adapter.getView(row, null, list), row, 0)
    }

    private fun serverField(name: String): JsonObject = server.field(103, name)

    private fun image(name: String) = File(app.cacheDir, name).apply {
        // This is a real 40x30 JPEG at quality 90, so decoders and upload code get a readable
        // file.
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** Draws one stroke on the pad and saves it. */
    private fun sign(pad: DigitalSignatureActivity) {
        val view = pad.findViewById<View>(R.id.signaturePad)
        val t = SystemClock.uptimeMillis()
        // All three events share one timestamp and run along y = x / 2, so from 10 to 90 they draw
        // a single diagonal stroke.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 90f).forEach { (action, x) ->
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, x / 2, 0))
        }
        // Save is pressed only after the stroke. On an empty pad the screen stays open, as the
        // signature test shows.
        pad.findViewById<View>(R.id.btnSave).performClick()
    }

    @Test
    fun everyFieldTypeTakesAValueThatIsSubmitted() {
        val activity = open()
        mapOf("Receiver name" to "Olivia", "Receiver email" to "olivia@example.com", "Receiver phone" to "5550201",
            "Parcels delivered" to "4").forEach { (name, text) -> field<EditField>(activity, name).addEditText(text) }
        field<NotesField>(activity, "Delivery notes").binding!!.run {
            addImv.performClick()
            // addImv adds a notes row, and its text reaches the server as the JSON array ["Ring
            // twice"].
            container.getChildAt(0).findViewById<EditText>(R.id.editField_text).setText("Ring twice")
        }
        // On this task the link and date fields are locked, so they keep their saved values. The
        // link is checked on the server at the end.
        assertFalse(field<UriField>(activity, "Tracking link").binding!!.editFieldUrl.isEnabled)
        assertFalse(field<DateField>(activity, "Next visit").binding!!.calendar.isEnabled)
        field<DropDownField>(activity, "Parcel condition").binding!!.etDropdown.performClick()
        // Row 1 of the condition list is the value the server later holds as Damaged.
        choose("", 1)
        (field<RadioButtonsField>(activity, "Left with").binding!!.container.getChildAt(1) as CheckBox).performClick()
        // The checkbox is sent as the string "true".
        field<CheckBoxField>(activity, "ID checked").binding!!.checkBox.performClick()
        field<MultiSelectionField>(activity, "Extras delivered").binding!!.addValue.performClick()
        choose("", 1)
        field<QrCodeField>(activity, "Scan parcel QR").binding!!.rootView.performClick()
        // The scanner's reply text is not stored; the server field holds "true" after a scan.
        reply(activity, Intent().putExtra("MESSAGE", "TQ-PARCEL-OK"))
        field<BarCodeField>(activity, "Parcel barcode").binding!!.scan.performClick()
        // The negative button of the barcode dialog leads to a screen that the next reply answers,
        // so its text, PKG-42, becomes the value.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNegative).performClick()
        reply(activity, Intent().putExtra("MESSAGE", "PKG-42"))
        field<DocumentsField>(activity, "Delivery documents").binding!!.addDocument.performClick()
        screen(activity, FilePickerActivity::class.java) { picker ->
            val note = File(app.cacheDir, "picked/receipt.txt").apply { parentFile!!.mkdirs(); writeText("receipt") }
            // The picker itself started a further screen, so the reply goes to the picker with a
            // file URI for a small text file.
            reply(picker, Intent().setData(Uri.fromFile(note)))
        }
        field<ImagesField>(activity, "Parcel photos").binding!!.addImage.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it.adapter.getView(1, null, it), 1, 1) }
        // Entry 1 of the add-image dialog starts a screen that answers with an image file's URI.
        // The caption screen opens next.
        reply(activity, Intent().setData(Uri.fromFile(image("door.jpg"))))
        screen(activity, AddCaptionActivity::class.java) { caption ->
            caption.findViewById<EditText>(R.id.addTextEditText).setText("Front door")
            caption.findViewById<View>(R.id.fab).performClick()
        }
        field<SignatureField>(activity, "Agent signature").binding!!.addsignature.performClick()
        screen(activity, DigitalSignatureActivity::class.java) { sign(it) }
        field<CustomerSignatureField>(activity, "Customer signature").binding!!.viewCustomerSignature.performClick()
        // The customer signature opens a dialog rather than a screen, and the test only waits for
        // its title.
        StandIn.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvTitle)?.text == "Customer Signature" }
        field<TableField>(activity, "Returned items").binding!!.tableHeaderView.performClick()
        screen(activity, DynamicTableActivity::class.java) { table ->
            assertEquals("Good", table.blocks[0].view.findViewById<TextView>(R.id.etDropdown).text.toString())
            // The first row already shows Good, and only the Remark cell is filled.
            cell(table, 0, "Remark").setText("Cap missing")
            table.onBackPressed()
        }
        field<ProductField>(activity, "Products offered").binding!!.addProduct.performClick()
        // Row 3 of the product list is the one the server later holds as Filter.
        choose("", 3)
        val uploads = listOf("Delivery documents", "Parcel photos", "Agent signature")
            .map { form(activity).dynamicFields.first { f -> f.fieldData.taskDetail.fieldName == it }.fieldData.stateData.fileData!! }
        // Submitting waits until all three file fields hold one uploaded entry each, so their URLs
        // are in the data sent.
        StandIn.waitUntil { uploads.all { it.singleOrNull()?.url != null } }

        assertTrue(form(activity).isValidated)
        // The submit is called directly, bypassing the slider, after isValidated has confirmed
        // every mandatory field has a value.
        form(activity).submitFormData(SubmitAction.SUBMIT_SUCCESS, ActionType.SUCCESSFUL.value)
        StandIn.waitUntil { serverField("Receiver name")["FieldValue"]?.asString == "Olivia" }
        // The field name is passed as the assertion message, so a failure shows which field went
        // wrong.
        mapOf("Receiver email" to "olivia@example.com", "Receiver phone" to "5550201", "Parcels delivered" to "4",
            "Delivery notes" to "[\"Ring twice\"]", "Parcel condition" to "Damaged", "Left with" to "Neighbour",
            "ID checked" to "true", "Extras delivered" to "Manual", "Scan parcel QR" to "true", "Parcel barcode" to "PKG-42",
            "Products offered" to "Filter", "Tracking link" to "https://track.example.com/ORD-1003").forEach { (name, value) -> assertEquals(name, value, serverField(name)["FieldValue"].asString) }
        assertEquals("Front door", serverField("Parcel photos").getAsJsonArray("_files")[0].asJsonObject["Caption"].asString)
        // File fields send the uploaded file's URL on the local server as their value.
        listOf("Delivery documents", "Agent signature").forEach { assertTrue(it, serverField(it)["FieldValue"].asString.startsWith("http://127.0.0.1")) }
        val row = serverField("Returned items").getAsJsonArray("lstTaskTemplateTable")[0].asJsonObject
            .getAsJsonArray("lstTaskTemplateTableValues").map { it.asJsonObject }.associate { it["TableFieldName"].asString to it["TableFieldValue"].asString }
        // The row keeps its prefilled Condition and Product alongside the Remark typed in the
        // table screen.
        assertEquals(mapOf("Condition" to "Good", "Product" to "Water 19L", "Remark" to "Cap missing"), row)
    }

    /** The cell of a table row whose column header is the given one. */
    private fun cell(table: DynamicTableActivity, row: Int, header: String): EditText =
        table.blocks[row].view.findViewById<ViewGroup>(R.id.container).children
            .first { it.findViewById<TextView>(R.id.labelEditText)?.text == header }.findViewById(R.id.editField_text)

    @Test
    fun priceTableComputesItemSectionAndGrandTotals() {
        val activity = open()
        field<TableField>(activity, "Sold items").binding!!.tableHeaderView.performClick()
        screen(activity, DynamicTableActivity::class.java) { table ->
            cell(table, 0, "Quantity").setText("6")
            // Setting the Quantity to 6 recomputes the row Total to 22 as soon as the text
            // changes.
            assertEquals("22", cell(table, 0, "Total").text.toString())
            // This adds a second, empty row to the table.
            table.binding.titleBar.addImv.performClick()
            cell(table, 1, "Item").performClick()
            choose("", 1)
            // Choosing an item fills in its code, unit price, a quantity of 1 and its tax, and
            // gives a total of 49.
            assertEquals(listOf("DSP", "45.0", "1", "10.0", "49"),
                listOf("Code", "Unit price", "Quantity", "Tax %", "Total").map { cell(table, 1, it).text.toString() })
            cell(table, 1, "Discount %").setText("10")
            cell(table, 1, "Quantity").setText("2")
            // With a 10% discount and a quantity of 2, the row shows a Total of 90.
            assertEquals("90", cell(table, 1, "Total").text.toString())
            table.onBackPressed()
        }
        // The section total sums the row totals, 22 + 90 = 112, and the grand total here equals
        // that one section.
        assertEquals("112.0", field<EditField>(activity, "Section total").binding!!.editFieldText.text.toString())
        assertEquals("112.0", field<GrandTotalField>(activity, "Grand total").binding!!.editFieldText.text.toString())
    }

    /** The form's own field factory, on a form screen with no task. */
    private val factory by lazy { Robolectric.buildActivity(FormActivity::class.java).setup().get().let { DynamicFieldFactory(it, form(it)) } }

    /** A writable field of the given type, built as the form builds it for a started task. */
    private fun startedField(type: String, state: DynamicForm = DynamicForm(), detail: LstTaskTemplateDetail.() -> Unit = {}) =
        factory.getField(FieldData(LstTaskTemplateDetail().apply {
            // The caller's block runs last, so it can override these defaults, for example turning
            // agentCan from W to R.
            fieldType = type; fieldName = type; agentCan = "W"; ID = 1; detail()
        }, state), "Started")

    @Test
    fun mandatoryRulesRejectAnEmptyFieldOfEachKind() {
        // "A,B" gives list fields two options, and every field is marked mandatory.
        fun field(type: String, state: DynamicForm = DynamicForm()) = startedField(type, state) { fieldTypeValue = "A,B"; isFieldMandatory = true }
        listOf("Text", "Email", "Telephone", "Number", "notes", "Dropdown", "Radio Button", "Checkbox",
            "Multiple Selection Dropdown", "Date", "URL", "QR Code", "Barcode", "Face Authentication", "Document", "Image", "signature")
            .forEach { assertTrue(it, field(it).validate().isNotEmpty()) }
        // A Document field holding one file validates to an empty string, which means it passes.
        assertEquals("", field("Document", DynamicForm(fileData = mutableListOf(FileData("http://127.0.0.1/receipt.txt")))).validate())
    }

    @Test
    fun aFieldBuiltForAStartedTaskShowsItsSavedAnswerAndItsLock() {
        assertTrue((startedField("Checkbox") { fieldValue = "true" } as CheckBoxField).binding!!.checkBox.isChecked)
        for (type in listOf("Multiple Selection Dropdown", "Product"))
            // The saved "A, B" is split on the comma and trimmed into one chip per value, for both
            // multi-select and product fields.
            assertEquals(type, listOf("A", "B"), startedField(type) { fieldValue = "A, B" }.view.findViewById<ViewGroup>(R.id.chipGroup2)
                .children.map { (it as TextView).text.toString() }.toList())
        // An Email field sets a text input type with the email-address variation.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
            (startedField("Email") as EditField).binding!!.editFieldText.inputType)

        // agentCan "R" leaves the field read-only, so the checkbox is disabled.
        assertFalse((startedField("Checkbox") { agentCan = "R" } as CheckBoxField).binding!!.checkBox.isEnabled)
        // A field marked as editable before start is locked once the task is Started.
        assertFalse((startedField("Image") { isFieldEditBeforeStart = true } as ImagesField).binding!!.addImage.isEnabled)
        assertFalse((startedField("Date") { isFieldEditBeforeStart = true } as DateField).binding!!.editFieldDate.isEnabled)
    }

    @Test
    fun signaturePadReturnsAPictureThatTheFieldAdds() {
        val activity = open()
        val signature = field<SignatureField>(activity, "Agent signature")
        signature.binding!!.addsignature.performClick()
        screen(activity, DigitalSignatureActivity::class.java) { pad ->
            pad.findViewById<View>(R.id.btnSave).performClick()
            assertFalse(pad.isFinishing)
            sign(pad)
            // The pad returns the drawing as bytes under "picture", and they must decode as a
            // bitmap.
            val picture = shadowOf(pad).resultIntent.getByteArrayExtra("picture")!!
            assertNotNull(BitmapFactory.decodeByteArray(picture, 0, picture.size))
        }
        // The field then takes the picture as its single file and uploads it until it has a URL.
        StandIn.waitUntil { signature.fieldData.stateData.fileData!!.singleOrNull()?.url != null }
    }

    @Test
    fun searchedListsPickTheTappedItem() {
        val activity = open()
        val condition = field<DropDownField>(activity, "Parcel condition").binding!!
        condition.etDropdown.performClick()
        // The search text filters the list, so row 0 is the first match, which is Opened.
        choose("open", 0)
        assertEquals("Opened", condition.etDropdown.text.toString())
        val products = field<ProductField>(activity, "Products offered").binding!!
        products.addProduct.performClick()
        choose("cup", 0)
        // The chosen product is added as the first chip, showing the name Cup pack.
        assertEquals("Cup pack", (products.chipGroup2.getChildAt(0) as TextView).text.toString())
    }
}
