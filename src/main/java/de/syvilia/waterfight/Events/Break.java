package de.syvilia.waterfight.Events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

/**
 * Cancels every block break, so no block is ever broken.
 */
public class Break implements Listener {

    @EventHandler
    public void NoBreak(BlockBreakEvent e){
        e.setCancelled(true);
    }
}
