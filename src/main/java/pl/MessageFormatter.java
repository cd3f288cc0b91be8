package pl;

import java.util.List;

public final class MessageFormatter {

    /**
     * One message as a list of messages.
     */
    public static List<String> format(String message) {
        return kotlin.collections.CollectionsKt.listOf(message);
    }
}
