// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which Maven
// Central does not serve. Replaced in-process: a working tree of values kept in this process (no
// server, no network, no rules). Only the members the app calls.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
