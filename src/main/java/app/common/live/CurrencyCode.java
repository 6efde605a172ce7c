/*
 * Holds one mutable, process-wide currency code in a static field.
 */
package app.common.live;

public final class CurrencyCode {
    public static String code = "JOD";

}
