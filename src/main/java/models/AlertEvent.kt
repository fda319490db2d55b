package models

/** Posted (sticky) on EventBus when an alert comes in; the alert screen shows its payload. */
class AlertEvent(val payload: String)
