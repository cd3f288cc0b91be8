package gi;

/**
 * Whether the support chat is closed; BaseActivity posts no chat message while it is.
 */
public final class ChatState {
    public static boolean closed = true;
}
