package app.core.base.view.download

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.util.Pair
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Fetches an image through Glide and writes it to a file: a saved image goes to the public
 * Pictures/<folderName> folder, one for sharing to the app's external cache (or its cache) under
 * folderName. Emits the file's URI string on the main thread.
 */
class ImageDownloader(private val context: Context) {

    /**
     * Any failure, from Glide or the file copy, reaches subscribers as onError on the main thread.
     */
    fun download(
        url: String,
        fileName: String,
        title: String,
        folderName: String,
        isSaved: Boolean,
        header: Pair<String, String>?
    ): Observable<String> = Observable.fromCallable {
        // The header (e.g. Authorization) goes with the request only when given.
        val model: Any = header?.let { GlideUrl(url, LazyHeaders.Builder().addHeader(it.first!!, it.second!!).build()) } ?: url
        // Blocks until Glide has the file in its disk cache. This is fine here because the work
        // runs on the io scheduler.
        val source = Glide.with(context).downloadOnly().load(model).submit().get()
        val parent = if (isSaved) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        } else {
            context.externalCacheDir ?: context.cacheDir
        }
        val file = File(File(parent, folderName), fileName)
        file.parentFile?.mkdirs()
        // An existing file with the same name is replaced, so repeating a download does not fail.
        source.copyTo(file, overwrite = true)
        Uri.fromFile(file).toString()
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
