/*
 * Static forwarders to ViewBindings: each member passes its arguments to the matching ViewBindings
 * member and returns that result.
 */
package app.util

import android.os.Bundle

/** The navigation Args helpers some Args classes reach under this name; see ViewBindings. */
object OutlineSupport {

    /**
     * Also sets the bundle's class loader to that of argsClass before the key check.
     */
    @JvmStatic
    fun hasArgument(argsClass: Class<*>, bundle: Bundle, key: String): Boolean =
        ViewBindings.hasArgument(argsClass, bundle, key)

    /**
     * Runs the same check as hasArgument, class loader change included.
     */
    @JvmStatic
    fun containsKey(argsClass: Class<*>, bundle: Bundle, key: String): Boolean =
        ViewBindings.hasArgument(argsClass, bundle, key)

    /**
     * Appends the class name, then the message, to builder and returns its whole text.
     */
    @JvmStatic
    fun classMessage(type: Class<*>, builder: StringBuilder, message: String): String =
        ViewBindings.appendClassName(type, builder, message)

    @JvmStatic
    fun newBuilder(start: String): StringBuilder = ViewBindings.newBuilder(start)

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, end: String): String =
        ViewBindings.appendAndBuild(builder, value, end)
}
