// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which Maven
// Central does not serve. Replaced in-process: a working tree of values kept in this process (no
// server, no network, no rules). Only the members the app calls.
package com.google.firebase.database.ktx

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

/** The database of the (only) app, as firebase-database-ktx gives it. */
val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase.getInstance()
