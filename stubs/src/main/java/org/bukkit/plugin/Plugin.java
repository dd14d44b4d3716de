// Stand-in for the Bukkit API, not the real one: a plug-in that the server loaded.
package org.bukkit.plugin;

public interface Plugin {
}
