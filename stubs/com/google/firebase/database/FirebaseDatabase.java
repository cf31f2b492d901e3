// Stand-in for the Firebase Realtime Database, which no registry serves: the database is one tree
// of JSON values kept in memory for this process.
package com.google.firebase.database;

import com.google.gson.JsonObject;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    final JsonObject root = new JsonObject();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** A reference to the node at a '/'-separated path below the root. */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, "").child(path);
    }
}
