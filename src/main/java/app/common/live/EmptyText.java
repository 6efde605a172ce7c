package app.common.live;

public final class EmptyText {
    /**
     * Not final. Any caller may reassign it, which changes it for all readers.
     */
    public static String emptyStr = "";

}
