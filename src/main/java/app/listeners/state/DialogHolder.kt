package app.listeners.state

import b.b.c.i

/**
 * One shared slot; assigning a dialog replaces any earlier one.
 */
object DialogHolder {
    var dialog : i? = null
}
