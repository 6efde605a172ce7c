package app.util

import android.graphics.Bitmap
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import java.math.BigInteger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import unnamed.UserSession

/*
 * Extension and top-level helpers used across the screens. The work is done by ViewUtils; each
 * function here is the form (receiver, name) its callers use. Adding a Disposable to a
 * CompositeDisposable is RxKotlin's addTo and a click stream is RxBinding's clicks: callers import
 * those from the libraries.
 */

// -------------------------------------------------------------------------------------------
// App type
// -------------------------------------------------------------------------------------------

/** "0" for the customer app, "1" for the merchant app, as the session holds it. */
val appType: String?
    get() = UserSession.userType

// -------------------------------------------------------------------------------------------
// Click streams
// -------------------------------------------------------------------------------------------

fun <T> Observable<T>.throttleClicks(): Observable<T> = ViewUtils.throttleClicks(this)

fun <T> Observable<T>.throttle(): Observable<T> = ViewUtils.throttleClicks(this)

fun <T> Observable<T>.prepareClicks(): Observable<T> = ViewUtils.throttleClicks(this)

/** Throttled clicks of a control whose handler asks for a permission. */
fun <T> Observable<T>.permissionCheck(): Observable<T> = ViewUtils.throttleClicks(this)

/** Throttled clicks of a view. */
fun View.throttledClick(): Observable<Unit> = ViewUtils.throttleClicks(clicks())

/** Calls the listener with the new checked state each time the switch is toggled. */
fun CompoundButton.onToggle(listener: (Boolean) -> Unit) =
    setOnCheckedChangeListener { _, isChecked -> listener(isChecked) }

fun CompoundButton.bindCheckedListener(listener: (Boolean) -> Unit) = onToggle(listener)

// -------------------------------------------------------------------------------------------
// Visibility and keyboard
// -------------------------------------------------------------------------------------------

fun View.visible() = ViewUtils.setVisible(this, true)

fun View.gone() = ViewUtils.setVisible(this, false)

/** Opens a collapsed section. */
fun View.expand() = ViewUtils.setVisible(this, true)

/** Closes a section so it takes no space. */
fun View.collapse() = ViewUtils.setVisible(this, false)

fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun Array<out View?>.show() = ViewUtils.showViews(*this)

fun Array<out View?>.hide() = ViewUtils.hideViews(*this)

fun Array<out View?>.visibleAll() = ViewUtils.showViews(*this)

fun Array<out View?>.goneAll() = ViewUtils.hideViews(*this)

fun showViews(vararg views: View?) = ViewUtils.showViews(*views)

fun View.hideKeyboard() = ViewUtils.hideKeyboard(this)

@JvmName("hideKeyboardOf")
fun hideKeyboard(view: View?) = ViewUtils.hideKeyboard(view)

fun View.hideSoftKeyboard() = ViewUtils.hideKeyboard(this)

fun View.hideKeyboardIfNeeded() = ViewUtils.hideKeyboard(this)

/** Readies a screen's root view (see ViewUtils.setupView). */
fun View.prepare() = ViewUtils.setupView(this)

/** Marks a group title expanded or not and lays it out for the language (ViewUtils.setGroupTitleState). */
fun setToggleText(title: TextView?, language: String?, expanded: Boolean) =
    ViewUtils.setGroupTitleState(title, language, expanded)

// -------------------------------------------------------------------------------------------
// English or Arabic text: the receiver is the English text, the argument the Arabic one
// -------------------------------------------------------------------------------------------

fun String?.localized(arabic: String?): String = ViewUtils.localized(this, arabic)

fun String?.localize(arabic: String?): String = ViewUtils.localized(this, arabic)

fun String?.formatDescription(arabic: String?): String = ViewUtils.localized(this, arabic)

fun String?.format(arabic: String?): String = ViewUtils.localized(this, arabic)

fun String?.formatMessage(arabic: String?): String = ViewUtils.localized(this, arabic)

fun String?.mapping(arabic: String?): String = ViewUtils.localized(this, arabic)

fun String?.getVsLang(localName: String?): String = ViewUtils.localized(this, localName)

fun String?.langValue(arabic: String?): String = ViewUtils.localized(this, arabic)

fun String?.getAppropriateLanguageValue(arabic: String?): String = ViewUtils.localized(this, arabic)

fun String?.pickByLanguage(arabic: String?): String = ViewUtils.localized(this, arabic)

fun String?.formatText(arabic: String?): String = ViewUtils.localized(this, arabic)

fun String?.letLangText(arabic: String?): String = ViewUtils.localized(this, arabic)

fun String?.joinWith(arabic: String?): String = ViewUtils.localized(this, arabic)

fun String?.joinLabel(arabic: String?): String = ViewUtils.localized(this, arabic)

fun String?.key(arabic: String?): String = ViewUtils.localized(this, arabic)

