package app.util

/**
 * String comparison for the list screens' category ids.
 */
object StringUtils {
    /** True when both are null or both hold the same text, ignoring case if asked. */
    fun equals(first: String?, second: String?, ignoreCase: Boolean): Boolean = first.equals(second, ignoreCase)
}
