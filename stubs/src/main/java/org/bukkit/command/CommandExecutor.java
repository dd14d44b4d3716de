// Stand-in for the Bukkit API, not the real one: the code behind a command.
package org.bukkit.command;

public interface CommandExecutor {
    /** A false return makes the server show the command's usage. */
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
