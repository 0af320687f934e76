// Stand-in for the Firebase Realtime Database SDK (not served here): the value of one node at one moment.
package com.google.firebase.database;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /**
     * The node's value as the SDK gives it (HashMap, ArrayList, Long, Double, Boolean, String), or
     * null when the node does not exist; each call hands out a fresh copy.
     */
    public Object getValue() {
        return FirebaseDatabase.copy(value);
    }

    /** The last part of the node's path, or null for the root. */
    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
