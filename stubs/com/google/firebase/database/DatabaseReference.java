// Stand-in for the Firebase Realtime Database: a path into FirebaseDatabase's in-memory tree.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        String joined = path + "/" + pathString;
        return new DatabaseReference(database, joined.replaceAll("/+", "/").replaceAll("^/|/$", ""));
    }

    /** Stores the object's fields at this path, replacing what stood there. */
    public void setValue(Object value) {
        String[] segments = path.split("/");
        JsonObject node = database.root;
        for (int i = 0; i < segments.length - 1; i++) {
            JsonElement next = node.get(segments[i]);
            if (next == null || !next.isJsonObject()) {
                next = new JsonObject();
                node.add(segments[i], next);
            }
            node = next.getAsJsonObject();
        }
        String last = segments[segments.length - 1];
        if (value == null) {
            node.remove(last);
        } else {
            node.add(last, new Gson().toJsonTree(value));
        }
    }

    /** Answers once with a snapshot of what stands at this path now. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        JsonElement node = database.root;
        for (String segment : path.split("/")) {
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(segment) : null;
        }
        listener.onDataChange(new DataSnapshot(node));
    }
}
