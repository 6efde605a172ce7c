package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.InputFilter
import android.text.Spanned
import android.util.Base64
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.a2a.madfooatcom.application.data.model.BaseLookup
import io.reactivex.Observable
import java.io.ByteArrayOutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The app's shared view, text and date helpers. Java reaches every member statically; the Kotlin
 * extension functions in Extensions.kt hand their work to the members here.
 */
object ViewUtils {

    /** Dates shown in fields and labels, e.g. 31/12/2020. */
    private const val DISPLAY_DATE = "dd/MM/yyyy"

    /** Times shown in labels, 24-hour, e.g. 18:05. */
    private const val DISPLAY_TIME = "HH:mm"

    /** Dates as the backend takes them, e.g. 2020-12-31. */
    private const val SERVER_DATE = "yyyy-MM-dd"

    /**
     * Forms a date text may come in: the backend's date-time and date forms, then the display
     * form. Longer patterns come first, since parsing stops where a pattern ends.
     */
    private val PARSE_PATTERNS = listOf(
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd HH:mm:ss",
        "dd/MM/yyyy HH:mm:ss",
        SERVER_DATE,
        DISPLAY_DATE
    )

    /** How long a click stream stays quiet after a click. */
    private const val CLICK_WINDOW_MS = 1000L

    // ---------------------------------------------------------------------------------------
    // English or Arabic text
    // ---------------------------------------------------------------------------------------

    private fun isArabic(): Boolean = Locale.getDefault().language == "ar"

    /**
     * The Arabic text when the app runs in Arabic and one is given, otherwise the English text.
     * A missing English text falls back to the Arabic one, and both missing give "".
     */
    @JvmStatic
    fun localized(english: String?, arabic: String?): String =
        if (isArabic() && !arabic.isNullOrBlank()) arabic else english ?: arabic ?: ""

    @JvmStatic
    fun localize(english: String?, arabic: String?): String = localized(english, arabic)

    @JvmStatic
    fun localizedDescription(english: String?, arabic: String?): String = localized(english, arabic)

    @JvmStatic
    fun getLocalizedText(english: String?, arabic: String?): String = localized(english, arabic)

    @JvmStatic
    fun formatValue(english: String?, arabic: String?): String = localized(english, arabic)

    @JvmStatic
    fun format(english: String?, arabic: String?): String = localized(english, arabic)

    @JvmStatic
    fun localizedDesc(english: String?, arabic: String?): String = localized(english, arabic)

    @JvmStatic
    fun formatDesc(english: String?, arabic: String?): String = localized(english, arabic)

    @JvmStatic
    fun getDisplayText(english: String?, arabic: String?): String = localized(english, arabic)

    @JvmStatic
    fun localizedText(english: String?, arabic: String?): String = localized(english, arabic)

    @JvmStatic
    fun selectLocalized(english: String?, arabic: String?): String = localized(english, arabic)

    @JvmStatic
    fun dualLanguageString(english: String?, arabic: String?): String = localized(english, arabic)

    @JvmStatic
    fun pickDescription(english: String?, arabic: String?): String = localized(english, arabic)

    @JvmStatic
    fun safeEnglishTextView(english: String?, arabic: String?): String = localized(english, arabic)

    @JvmStatic
    fun formatError(english: String?, arabic: String?): String = localized(english, arabic)

    @JvmStatic
    fun formatMessage(english: String?, arabic: String?): String = localized(english, arabic)

    /** A spinner row: the text of an English/Arabic pair. */
    @JvmStatic
    fun toLookup(english: String?, arabic: String?): String = localized(english, arabic)

    /** Takes the Arabic text first, then the English one. */
    @JvmStatic
    fun selectText(arabic: String?, english: String?): String = localized(english, arabic)

    /** A currency label from its English code and Arabic name. */
    @JvmStatic
    fun localizedValue(english: String?, arabic: String?): String = localized(english, arabic)

    @JvmStatic
    fun textOrDefault(english: String?, arabic: String?): String = localized(english, arabic)

    @JvmStatic
    fun formatCurrency(english: String?, arabic: String?): String = localized(english, arabic)

    /** A server message with its result code after it, e.g. "Done (0)". */
    @JvmStatic
    fun formatMessage(message: String?, code: Int?): String =
        if (code == null) message.orEmpty() else "${message.orEmpty()} ($code)"

    // ---------------------------------------------------------------------------------------
    // Visibility and keyboard
    // ---------------------------------------------------------------------------------------

    /** Shows the view, or removes it from the layout (GONE). A null view is left alone. */
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun showViews(vararg views: View?) = views.forEach { setVisible(it, true) }

