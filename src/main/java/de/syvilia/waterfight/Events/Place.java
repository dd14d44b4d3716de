package de.syvilia.waterfight.Events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Cancels every block placement, so no block is ever placed.
 */
public class Place implements Listener {

    @EventHandler
    public void NoPlace(BlockPlaceEvent e){
        e.setCancelled(true);
    }
}
