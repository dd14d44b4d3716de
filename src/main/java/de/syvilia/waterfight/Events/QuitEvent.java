/*
 * Replaces the quit broadcast with the configured prefix and leave message. [player] is swapped
 * for the leaving player's name, and & color codes are translated.
 */
package de.syvilia.waterfight.Events;

import de.syvilia.waterfight.Main;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitEvent implements Listener {

    @EventHandler
    public void onQuit(PlayerQuitEvent e){
        Player p = e.getPlayer();

        final FileConfiguration config = Main.getPlugin().getConfig();

        String message = config.getString("Messages.Leave");
        String prefix = config.getString("Prefix");

        // Setting the quit message replaces the server's default leave line for this event.
        e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', prefix + message.replace("[player]", p.getName())));
    }
}
