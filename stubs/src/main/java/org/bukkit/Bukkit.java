// Stand-in for the Bukkit API, not the real one: the static door to the running server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static PluginManager pluginManager;

    private Bukkit() {
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Called by the stand-in server when it starts. */
    public static void setPluginManager(PluginManager manager) {
        pluginManager = manager;
    }
}
