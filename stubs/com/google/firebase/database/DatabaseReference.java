// Stand-in for the Firebase Realtime Database SDK (not served here): a location in the database.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DatabaseReference {

    /** Receives the end of a write, on the main thread; the error is null on success. */
    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random random = new Random();
    private static long lastPushTime;
    private static final int[] lastRandomChars = new int[12];

    private final FirebaseDatabase database;
    final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** Listens to this node's value; the listener gets it now and after each write at, under or above it. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }

    /** A child with a new unique key: 8 characters of the time in ms, then 12 random ones. */
    public DatabaseReference push() {
        List<String> childPath = new ArrayList<>(path);
        childPath.add(nextPushId());
        return new DatabaseReference(database, childPath);
    }

    /** Stores a copy of the value here (null removes the node), tells the listeners, then completes. */
    public void setValue(Object value, CompletionListener listener) {
        database.write(this, value, listener);
    }

    /** The last part of the path, or null for the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }

    private static synchronized String nextPushId() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] timeChars = new char[8];
        for (int index = 7; index >= 0; index--) {
            timeChars[index] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        if (sameTime) {
            // same ms as the previous key: increment its random part so the keys keep their order
            int index = 11;
            while (index >= 0 && lastRandomChars[index] == 63) {
                lastRandomChars[index] = 0;
                index--;
            }
            if (index >= 0) {
                lastRandomChars[index]++;
            }
        } else {
            for (int index = 0; index < 12; index++) {
                lastRandomChars[index] = random.nextInt(64);
            }
        }
        StringBuilder id = new StringBuilder(20).append(timeChars);
        for (int index = 0; index < 12; index++) {
            id.append(PUSH_CHARS.charAt(lastRandomChars[index]));
        }
        return id.toString();
    }
}
