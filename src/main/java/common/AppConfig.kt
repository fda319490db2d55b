package common

/** The worker's settings: MWorkManager fetches remote config and notifies only while this is on. */
object AppConfig {
    var isRemoteConfigEnabled = true
}
