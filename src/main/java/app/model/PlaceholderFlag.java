package app.model;

/**
 * An empty type; the constructor receives a flag and stores nothing.
 */
public class PlaceholderFlag {

    public PlaceholderFlag(boolean delayLayout) {
    }
}
