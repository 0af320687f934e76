/*
 * Checked exception for search failures, carrying no message or cause.
 */
package app.youtube.search;

public class SearchException extends Exception {
}
