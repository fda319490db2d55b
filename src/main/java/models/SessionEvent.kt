package models

/** A tracking session's update, posted (sticky) on EventBus to the live-tracking screen. */
class SessionEvent(val session: TrackingSession, val type: EventType)
