package session

import com.mapbox.geojson.Point
import model.Contact
import models.TrackingSession

/** What the map screens were opened for: the contact whose history is drawn, and the route to draw. */
object AppSession {
    var selectedContact: Contact? = null

    /** The session the route was taken from. */
    var selectedRoute: TrackingSession? = null

    /** The route's points, in order. */
    var route: List<Point> = emptyList()
}
