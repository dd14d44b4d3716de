// Stand-in for the Bukkit API, not the real one: a player, whose messages print to the server
// console as [name] text. An op has every permission, others none.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.projectiles.ProjectileSource;

public class Player extends Entity implements CommandSender, ProjectileSource {
    private final String name;
    private final PrintStream console;
    private final PlayerInventory inventory = new PlayerInventory();
    private boolean op;
    private double health = 20;
    private int foodLevel = 20;

    public Player(String name, Location location, PrintStream console) {
        super(location);
        this.name = name;
        this.console = console;
    }

    public String getName() {
        return name;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        console.println("[" + name + "] " + message);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public double getHealth() {
        return health;
    }

    /**
     * Takes any value, unlike Bukkit, where setHealth throws IllegalArgumentException below zero
     * or above the maximum health.
     */
    public void setHealth(double health) {
        this.health = health;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
