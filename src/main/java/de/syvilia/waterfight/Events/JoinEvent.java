/*
 * On join, replaces the join broadcast with the configured message and fills hotbar slots 0 to 2
 * with the configured sword, rod and snowballs. It then teleports the player to the stored spawn
 * and, if enabled, greets them. For each of the three stored values (spawn, spawn-low height,
 * death height) that is still missing, players holding the matching set permission get a warning,
 * so an admin can see what setup remains.
 */
package de.syvilia.waterfight.Events;

import de.syvilia.waterfight.Main;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class JoinEvent implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();

        final FileConfiguration config = Main.getPlugin().getConfig();
        final FileConfiguration locations = Main.getLocations();
        String message = config.getString("Messages.Join");
        String prefix = config.getString("Prefix");


        // [player] is replaced with the joining player's name before the & color codes are
        // translated.
        e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', prefix + message.replace("[player]", p.getName())));
        //EXTRA SETTINGS
        Boolean usewm = config.getBoolean("Options.useWelcomeMessage");
        //LOCATIONS
        Location spawn = (Location) locations.get("Locations.Spawn");
        // Each value is null until its set command has written it, and that null is what triggers
        // the warnings below.
        Integer spawnlow = (Integer) locations.get("Locations.SpawnLow");
        Integer deathheight = (Integer) locations.get("Locations.DeathHeight");
        //ITEMS
        Integer sword = config.getInt("Items.Material.Sword");
        String swordname = config.getString("Items.Name.Sword");
        Integer rod = config.getInt("Items.Material.Rod");
        String rodname = config.getString("Items.Name.Rod");
        Integer snowball = config.getInt("Items.Material.Snowball");
        Integer snowballamount = config.getInt("Items.Amount.Snowball");
        String snowballname = config.getString("Items.Name.Snowball");
        PlayerInventory inv = p.getInventory();

        // This item block matches the death-height reset. Slot 0 gets the sword with Knockback
        // level 1, slot 1 the rod, and slot 2 a snowball stack sized by Items.Amount.Snowball.
        // Each item is named with its & codes translated, and whatever was in those slots is
        // overwritten.
        ItemStack swordslot = new ItemStack(Material.getMaterial(sword));
        ItemMeta swordslotm = swordslot.getItemMeta();
        swordslotm.setDisplayName(ChatColor.translateAlternateColorCodes('&', swordname));
        swordslotm.addEnchant(Enchantment.KNOCKBACK, 1, true);
        swordslot.setItemMeta(swordslotm);

        inv.setItem(0, swordslot);

        ItemStack rodslot = new ItemStack(Material.getMaterial(rod));
        ItemMeta rodslotm = rodslot.getItemMeta();
        rodslotm.setDisplayName(ChatColor.translateAlternateColorCodes('&', rodname));
        rodslot.setItemMeta(rodslotm);

        inv.setItem(1, rodslot);

        ItemStack snowballslot = new ItemStack(Material.getMaterial(snowball), snowballamount);
        ItemMeta snowballslotm = snowballslot.getItemMeta();
        snowballslotm.setDisplayName(ChatColor.translateAlternateColorCodes('&', snowballname));
        snowballslot.setItemMeta(snowballslotm);

        inv.setItem(2, snowballslot);

        //SPAWN CHECK
        if(spawn != null) {
            p.teleport(spawn);
            // The welcome message is only sent when a spawn exists and Options.useWelcomeMessage
            // is true.
            if (usewm == true) {
                String welcomemessage = config.getString("Messages.Welcome");
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + welcomemessage.replace("[player]", p.getName())));
            }
        } else if (p.hasPermission("waterfight.setspawn") == true) {
            String warningspawn = config.getString("Messages.SpawnNotSet");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + warningspawn));
        }

        //SPAWNLOW CHECK
        if(spawnlow != null) {
            if (spawn != null) {
                p.teleport(spawn);
            }
        } else  if (p.hasPermission("waterfight.setspawnlow") == true) {
            String warningspawnlow = config.getString("Messages.SpawnLowNotSet");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + warningspawnlow));
        }

        //DEATHHEIGHT CHECK
        if(deathheight != null) {
            if (spawn != null) {
                p.teleport(spawn);
            }
        } else  if (p.hasPermission("waterfight.setdeathheight") == true) {
            String warningdeathheight = config.getString("Messages.DeathHeightNotSet");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + warningdeathheight));
        }

    }
}
