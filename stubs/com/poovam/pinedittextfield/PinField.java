// Stand-in for the pin-field library's PinField (com.poovam pin-edittext-field; not served): an EditText that reports a complete PIN.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A plain EditText holding at most numberOfFields characters; when its text reaches that length
 * the OnTextCompleteListener gets the text. The field count comes from setNumberOfFields, or from
 * android:maxLength in a layout, else 4. Nothing is drawn beyond the EditText itself.
 */
public class PinField extends AppCompatEditText {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private int numberOfFields;
    private OnTextCompleteListener onTextCompleteListener;

    public PinField(Context context) {
        this(context, null);
    }

    public PinField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumberOfFields(attrs == null ? 4 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 4));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reported once per edit that brings the text to full length; the listener may
                // clear the text.
                if (s.length() == numberOfFields && numberOfFields > 0 && onTextCompleteListener != null) {
                    onTextCompleteListener.onTextComplete(s.toString());
                }
            }
        });
    }

    public int getNumberOfFields() {
        return numberOfFields;
    }

    /** Sets the PIN length; longer input is cut to it. */
    public void setNumberOfFields(int numberOfFields) {
        this.numberOfFields = numberOfFields;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(Math.max(0, numberOfFields))});
    }

    public OnTextCompleteListener getOnTextCompleteListener() {
        return onTextCompleteListener;
    }

    public void setOnTextCompleteListener(OnTextCompleteListener listener) {
        this.onTextCompleteListener = listener;
    }

    /** Gets the whole text once it has numberOfFields characters. */
    public interface OnTextCompleteListener {
        /** The returned value is not used by this stand-in. */
        boolean onTextComplete(String enteredText);
    }
}
