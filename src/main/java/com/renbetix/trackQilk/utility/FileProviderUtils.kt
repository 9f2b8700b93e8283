/*
 * Prepares image and PDF file locations and turns a picked image Uri into a smaller JPEG.
 * getCompressedUri drives the image path: uriToBitmap decodes it, falling back to path decoding
 * with EXIF rotation, then scaleBitmap shrinks it and saveBitmap writes it into appImageFolder.
 * The folder getters chain from appRootFolder to appImageFolder or appFileFolder, and each creates
 * its directory on access, so the paths they return have existing parents.
 */
package com.renbetix.trackQilk.utility

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.util.Log
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.drawer.TrackQlikApplication
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.JvmStatic

object FileProviderUtils {
    /**
     * Create 'TrackQlick' folder
     */
    const val ROOT_FOLDER_NAME = "TrackQlick"

    const val FOLDER_IMAGE_MEDIA = "Images"

    const val FOLDER_FILE_MEDIA = "files"

    const val PHOTO_EXTENSION = ".JPEG"

    const val PDF_EXTENSION = ".pdf"

    /**
     * Change this to adjust the final choosen image size
     */
    private const val MAX_IMAGE_SIZE = 1000

    /**
     * External storage
     */
    fun getScopedOutputDirectory(context: Context): File {

        // The first externalMediaDirs entry is the primary shared volume.
        val appContext = context.applicationContext

        var mediaDir: File? = null
        if (appContext.externalMediaDirs != null && appContext.externalMediaDirs.size > 0) {
            mediaDir = appContext.externalMediaDirs[0]
        }
        // An app-name subfolder is made under it. If there is no media dir, or the subfolder still
        // doesn't exist, the internal filesDir is returned instead, so the result is never null.
        if (mediaDir != null) {
            mediaDir = File(mediaDir, appContext.resources.getString(R.string.app_name))
            mediaDir.mkdirs()
        }
        return if (mediaDir != null && mediaDir.exists()) mediaDir else appContext.filesDir
    }

    fun saveImageFile(file: File) {
    }


