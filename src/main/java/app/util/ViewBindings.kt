package app.util

import android.os.Bundle
import android.widget.EditText

/**
 * Shared pieces of the navigation Args and Directions classes (reading a Bundle, building their
 * messages and toString texts) and of the screens that read text fields. Java reaches every
 * member statically.
 */
object ViewBindings {

    /**
     * Whether the bundle holds the argument. The bundle first gets the class loader of the Args
     * class, so Parcelable arguments can be read from it.
     */
    @JvmStatic
    fun hasArgument(argsClass: Class<*>, bundle: Bundle, key: String): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }

    @JvmStatic
    fun containsArgument(argsClass: Class<*>, bundle: Bundle, key: String): Boolean = hasArgument(argsClass, bundle, key)

    @JvmStatic
    fun a(argsClass: Class<*>, bundle: Bundle, key: String): Boolean = hasArgument(argsClass, bundle, key)

    /** The class name followed by the message, e.g. for "... must implement Parcelable ...". */
    @JvmStatic
    fun appendClassName(type: Class<*>, builder: StringBuilder, message: String): String =
        builder.append(type.name).append(message).toString()

    @JvmStatic
    fun classNameMessage(type: Class<*>, builder: StringBuilder, message: String): String =
        appendClassName(type, builder, message)

    @JvmStatic
    fun classMessage(type: Class<*>, builder: StringBuilder, message: String): String =
        appendClassName(type, builder, message)

    /** A builder that starts with the text. */
    @JvmStatic
    fun newBuilder(start: String): StringBuilder = StringBuilder(start)

    @JvmStatic
    fun builderOf(start: String): StringBuilder = newBuilder(start)

    @JvmStatic
    fun newStringBuilder(start: String): StringBuilder = newBuilder(start)

    @JvmStatic
    fun b(start: String): StringBuilder = newBuilder(start)

    /** Appends the value and the closing text and returns the whole text. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, end: String): String =
        builder.append(value).append(end).toString()

    @JvmStatic
    fun a(builder: StringBuilder, value: Any?, end: String): String = appendAndBuild(builder, value, end)

    /**
     * The text of a field. A missing view fails here with its name, as a Kotlin non-null check
     * would.
     */
    @JvmStatic
    fun getTextValue(view: EditText?, name: String): String {
        if (view == null) throw NullPointerException(name)
        return view.text.toString()
    }

    @JvmStatic
    fun stringValue(view: EditText?, name: String): String = getTextValue(view, name)

    /** The length of a text; 0 means empty. */
    @JvmStatic
    fun emptyTextLength(text: CharSequence?): Int = text?.length ?: 0
}
