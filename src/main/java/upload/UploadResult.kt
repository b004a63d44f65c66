package upload

import com.quabefen.http.model.HttpImage

/**
 * One event of an upload of the file at filePath: progress in percent, and once the server has
 * stored the file, fileInfo (its id and url).
 */
class UploadResult(
    val filePath: String,
    val progress: Int,
    val fileInfo: HttpImage?
) {
    val isDone: Boolean get() = fileInfo != null
}
