package app.common.live;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * @Description: DecimalInputFilter is a class designed to control the input of decimal numbers in an EditText
 * @ClassName: DecimalInputFilter
 */
public final class DecimalInputFilter implements InputFilter {
    public final int defaultIntegerDigits;
    public final int defaultDecimalDigits;
    public int integerDigits;
    public int decimalDigits;
    public Pattern pattern;

    /**
     * This method is called when the text in the EditText changes,
     * and it determines whether or not the new text is valid based on the allowed number of integer and decimal digits.
     *
     * @param source  source that's being replaced as a CharSequence
     * @param start   The beginning position of the source
     * @param end     The end position of the source
     * @param dest    The original Spanned object that the source is being inserted into.
     * @param dstart  The start index of the original text that the source is replacing.
     * @param dend    The end index of the original text that the source is replacing.
     * @return null if the input is valid; otherwise the replaced part of dest when source is empty, else an empty string
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would read after the edit, so the whole result is matched rather
        // than only the inserted characters.
        String current = dest.subSequence(0, dstart).toString() + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length()).toString();
        if (pattern.matcher(current).matches()) {
            return null;
        }
        // A rejected deletion returns the removed span, which keeps it in place. A rejected
        // insertion returns "", which drops it.
        if (TextUtils.isEmpty(source)) {
            return dest.subSequence(dstart, dend);
        }
        return "";
    }

    public DecimalInputFilter(Integer allowedIntegerDigits, Integer allowedDecimalDigits) {
        this.defaultIntegerDigits = 5;
        this.defaultDecimalDigits = 2;
        // Null falls back to 5 integer digits and 2 decimal digits.
        this.integerDigits = allowedIntegerDigits == null ? defaultIntegerDigits : allowedIntegerDigits;
        this.decimalDigits = allowedDecimalDigits == null ? defaultDecimalDigits : allowedDecimalDigits;
        // Accepts an optional minus, up to N digits, and an optional dot with up to M digits. It
        // also accepts empty text or a lone dot. With 5 and 2, "12345.67" passes, while "123456"
        // and "1.234" fail.
        String regex = "-?[0-9]{0," + integerDigits + "}+((\\.[0-9]{0," + decimalDigits + "})?)||(\\.)?";
        pattern = Pattern.compile(regex);
    }
}
