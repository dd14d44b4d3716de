// Stand-in for the Bukkit API, not the real one: the enchantments that the plug-in gives.
package org.bukkit.enchantments;

public enum Enchantment {
    KNOCKBACK
}
