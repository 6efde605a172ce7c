/*
 * Callback contract that hands a single int position to its implementer.
 */
package app.callback;

public interface PositionCallback {

    void getPosition(int position);

}
