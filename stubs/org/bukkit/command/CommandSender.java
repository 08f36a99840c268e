package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Bukkit API's CommandSender: a name, the permissions it was given ("*" for
 * every one) and the messages it received.
 */
public class CommandSender {

    private final String name;
    private final Set<String> permissions;
    private final List<String> messages = new ArrayList<>();

    public CommandSender(String name, String... permissions) {
        this.name = name;
        // Repeated or null permissions throw here.
        this.permissions = Set.of(permissions);
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains("*") || permissions.contains(permission);
    }

    public void sendMessage(String message) {
        messages.add(message);
    }

    /**
     * Stand-in only: the messages received so far, oldest first.
     */
    public List<String> getMessages() {
        return messages;
    }
}
