/*
 * Lets a permitted player store their current block height as the death height in the shared
 * locations store, and writes it to disk at once. The DeathHeight listener later resets any player
 * whose block Y drops below this value.
 */
package de.syvilia.waterfight.Commands;

import de.syvilia.waterfight.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class SetDeathHeight implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The sender must be a player: the console has no location to store.
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only a player can run this command.");
            return true;
        }
        final Player player = ((Player) sender);

        if (player.hasPermission("waterfight.setdeathheight") == true) {
            final FileConfiguration config = Main.getPlugin().getConfig();
            final FileConfiguration locations = Main.getLocations();
            String message = config.getString("Messages.SetDeathHeight");
            String prefix = config.getString("Prefix");
            // getBlockY floors the coordinate to an int. For example, standing at Y 40.7 stores
            // 40, so the reset then fires from block Y 39 downwards.
            locations.set("Locations.DeathHeight", player.getLocation().getBlockY());
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + message));
            // Saving right after the set keeps the value across restarts; without it the height
            // lives only in memory.
            Main.saveLocations();
        } else {
            final FileConfiguration config = Main.getPlugin().getConfig();
            String nopermmessage = config.getString("Messages.NoPermission");
            String prefix = config.getString("Prefix");
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + nopermmessage));
        }




        return true;
    }
}
