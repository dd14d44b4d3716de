/*
 * Once the spawn-low height is set, players lose no health from damage events. Above that height
 * the events are cancelled outright; at or below it they go through with zero damage, so hits
 * still land.
 */
package de.syvilia.waterfight.Events;

import de.syvilia.waterfight.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class Damage implements Listener {

    @EventHandler
    public void Damage(EntityDamageEvent e){
        final FileConfiguration locations = Main.getLocations();

        // A missing key gives null here, which turns the whole handler into a no-op.
        Integer spawnlow = (Integer) locations.get("Locations.SpawnLow");

        if(e.getEntity() instanceof Player) {
            Player p = (Player) e.getEntity();
            if(spawnlow != null) {
                // above the spawn area no damage at all, below only knockback
                if(p.getLocation().getBlockY() > spawnlow) {
                    // Worked case: with spawn-low 64, a player at block Y 65 takes no hit at all,
                    // while one at 64 takes a zero-damage hit.
                    e.setCancelled(true);
                } else {
                    e.setDamage(0D);
                }
            }
        }


    }
}
