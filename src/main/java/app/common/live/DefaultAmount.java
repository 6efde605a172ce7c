/*
 * Holds one mutable static default amount string, starting at zero.
 */
package app.common.live;

public final class DefaultAmount {
    public static String value = "0";

}
