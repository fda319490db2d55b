// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which Maven
// Central does not serve. Replaced in-process: a working tree of values kept in this process (no
// server, no network, no rules). Only the members the app calls.
package com.google.firebase.database;

/** The in-process tree has no rules and no connection, so no read is ever refused with one. */
public class DatabaseError {
    private final String details;

    private DatabaseError(String details) {
        this.details = details;
    }

    public String getDetails() {
        return details;
    }
}
