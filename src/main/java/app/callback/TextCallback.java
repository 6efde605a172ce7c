/*
 * Callback contract that delivers one String value to the implementer through onText.
 */
package app.callback;

public interface TextCallback {
    void onText(String text);

}
