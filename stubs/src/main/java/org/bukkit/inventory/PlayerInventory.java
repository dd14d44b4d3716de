// Stand-in for the Bukkit API, not the real one: a player's 36 inventory slots.
package org.bukkit.inventory;

public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];

    public void setItem(int slot, ItemStack item) {
        slots[slot] = item;
    }

    public ItemStack getItem(int slot) {
        return slots[slot];
    }

    public int getSize() {
        return slots.length;
    }
}
