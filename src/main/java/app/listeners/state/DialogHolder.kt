/*
 * Holds one process-wide AlertDialog reference that stays null until code assigns it.
 */
package app.listeners.state

import androidx.appcompat.app.AlertDialog

object DialogHolder {
    var dialog : AlertDialog? = null
}
