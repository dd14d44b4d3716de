/*
 * Stops projectile launches by players who stand above the spawn-low height. When it does, hotbar
 * slots 0 to 2 are rewritten with the configured items, so the snowball stack is back at its
 * configured size. Launches by non-players, and all launches while no spawn-low height is stored,
 * pass unchanged.
 */
package de.syvilia.waterfight.Events;

import de.syvilia.waterfight.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class NoInteract implements Listener {

    @EventHandler
    public void onInteract(ProjectileLaunchEvent e) {
        final FileConfiguration locations = Main.getLocations();
        // Read on every launch, so a newly set height applies without a restart.
        Integer spawnlow = (Integer) locations.get("Locations.SpawnLow");

        // only projectiles launched by players are handled
        if (!(e.getEntity().getShooter() instanceof Player)) {
            return;
        }
        Player p = ((Player) e.getEntity().getShooter());


        //SPAWNLOW CHECK

            if (spawnlow != null) {
                // The test is strictly above: with spawn-low 64, a throw from block Y 65 is
                // cancelled and one from 64 goes through.
                if (p.getLocation().getBlockY() > spawnlow) {
                    // The kit is rewritten after cancelling, so slots 0 to 2 again hold the
                    // configured items and amounts.
                    e.setCancelled(true);
                    final FileConfiguration config = Main.getPlugin().getConfig();

                    //FORCE ITEMS
                    Integer sword = config.getInt("Items.Material.Sword");
                    String swordname = config.getString("Items.Name.Sword");
                    Integer rod = config.getInt("Items.Material.Rod");
                    String rodname = config.getString("Items.Name.Rod");
                    Integer snowball = config.getInt("Items.Material.Snowball");
                    Integer snowballamount = config.getInt("Items.Amount.Snowball");
                    String snowballname = config.getString("Items.Name.Snowball");
                    PlayerInventory inv = p.getInventory();

                    // This is the same kit as on join and on the death-height reset; slot 0
                    // overwrites whatever the player holds there.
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
                }
            }


    }
}