    @JvmStatic
    fun hideViews(vararg views: View?) = views.forEach { setVisible(it, false) }

    @JvmStatic
    fun view_visible(vararg views: View?) = showViews(*views)

    @JvmStatic
    fun view_gone(vararg views: View?) = hideViews(*views)

    @JvmStatic
    fun hide(vararg views: View?) = hideViews(*views)

    /** Closes the soft keyboard opened for the window the view is in. */
    @JvmStatic
    fun hideKeyboard(view: View?) {
        if (view == null) return
        val manager = view.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Readies a screen's root view: a keyboard left open by the previous screen is closed. */
    @JvmStatic
    fun setupView(view: View?) = hideKeyboard(view)

    /**
     * Marks a collapsible group's title as expanded or not (its activated state, which a state
     * list drawable on the title follows) and lays it out for the language, "ar" right to left.
     */
    @JvmStatic
    fun setGroupTitleState(title: TextView?, language: String?, expanded: Boolean) {
        if (title == null) return
        title.isActivated = expanded
        title.layoutDirection =
            if (language.equals("ar", ignoreCase = true)) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }

    @JvmStatic
    fun updateExpandState(title: TextView?, language: String?, expanded: Boolean) =
        setGroupTitleState(title, language, expanded)

    // ---------------------------------------------------------------------------------------
    // Text on views
    // ---------------------------------------------------------------------------------------

    /** Puts an amount on a text view as given; a null amount leaves the view empty. */
    @JvmStatic
    fun setAmountText(view: TextView?, amount: String?) {
        view?.text = amount.orEmpty()
    }

    @JvmStatic
    fun setAmount(view: TextView?, amount: String?) = setAmountText(view, amount)

    @JvmStatic
    fun setText(view: TextView?, amount: String?) = setAmountText(view, amount)

    /**
     * Sets a verification notice: the string resource followed by the (masked) number and any
     * extra text, e.g. "A verification code has been sent to 079*******123".
     */
    @JvmStatic
    fun setLabelText(view: TextView?, value: String?, extra: String?, @StringRes message: Int) {
        if (view == null) return
        view.text = "${view.context.getString(message)} ${value.orEmpty()}${extra.orEmpty()}"
    }

    @JvmStatic
    fun applyFormattedText(view: TextView?, value: String?, extra: String?, @StringRes message: Int) =
        setLabelText(view, value, extra, message)

    /** Seconds left as minutes and seconds, e.g. "90" gives "01:30"; other text is kept. */
    @JvmStatic
    fun formatTimer(seconds: String?): String {
        val total = seconds?.trim()?.toIntOrNull() ?: return seconds.orEmpty()
        return String.format(Locale.getDefault(), "%02d:%02d", total / 60, total % 60)
    }

    @JvmStatic
    fun fromHtml(seconds: String?): String = formatTimer(seconds)

    // ---------------------------------------------------------------------------------------
    // Input
    // ---------------------------------------------------------------------------------------

    /** Lets the field take at most the given number of digits after the decimal point. */
    @JvmStatic
    fun limitDecimals(editText: EditText?, digits: Int) {
        if (editText == null) return
        val decimals = DecimalDigitsFilter(digits)
        editText.filters = editText.filters.filterNot { it is DecimalDigitsFilter }.toTypedArray() + decimals
    }

    @JvmStatic
    fun limitDecimalPlaces(editText: EditText?, digits: Int) = limitDecimals(editText, digits)

    @JvmStatic
    fun setMaxLength(editText: EditText?, digits: Int) = limitDecimals(editText, digits)

    private class DecimalDigitsFilter(private val digits: Int) : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
            val point = result.indexOf('.')
            // Returning "" drops the typed text; null keeps it.
            return if (point >= 0 && result.length - point - 1 > digits) "" else null
        }
    }

    @JvmStatic
    fun isValidEmail(text: CharSequence?): Boolean =
        !text.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(text).matches()

    // ---------------------------------------------------------------------------------------
    // Dates
    // ---------------------------------------------------------------------------------------

    /** A date as shown in the app, dd/MM/yyyy; null gives "". */
    @JvmStatic
    fun formatDate(date: Date?): String =
        if (date == null) "" else SimpleDateFormat(DISPLAY_DATE, Locale.ENGLISH).format(date)

    /** A time as shown in the app, HH:mm; null gives "". */
    @JvmStatic
    fun formatTime(date: Date?): String =
        if (date == null) "" else SimpleDateFormat(DISPLAY_TIME, Locale.ENGLISH).format(date)

    /**
     * Reads a date in the backend's forms (yyyy-MM-dd'T'HH:mm:ss, yyyy-MM-dd HH:mm:ss,
     * yyyy-MM-dd) or the display form dd/MM/yyyy. Null when the text is missing or matches none.
     */
    @JvmStatic
    fun parseDate(text: String?): Date? {
        val value = text?.trim()
        if (value.isNullOrEmpty()) return null
        for (pattern in PARSE_PATTERNS) {
            val format = SimpleDateFormat(pattern, Locale.ENGLISH)
            format.isLenient = false
            try {
                return format.parse(value) ?: continue
            } catch (e: ParseException) {
                // try the next form
            }
        }
        return null
    }

    /** Reads a date text in any form parseDate knows, so it can be shown with formatDate. */
    @JvmStatic
    fun normalizeDate(text: String?): Date? = parseDate(text)

    /** A date in the backend's form, yyyy-MM-dd; null gives "". */
    @JvmStatic
    fun formatServerDate(date: Date?): String =
        if (date == null) "" else SimpleDateFormat(SERVER_DATE, Locale.ENGLISH).format(date)

    // ---------------------------------------------------------------------------------------
    // Lists
    // ---------------------------------------------------------------------------------------

    /** The entries of a lookup list without its null entries, in order. */
    @JvmStatic
    fun <T : Any> copyOf(items: Iterable<T?>): List<T> = items.filterNotNull()

    @JvmStatic
    fun <T : Any> asLookupList(items: Iterable<T?>): List<T> = copyOf(items)

    @JvmStatic
    fun <T : Any> toLookupList(items: Iterable<T?>): List<T> = copyOf(items)

    /** A list copy that keeps every entry, nulls included, so positions stay the same. */
    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> toPaymentPurposes(items: Iterable<T>): List<T> = toList(items)

    // ---------------------------------------------------------------------------------------
    // Banks
    // ---------------------------------------------------------------------------------------

    /** The name of the bank whose code matches; "" when none does. */
    @JvmStatic
    fun bankNameFor(bankCode: String?, banks: List<BaseLookup?>?): String {
        if (bankCode.isNullOrEmpty()) return ""
        val bank = banks?.firstOrNull { it?.code == bankCode } ?: return ""
        return localized(bank.eDesc, bank.aDesc)
    }

    /**
     * The name of the bank an IBAN belongs to: the bank code stands right after the country code
     * and the two check digits. "" when no bank of the list matches.
     */
    @JvmStatic
    fun getBankName(iban: String?, banks: List<BaseLookup?>?): String {
        val account = iban?.replace(" ", "")?.uppercase(Locale.ENGLISH) ?: return ""
        if (account.length <= 4) return ""
        val bankPart = account.substring(4)
        val bank = banks?.filterNotNull()?.firstOrNull { candidate ->
            val code = candidate.code
            !code.isNullOrEmpty() && bankPart.startsWith(code.uppercase(Locale.ENGLISH))
        } ?: return ""
        return localized(bank.eDesc, bank.aDesc)
    }

    @JvmStatic
    fun findBankName(iban: String?, banks: List<BaseLookup?>?): String = getBankName(iban, banks)

    // ---------------------------------------------------------------------------------------
    // Images
    // ---------------------------------------------------------------------------------------

    /** A bitmap as Base64 text of its JPEG bytes, as the backend takes images. */
    @JvmStatic
    fun bitmapToString(bitmap: Bitmap): String {
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }

    /** Shows an image given as Base64 text; empty or unreadable text leaves the view as it is. */
    @JvmStatic
    fun loadImage(view: ImageView?, image: String?) {
        if (view == null || image.isNullOrEmpty()) return
        val bytes = try {
            Base64.decode(image, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            return
        }
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return
        view.setImageBitmap(bitmap)
    }

    // ---------------------------------------------------------------------------------------
    // Clicks
    // ---------------------------------------------------------------------------------------

    /** Lets the first click through and drops the ones that follow within a second. */
    @JvmStatic
    fun <T> throttleClicks(clicks: Observable<T>): Observable<T> =
        clicks.throttleFirst(CLICK_WINDOW_MS, TimeUnit.MILLISECONDS)

    @JvmStatic
    fun <T> throttle(clicks: Observable<T>): Observable<T> = throttleClicks(clicks)

    // ---------------------------------------------------------------------------------------
    // Checksums
    // ---------------------------------------------------------------------------------------

    /** The lowest width bits of value in reverse order, as CRC tables with reflection need. */
    @JvmStatic
    fun reflect(value: Long, width: Int): Long {
        var result = 0L
        var rest = value
        for (i in 0 until width) {
            result = (result shl 1) or (rest and 1L)
            rest = rest ushr 1
        }
        return result
    }
}
