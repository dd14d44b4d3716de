// Stand-in for the Bukkit API, not the real one: the command that an executor is handed.
package org.bukkit.command;

public abstract class Command {
}
