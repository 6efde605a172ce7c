package app.common.live;

public final class EmptyText {
    /**
     * Not final. Any caller may reassign it, which changes it for all readers.
     */
    public static String emptyStr = "";

    /**
     * The signed-in user's type: "0" customer (also set for a guest), "1" merchant.
     */
    public static String text = "";

    public static String getText() {
        return text;
    }

}
