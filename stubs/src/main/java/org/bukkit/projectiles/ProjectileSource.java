// Stand-in for the Bukkit API, not the real one: what can shoot a projectile.
package org.bukkit.projectiles;

public interface ProjectileSource {
}