    /**
     * Save bitmap to file when resized image selected
     * @param bitmap
     * @param path
     */
    fun saveBitmap(bitmap: Bitmap, path: String): Boolean {
        try {
            val file = File(path)
            try {
                // An existing file at this path is removed first, so the JPEG replaces it. Errors
                // are printed, and false tells the caller that nothing was written.
                file.delete()
                val out = FileOutputStream(file)
                // The Boolean from compress is what the caller receives; quality 100 is the least
                // lossy JPEG setting.
                val written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.close()
                return written
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Scale selected bitmap
     * @param imageBitmap
     * @return
     */
    fun scaleBitmap(imageBitmap: Bitmap): Bitmap {
        // The longer side becomes MAX_IMAGE_SIZE and the shorter side keeps the aspect ratio,
        // truncated by toInt: 3000x4000 gives ratioL 0.75, so 750x1000, and 4000x3000 gives
        // 1000x750. Images within the limit keep the original, and so does any exception.
        var result = imageBitmap
        try {
            val w = imageBitmap.getWidth()
            val h = imageBitmap.getHeight()

            if (w > MAX_IMAGE_SIZE || h > MAX_IMAGE_SIZE) {
                val ratioL = 1.0f * w / h
                val ratioS = 1.0f * h / w
                if (h > w) {
                    // Filter false scales without bilinear filtering.
                    result = Bitmap.createScaledBitmap(imageBitmap, (MAX_IMAGE_SIZE * ratioL).toInt(), MAX_IMAGE_SIZE, false)
                } else if (h < w) {
                    result = Bitmap.createScaledBitmap(imageBitmap, MAX_IMAGE_SIZE, (MAX_IMAGE_SIZE * ratioS).toInt(), false)
                } else {
                    result = Bitmap.createScaledBitmap(imageBitmap, MAX_IMAGE_SIZE, MAX_IMAGE_SIZE, false)
                }
            }
        } catch (e: Exception) {
            // keep the original bitmap
        }

        return result
    }

    /**
     * File name format.
     */
    const val FILENAME = "dd-MM-yyyy-HH:mm:ss"

    const val FILENAME_PDF = "dd-MM-yyyy-HH:mm:ss"

    /**
     * Names carry the current time to the second, so two calls within one second give the same
     * name; the other name and file builders below behave alike.
     */
    fun generateImageFileName(): String {
        val timeStamp = SimpleDateFormat(FILENAME, Locale.US).format(System.currentTimeMillis())
        return timeStamp + PHOTO_EXTENSION
    }

    fun generateFilePdFName(): String {
        val timeStamp = SimpleDateFormat(FILENAME, Locale.US).format(System.currentTimeMillis())
        return timeStamp + PDF_EXTENSION
    }

    /**
     * Only a path is built; nothing is created on disk.
     */
    fun createFile(baseFolder: File): File {
        val timeStamp = SimpleDateFormat(FILENAME, Locale.US).format(System.currentTimeMillis())
        return File(baseFolder, timeStamp + PHOTO_EXTENSION)
    }

    fun createPDFFile(baseFolder: File): File {
        val timeStamp = SimpleDateFormat(FILENAME, Locale.US).format(System.currentTimeMillis())
        return File(baseFolder, "TrackQlik-" + timeStamp + PDF_EXTENSION)
    }


    /**
     * The content resolver is tried first, and that path applies no EXIF rotation. Only an
     * IOException falls back to decoding the Uri's path, which does rotate. The result is null if
     * that fallback throws.
     */
    fun uriToBitmap(context: Context, selectedFileUri: Uri): Bitmap? {
        try {
            val parcelFileDescriptor =
                    context.contentResolver.openFileDescriptor(selectedFileUri, "r")
            val fileDescriptor = parcelFileDescriptor?.fileDescriptor
            val image = BitmapFactory.decodeFileDescriptor(fileDescriptor)
            parcelFileDescriptor?.close()
            return image
        } catch (e: IOException) {
            e.printStackTrace()
        }

        try {
            return getBitmapFromPath(selectedFileUri.path)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }


    /**
     * Example: a 4000x3000 pick is scaled to 1000x750 and saved as a timestamped JPEG in
     * appImageFolder, and Uri.parse of its absolute path is returned. If decoding gives null or
     * saveBitmap returns false, the input uri is returned.
     */
    fun getCompressedUri(context: Context, uri: Uri): Uri {
        val file = createImageFileInImageFolder(generateImageFileName())

        val bitmap = uriToBitmap(context, uri)
        var finalUri: Uri

        if (bitmap != null) {
            val scaled = scaleBitmap(bitmap)
            finalUri = if (saveBitmap(scaled, file.path)) Uri.parse(file.absolutePath) else uri
        } else {
            finalUri = uri
        }

        return finalUri

    }


    /**
     * An IOException while reading EXIF is logged and the unrotated bitmap is kept.
     */
    fun getBitmapFromPath(filePath: String?): Bitmap? {
        var bitmap = BitmapFactory.decodeFile(filePath)

        if (filePath != null) {
            try {
                val ei = ExifInterface(filePath)
                bitmap = getRotatedImage(ei, bitmap)
            } catch (e: IOException) {
                Log.e("error", "IOException Occurred while image rotation", e)
            }

        }

        return bitmap

    }

    fun pathToBitmap(context: Context, path: String): Bitmap? {
        return null
    }


    /**
     * Only the 90, 180 and 270 degree orientations alter the matrix; any other value leaves it
     * identity, and the same instance comes back. For 90 and 270 the new bitmap's width and height
     * swap. Any exception returns the input.
     */
    private fun getRotatedImage(exif: ExifInterface, bitmap: Bitmap): Bitmap {
        var rotatedBitmap: Bitmap? = null
        try {
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
            Log.d("EXIF", "Exif: $orientation")
            val matrix = Matrix()
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    matrix.postRotate(180f)
                    Log.d("EXIF", "Exif: $orientation")
                }
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    matrix.postRotate(90f)
                    Log.d("EXIF", "Exif: $orientation")
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    matrix.postRotate(270f)
                    Log.d("EXIF", "Exif: $orientation")
                }
            }
            rotatedBitmap = if (!matrix.isIdentity) {
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            } else {
                bitmap
            }
        } catch (e: Exception) {
            Log.e("error", "IOException Occurred while image rotation", e)
        }

        return rotatedBitmap ?: bitmap

    }

    /**
     * Reading appImageFolder creates that folder if it is missing; the file itself is not created.
     */
    @JvmStatic
    fun createImageFileInImageFolder(fileName: String): File {
        return File(appImageFolder.absolutePath, fileName)
    }

    @JvmStatic
    fun createFileInFolder(fileName: String): File {
        return File(appFileFolder.absolutePath, fileName)
    }

    @JvmStatic
    val appImageFolder: File
        get() {
            // A single-level mkdir is enough because appRootFolder's getter has already made the
            // parent.
            val imagesFolder = File(appRootFolder.absolutePath, FOLDER_IMAGE_MEDIA)
            if (imagesFolder.exists()) {
                return imagesFolder
            }

            imagesFolder.mkdir()
            return imagesFolder
        }


    @JvmStatic
    val appFileFolder: File
        get() {
            val filesFolder = File(appRootFolder.absolutePath, FOLDER_FILE_MEDIA)
            if (filesFolder.exists()) {
                return filesFolder
            }

            filesFolder.mkdir()
            return filesFolder
        }

    /**
     * Get Provide media folder Path
     */
    @JvmStatic
    val appRootFolder: File
        get() {
            // The root is a ROOT_FOLDER_NAME folder inside the app's external files directory of
            // the same name. It needs TrackQlikApplication.instance to be set and external storage
            // to be available; otherwise !! throws.
            val appData = File(TrackQlikApplication.instance?.getExternalFilesDir(ROOT_FOLDER_NAME)!!.absolutePath, ROOT_FOLDER_NAME)
            if (appData.exists()) {
                return appData
            }

            appData.mkdir()
            return appData
        }


}
