// Stand-in for the Bukkit API, not the real one: a block is broken.
package org.bukkit.event.block;

import org.bukkit.event.Event;

public class BlockBreakEvent extends Event {
}
