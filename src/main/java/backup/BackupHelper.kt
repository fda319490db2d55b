package backup

/** The contacts backup's log tag. */
object BackupHelper {
    const val TAG = "BackupHelper"
}
