/*
 * On every player move, compares the player's block height with the stored death height. When the
 * player is below it and a spawn exists, they are teleported to the spawn, sent the death message,
 * given fresh items in hotbar slots 0 to 2 from the item settings, and restored to full health and
 * food. Both stores are read again on each move, so new values from the set commands or a reload
 * apply at once.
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
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class DeathHeight implements Listener {

    @EventHandler
    public void DeathHeight(PlayerMoveEvent e){
        Player p = e.getPlayer();



        final FileConfiguration locations = Main.getLocations();
        final FileConfiguration config = Main.getPlugin().getConfig();


        // The casts rely on the store holding an int for the height and a serialized Location for
        // the spawn, as the set commands write them; a missing key gives null.
        Integer deathheight = (Integer) locations.get("Locations.DeathHeight");
        Location spawn = (Location) locations.get("Locations.Spawn");

        String deathmessage = (String) config.get("Messages.Death");
        String prefix = (String) config.get("Prefix");


        if(deathheight != null) {
            // The comparison is strict: with death height 40, block Y 39 triggers the reset while
            // block Y 40 does not.
            if (p.getLocation().getBlockY() < deathheight && spawn != null) {
                // Teleporting first puts the player at the spawn, so later moves are checked
                // against the spawn's height rather than the fall position.
                p.teleport(spawn);
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + deathmessage));
                //Items
                Integer sword = config.getInt("Items.Material.Sword");
                String swordname = config.getString("Items.Name.Sword");
                Integer rod = config.getInt("Items.Material.Rod");
                String rodname = config.getString("Items.Name.Rod");
                Integer snowball = config.getInt("Items.Material.Snowball");
                Integer snowballamount = config.getInt("Items.Amount.Snowball");
                String snowballname = config.getString("Items.Name.Snowball");
                PlayerInventory inv = p.getInventory();

                // Material ids come from the config as numbers and are resolved through the
                // numeric Material lookup; slot 0 always gets the sword with Knockback level 1.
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
                //Attributes
                p.setHealth(20);
                p.setFoodLevel(20);
            }

        }


    }

}