fun String?.formatWith(arabic: String?): String = ViewUtils.localized(this, arabic)

fun String?.localizedError(arabic: String?): String = ViewUtils.localized(this, arabic)

fun String?.resolveMessage(arabic: String?): String = ViewUtils.localized(this, arabic)

fun String?.displayText(arabic: String?): String = ViewUtils.localized(this, arabic)

fun String?.fromLanguageToNonTransformWithSpace(arabic: String?): String = ViewUtils.localized(this, arabic)

fun String?.getSuccessMessage(arabic: String?): String = ViewUtils.localized(this, arabic)

fun localizeDesc(english: String?, arabic: String?): String = ViewUtils.localized(english, arabic)

fun localizedDescription(english: String?, arabic: String?): String = ViewUtils.localized(english, arabic)

fun localizedMessage(english: String?, arabic: String?): String = ViewUtils.localized(english, arabic)

fun formatWithDescription(english: String?, arabic: String?): String = ViewUtils.localized(english, arabic)

/** A server message with its result code (ViewUtils.formatMessage). */
fun formatMessage(message: String?, code: Int?): String = ViewUtils.formatMessage(message, code)

fun String?.ofDescription(code: Int?): String = ViewUtils.formatMessage(this, code)

// Currency labels: the code, or its Arabic name in Arabic when one is given.

@JvmName("currencyTextOf")
fun currencyText(code: String?, arabic: String?): String = ViewUtils.localized(code, arabic)

fun String?.currencyText(arabic: String?): String = ViewUtils.localized(this, arabic)

fun getSymbol(code: String?, arabic: String?): String = ViewUtils.localized(code, arabic)

fun getCurrencyLabel(code: String?, arabic: String?): String = ViewUtils.localized(code, arabic)

fun String?.uiFormat(arabic: String?): String = ViewUtils.localized(this, arabic)

fun String?.setCurrencyCode(arabic: String?): String = ViewUtils.localized(this, arabic)

// -------------------------------------------------------------------------------------------
// Amounts and labels on text views
// -------------------------------------------------------------------------------------------

fun TextView.setAmountText(amount: String?) = ViewUtils.setAmountText(this, amount)

fun TextView.setAmount(amount: String?) = ViewUtils.setAmountText(this, amount)

fun TextView.bind(amount: String?) = ViewUtils.setAmountText(this, amount)

fun TextView.format(amount: String?) = ViewUtils.setAmountText(this, amount)

fun TextView.mapping(amount: String?) = ViewUtils.setAmountText(this, amount)

fun TextView.bindText(amount: String?) = ViewUtils.setAmountText(this, amount)

fun TextView.i18nNumber(amount: String?) = ViewUtils.setAmountText(this, amount)

fun TextView.setText(account: String?) = ViewUtils.setAmountText(this, account)

fun TextView.setTextValue(value: String?) = ViewUtils.setAmountText(this, value)

/** A verification notice: the message resource, then the number (ViewUtils.setLabelText). */
fun setTextWithLabel(view: TextView?, value: String?, extra: String?, @StringRes message: Int) =
    ViewUtils.setLabelText(view, value, extra, message)

fun TextView.setTextWithRtl(value: String?, extra: String?, @StringRes message: Int) =
    ViewUtils.setLabelText(this, value, extra, message)

fun TextView.setFormattedText(value: String?, extra: String?, @StringRes message: Int) =
    ViewUtils.setLabelText(this, value, extra, message)

// -------------------------------------------------------------------------------------------
// Timers
// -------------------------------------------------------------------------------------------

fun formatTimer(seconds: String?): String = ViewUtils.formatTimer(seconds)

fun String?.toTimerText(): String = ViewUtils.formatTimer(this)

fun String?.localizeDigits(): String = ViewUtils.formatTimer(this)

// -------------------------------------------------------------------------------------------
// Decimal places of amount fields
// -------------------------------------------------------------------------------------------

fun EditText.setDecimalFilter(digits: Int) = ViewUtils.limitDecimals(this, digits)

fun EditText.limitDecimals(digits: Int) = ViewUtils.limitDecimals(this, digits)

fun EditText.decimalsLimit(digits: Int) = ViewUtils.limitDecimals(this, digits)

fun EditText.setDecimalLimit(digits: Int) = ViewUtils.limitDecimals(this, digits)

fun EditText.limitDecimalPlaces(digits: Int) = ViewUtils.limitDecimals(this, digits)

fun EditText.setMaxDecimals(digits: Int) = ViewUtils.limitDecimals(this, digits)

fun EditText.setCurrencyDisabledToEditText(digits: Int) = ViewUtils.limitDecimals(this, digits)

fun EditText.setDecimalDigits(numberOfDecimalDigits: Int) = ViewUtils.limitDecimals(this, numberOfDecimalDigits)

