/*
 * Reloads config.yml from disk and answers the sender with the configured prefix plus a message.
 * Senders with waterfight.reloadconfig get the reload message; all others get the no-permission
 * message.
 */
package de.syvilia.waterfight.Commands;

import de.syvilia.waterfight.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Executor for waterfightreloadconfig. Players and the console can run it.
 */
public class ReloadConfig implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The file is read again before the permission check, so both branches take their messages
        // from the current file contents.
        Main.getPlugin().reloadConfig();
        final FileConfiguration config = Main.getPlugin().getConfig();

        if (sender.hasPermission("waterfight.reloadconfig") == true) {
            Main.getPlugin().reloadConfig();
            String prefix = config.getString("Prefix");
            String reloadmessage = config.getString("Messages.ConfigReload");
            // Prefix and message are joined before the colors are translated, so & codes in either
            // part become colors.
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + reloadmessage));

        } else {
            String nopermmessage = config.getString("Messages.NoPermission");
            String prefix = config.getString("Prefix");
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + nopermmessage));
        }



        // Returning true in every case keeps Bukkit from printing the command's usage text.
        return true;
    }
}
