package de.syvilia.waterfight.Events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

/**
 * Cancels every item drop, so players keep their items.
 */
public class Drop implements Listener {

    @EventHandler
    public void NoDrop(PlayerDropItemEvent e){
        e.setCancelled(true);
    }
}
