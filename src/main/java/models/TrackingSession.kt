package models

import io.realm.RealmList

/** A live-tracking session: the tracked user (id, name, avatar), the title shown, the place and its points in order. */
class TrackingSession(
    var id: String? = null,
    var name: String? = null,
    var title: String? = null,
    var address: String? = null,
    var avatarUrl: String? = null,
    var locations: RealmList<LocationPoint> = RealmList()
)
