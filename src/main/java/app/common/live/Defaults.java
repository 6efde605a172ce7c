/*
 * Holds shared mutable static defaults for message, reference and mode strings.
 */
package app.common.live;

public final class Defaults {
    public static String message = "";

    public static String reference = "";

    public static String mode = "M";

    public static final Defaults instance = new Defaults();


}
