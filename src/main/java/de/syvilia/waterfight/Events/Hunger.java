/*
 * Cancels every food level change event, so the food bar does not change through it.
 */
package de.syvilia.waterfight.Events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class Hunger implements Listener {

    @EventHandler
    public void NoHunger(FoodLevelChangeEvent e){
        e.setCancelled(true);
    }
}
