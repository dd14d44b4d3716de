// Stand-in for the Bukkit API, not the real one: item types with their old numeric ids.
package org.bukkit;

public enum Material {
    STONE_SWORD(272), SNOW_BALL(332), FISHING_ROD(346);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    /** Returns null for an id that is not known. */
    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }
}
