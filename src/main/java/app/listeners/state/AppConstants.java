package app.listeners.state;

import java.util.ArrayList;

/**
 * Mutable static state shared process-wide; pageToken feeds the next search request.
 */
public final class AppConstants {
    public static ArrayList<String> searchHistory = new ArrayList<>();
    public static String pageToken = "";
    /** The category picked on the home screen; "" when none. */
    public static String selectedCategory = "";
    /** Search terms to fall back on when a search gives no results. */
    public static ArrayList<String> fallbackList = new ArrayList<>();
    /** The API keys the cloud config hands out ("api_keys", comma separated). */
    public static ArrayList<String> apiKeys = new ArrayList<>();
}
