package events

/** Posted on EventBus for the tracker screen, which shows the message. */
class TrackerEvent(val message: String?)