@JvmName("setDecimalDigitsOf")
fun setDecimalDigits(editText: EditText?, numberOfDecimalDigits: Int) =
    ViewUtils.limitDecimals(editText, numberOfDecimalDigits)

// -------------------------------------------------------------------------------------------
// Validation
// -------------------------------------------------------------------------------------------

fun CharSequence?.isValidEmail(): Boolean = ViewUtils.isValidEmail(this)

/** An amount is valid from 0.001, the smallest unit of a three-decimal currency. */
fun isValidAmount(amount: String?): Boolean {
    val value = amount?.trim()?.toBigDecimalOrNull() ?: return false
    return value >= "0.001".toBigDecimal()
}

/**
 * The ISO 13616 check: 15 to 34 letters and digits starting with a country code and two check
 * digits, whose number (country code and check digits moved to the end, letters as 10..35)
 * leaves 1 when divided by 97. Spaces are ignored.
 */
fun isValidIban(iban: String?): Boolean {
    val value = iban?.replace(" ", "")?.uppercase(Locale.ENGLISH) ?: return false
    if (value.length !in 15..34 || !value.all { it in 'A'..'Z' || it in '0'..'9' }) return false
    if (!value[0].isLetter() || !value[1].isLetter() || !value[2].isDigit() || !value[3].isDigit()) return false
    val digits = (value.substring(4) + value.substring(0, 4))
        .map { if (it.isDigit()) it.toString() else (it - 'A' + 10).toString() }
        .joinToString("")
    return BigInteger(digits).mod(BigInteger.valueOf(97)) == BigInteger.ONE
}

// -------------------------------------------------------------------------------------------
// Dates
// -------------------------------------------------------------------------------------------

fun parseDate(text: String?): Date? = ViewUtils.parseDate(text)

fun String?.toDate(): Date? = ViewUtils.parseDate(this)

fun String?.parseProfileDate(): Date? = ViewUtils.parseDate(this)

fun String?.parseDisplayDate(): Date? = ViewUtils.parseDate(this)

fun String?.mapAPIDateOfExpository(): Date? = ViewUtils.parseDate(this)

/** Reads a date whose digits may be Arabic-Indic (as typed or shown in Arabic). */
fun String?.arabicDateToDate(): Date? = ViewUtils.parseDate(this?.let(::toLatinDigits))

private fun toLatinDigits(text: String): String = buildString {
    for (c in text) {
        append(
            when (c) {
                in '\u0660'..'\u0669' -> '0' + (c - '\u0660')
                in '\u06F0'..'\u06F9' -> '0' + (c - '\u06F0')
                else -> c
            }
        )
    }
}

fun String?.getCalendar(): Calendar? =
    ViewUtils.parseDate(this)?.let { date -> Calendar.getInstance().apply { time = date } }

fun Date?.formatDate(): String = ViewUtils.formatDate(this)

fun Date?.formatTime(): String = ViewUtils.formatTime(this)

fun Date?.format(): String = ViewUtils.formatDate(this)

fun Date?.formatDisplayDate(): String = ViewUtils.formatDate(this)

fun Date?.toDisplayDate(): String = ViewUtils.formatDate(this)

fun Date?.toDisplayTime(): String = ViewUtils.formatTime(this)

/** The date in Gregorian form, dd/MM/yyyy with Latin digits. */
fun Date?.gregorianToString(): String = ViewUtils.formatDate(this)

fun Calendar.displayFormat(): String = ViewUtils.formatDate(time)

/** The date as the backend takes it, yyyy-MM-dd. */
fun Date?.toAPIDateOfExpository(): String = ViewUtils.formatServerDate(this)

/** A date text as the backend takes it, yyyy-MM-dd; text that is no date gives "". */
fun String?.toServerDate(): String = ViewUtils.formatServerDate(ViewUtils.parseDate(this))

/** The four-digit year of the date. */
fun Date.stringFromDate(): String = SimpleDateFormat("yyyy", Locale.ENGLISH).format(this)

// -------------------------------------------------------------------------------------------
// Lookup lists
// -------------------------------------------------------------------------------------------

fun <T : Any> Iterable<T?>.toItemList(): List<T> = ViewUtils.copyOf(this)

fun <T : Any> Iterable<T?>.toValueLabelPairList(): List<T> = ViewUtils.copyOf(this)

fun <T : Any> Iterable<T?>.toBaseLookups(): List<T> = ViewUtils.copyOf(this)

// -------------------------------------------------------------------------------------------
// Images
// -------------------------------------------------------------------------------------------

fun ImageView.loadImage(image: String?) = ViewUtils.loadImage(this, image)

fun Bitmap.encodeBitmap(): String = ViewUtils.bitmapToString(this)

/** Loads the image at the address, showing the placeholder until it is there or when it fails. */
fun ImageView.loadUrl(url: String?, @DrawableRes placeholder: Int) {
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
}
