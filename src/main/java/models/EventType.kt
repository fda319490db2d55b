package models

/** What happened to a tracking session: it started, its locations changed, it ended. */
enum class EventType { START, CHANGE, END }
