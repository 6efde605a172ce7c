/*
 * Holds one mutable static debug switch, off until code sets it.
 */
package app.common.live;

public final class DebugFlags {
    public static boolean enabled = false;

}
