package droidninja.filepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import java.io.File

/**
 * Stand-in for the droidninja.filepicker file picker library, which no registry serves: only the
 * members the app calls. pickFile opens FilePickerActivity, which hands on to the platform's
 * document picker and returns the picked files in the "SELECTED_DOCS" list extra, as file Uris.
 */
class FilePickerBuilder {
    private var maxCount = 1
    private var theme = 0

    companion object {
        fun getInstance() = FilePickerBuilder()
    }

    fun setMaxCount(maxCount: Int) = apply { this.maxCount = maxCount }

    fun setActivityTheme(theme: Int) = apply { this.theme = theme }

    fun pickFile(fragment: Fragment, requestCode: Int) {
        fragment.startActivityForResult(
            Intent(fragment.requireContext(), FilePickerActivity::class.java)
                .putExtra("MAX_COUNT", maxCount).putExtra("THEME", theme), requestCode
        )
    }
}

/**
 * Opens the platform document picker and returns up to MAX_COUNT picked files as "SELECTED_DOCS".
 */
class FilePickerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        if (intent.getIntExtra("THEME", 0) != 0) setTheme(intent.getIntExtra("THEME", 0))
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) startActivityForResult(
            Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, intent.getIntExtra("MAX_COUNT", 1) > 1), 1
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val picked = ArrayList<Uri>()
        val clip = data?.clipData
        if (clip != null) for (i in 0 until clip.itemCount) picked.add(clip.getItemAt(i).uri)
        else data?.data?.let { picked.add(it) }
        // Handed back as file Uris of copies in the cache, since the form reads the files by path.
        val files = ArrayList(picked.take(intent.getIntExtra("MAX_COUNT", 1)).map { uri ->
            val copy = File(cacheDir, uri.lastPathSegment!!.substringAfterLast('/'))
            contentResolver.openInputStream(uri)!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
            Uri.fromFile(copy)
        })
        if (resultCode == RESULT_OK && files.isNotEmpty()) setResult(RESULT_OK, Intent().putParcelableArrayListExtra("SELECTED_DOCS", files))
        finish()
    }
}
