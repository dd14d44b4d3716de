/*
 * Lets a permitted player store their block height as the lower edge of the spawn area, and
 * persists it. The damage and projectile listeners treat positions strictly above this height as
 * the protected spawn.
 */
package de.syvilia.waterfight.Commands;

import de.syvilia.waterfight.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class SetSpawnLow implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The sender must be a player: the console has no location to store.
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only a player can run this command.");
            return true;
        }
        final Player player = ((Player) sender);

        if (player.hasPermission("waterfight.setspawnlow") == true) {
        final FileConfiguration config = Main.getPlugin().getConfig();
        final FileConfiguration locations = Main.getLocations();
        String message = config.getString("Messages.SetSpawnLow");
        String prefix = config.getString("Prefix");
        // Only the floored block Y is kept, for example 64. A player at block Y 65 is then inside
        // the spawn area, while one at 64 is already outside it.
        locations.set("Locations.SpawnLow", player.getLocation().getBlockY());
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + message));
        // Saved at once so the value survives restarts.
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
