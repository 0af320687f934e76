package app.listeners.state;

import java.util.ArrayList;

/**
 * Mutable static state shared process-wide; pageToken feeds the next search request.
 */
public final class AppConstants {
    public static ArrayList<String> searchHistory = new ArrayList<>();
    public static String pageToken = "";
}
