// Stand-in for the Firebase Realtime Database SDK (not served here). The database is a JSON tree
// loaded once, on first use, from the file named by the system property "firebase.stub.data"
// (default stubs/data/database.json, relative to the working directory); writes stay in memory.
// Values come out as the SDK gives them: objects as HashMap<String, Object>, arrays as
// ArrayList<Object>, integral numbers as Long, other numbers as Double, Boolean, String; a node
// with no children does not exist (null). Listeners and write completions run on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    public static final String DATA_PROPERTY = "firebase.stub.data";
    public static final String DEFAULT_DATA_FILE = "stubs/data/database.json";

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    private boolean loaded;
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private static class Registration {
        final List<String> path;
        final ValueEventListener listener;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    /**
     * Path parts are not checked, so characters such as '.', '#', '$', '[' and ']' pass through
     * here, while the SDK rejects them with a DatabaseException.
     */
    public DatabaseReference getReference(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return new DatabaseReference(this, parts);
    }

    /** For tests: forgets writes and listeners; the next use loads the data file again. */
    public static void resetForTests() {
        synchronized (instance) {
            instance.loaded = false;
            instance.root = null;
            instance.registrations.clear();
        }
    }

    synchronized void addListener(List<String> path, ValueEventListener listener) {
        Registration registration = new Registration(path, listener);
        registrations.add(registration);
        fire(registration);
    }

    synchronized void removeListener(List<String> path, ValueEventListener listener) {
        for (int index = registrations.size() - 1; index >= 0; index--) {
            Registration registration = registrations.get(index);
            if (registration.listener == listener && registration.path.equals(path)) {
                registrations.remove(index);
            }
        }
    }

    synchronized void write(final DatabaseReference ref, Object value, final DatabaseReference.CompletionListener listener) {
        tree();
        root = put(root, ref.path, 0, copy(value));
        for (Registration registration : new ArrayList<>(registrations)) {
            if (startsWith(registration.path, ref.path) || startsWith(ref.path, registration.path)) {
                fire(registration);
            }
        }
        if (listener != null) {
            // Writes here always succeed, so the error passed on is always null; the SDK can
            // report a failure, such as a denied permission.
            post(() -> listener.onComplete(null, ref));
        }
    }

    /**
     * No listener ever gets onCancelled from this stub, while the SDK calls it when a read is
     * denied.
     */
    private void fire(final Registration registration) {
        Object node = tree();
        for (String part : registration.path) {
            node = child(node, part);
        }
        List<String> path = registration.path;
        final DataSnapshot snapshot = new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), copy(node));
        post(() -> {
            // a listener removed before its turn hears nothing more
            if (isRegistered(registration)) {
                registration.listener.onDataChange(snapshot);
            }
        });
    }

    private synchronized boolean isRegistered(Registration registration) {
        return registrations.contains(registration);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private Object tree() {
        if (!loaded) {
            String file = System.getProperty(DATA_PROPERTY, DEFAULT_DATA_FILE);
            try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
                root = fromJson(JsonParser.parseReader(reader));
            } catch (IOException e) {
                throw new IllegalStateException("cannot read the database file " + file, e);
            }
            loaded = true;
        }
        return root;
    }

    private static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    private static Object child(Object node, String key) {
        if (node instanceof Map) {
            return ((Map<?, ?>) node).get(key);
        }
        if (node instanceof List && key.matches("\\d{1,9}")) {
            List<?> list = (List<?>) node;
            int index = Integer.parseInt(key);
            return index < list.size() ? list.get(index) : null;
        }
        return null;
    }

    /** Sets the value at path[index..] under node; returns the new node (null when it has no children left). */
    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        HashMap<String, Object> map;
        if (node instanceof HashMap) {
            map = (HashMap<String, Object>) node;
        } else {
            map = new HashMap<>();
            // A list written into becomes a HashMap keyed by index strings and stays one on later
            // reads, whereas the SDK hands back a list when the keys look like array indices.
            if (node instanceof List) {
                List<Object> list = (List<Object>) node;
                for (int item = 0; item < list.size(); item++) {
                    if (list.get(item) != null) {
                        map.put(String.valueOf(item), list.get(item));
                    }
                }
            }
        }
        String key = path.get(index);
        Object child = put(map.get(key), path, index + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    /** A deep copy in the SDK's types: Maps to HashMap, Lists to ArrayList, whole numbers to Long; empty containers to null. */
    static Object copy(Object value) {
        if (value instanceof Map) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = copy(entry.getValue());
                if (child != null) {
                    map.put(String.valueOf(entry.getKey()), child);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof List) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(copy(item));
            }
            return list.isEmpty() ? null : list;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value == null || value instanceof Long || value instanceof Double || value instanceof Boolean || value instanceof String) {
            return value;
        }
        // Only the types above are accepted; where this throws, the SDK would instead turn a plain
        // Java object into a map of its fields and getters.
        throw new IllegalArgumentException("unsupported value type " + value.getClass().getName());
    }

    private static Object fromJson(JsonElement element) {
        if (element.isJsonObject()) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                Object child = fromJson(entry.getValue());
                if (child != null) {
                    map.put(entry.getKey(), child);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (element.isJsonArray()) {
            ArrayList<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(fromJson(item));
            }
            return list.isEmpty() ? null : list;
        }
        if (element.isJsonNull()) {
            return null;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            String number = primitive.getAsString();
            if (number.contains(".") || number.contains("e") || number.contains("E")) {
                return primitive.getAsDouble();
            }
            return primitive.getAsLong();
        }
        return primitive.getAsString();
    }
}
