// Stand-in for a Minecraft server, not a real one: it loads each plug-in jar in ./plugins the way
// a server does, enables it, and lets a person at its console act as players (README: console).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Server {
    private final File pluginsFolder;
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Set<String> ops = new HashSet<>();
    private final Map<String, Player> online = new HashMap<>();
    /** Whoever types at the console: every permission, and what it is sent prints as is. */
    private final CommandSender consoleSender = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            out.println(message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }
    };

    /** A server whose plugins folder, created here, is folder/plugins and whose console prints to out. */
    public Server(File folder, PrintStream out) {
        this.pluginsFolder = new File(folder, "plugins");
        pluginsFolder.mkdirs();
        this.out = out;
        Bukkit.setPluginManager(pluginManager);
    }

    public static void main(String[] args) throws IOException {
        Server server = new Server(new File("."), System.out);
        File[] jars = server.pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
        // Plug-ins load in file-name order, whereas Bukkit orders them by the depend and
        // softdepend entries of plugin.yml.
        Arrays.sort(jars);
        for (File jar : jars) {
            try {
                server.load(jar);
            } catch (Exception e) {
                System.out.println("Could not load " + jar + ": " + e);
            }
        }
        System.out.println("Done: " + server.plugins.size() + " plug-in(s) enabled. Type a console line, or stop.");
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        String line;
        do {
            line = console.readLine();
        } while (server.console(line == null ? "stop" : line));
    }

    /** Loads the plug-in in a jar or class folder the way the start does: plugin.yml, main class, onEnable. */
    public void load(File file) throws IOException, ReflectiveOperationException {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, Server.class.getClassLoader());
        Map<String, Object> description;
        try (InputStream yml = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(yml);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
                .getDeclaredConstructor().newInstance();
        plugin.init(description, pluginsFolder, out);
        plugin.onEnable();
        plugins.add(plugin);
    }

    /** Runs one console line; false after stop. */
    public boolean console(String line) {
        try {
            return run(line.trim().split("\\s+"));
        } catch (RuntimeException e) {
            out.println("Error: " + e + (e.getCause() == null ? "" : ", caused by " + e.getCause()));
            return true;
        }
    }

    private boolean run(String[] words) {
        switch (words[0]) {
            case "":
                return true;
            case "stop":
                plugins.forEach(JavaPlugin::onDisable);
                return false;
            case "op":
                // Ops are kept only in memory for this run, whereas a real server saves them to a
                // file.
                ops.add(words[1]);
                if (online.containsKey(words[1])) {
                    online.get(words[1]).setOp(true);
                }
                out.println(words[1] + " is op");
                return true;
            case "join":
                // A joining player always starts at 0, 64, 0, whereas a real server uses the
                // player's saved position or the world spawn.
                Player joining = new Player(words[1], new Location(0, 64, 0), out);
                joining.setOp(ops.contains(words[1]));
                online.put(words[1], joining);
                broadcast(fire(new PlayerJoinEvent(joining, words[1] + " joined the game")).getJoinMessage());
                return true;
            default:
                PluginCommand typed = command(words[0]);
                if (typed != null) {
                    typed.execute(consoleSender, words[0], Arrays.copyOfRange(words, 1, words.length));
                    return true;
                }
                break;
        }
        Player player = online.get(words[1]);
        if (player == null) {
            out.println(words[1] + " is not online");
            return true;
        }
        switch (words[0]) {
            case "quit":
                online.remove(words[1]);
                broadcast(fire(new PlayerQuitEvent(player, words[1] + " left the game")).getQuitMessage());
                break;
            case "move":
                // The player is moved before the event fires, and a cancelled event changes
                // nothing; in Bukkit, cancelling a move puts the player back.
                player.teleport(new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                        Double.parseDouble(words[4])));
                fire(new PlayerMoveEvent(player));
                break;
            case "cmd":
                PluginCommand command = command(words[2]);
                if (command == null) {
                    player.sendMessage("Unknown command.");
                } else {
                    command.execute(player, words[2], Arrays.copyOfRange(words, 3, words.length));
                }
                break;
            case "damage":
                EntityDamageEvent damage = fire(new EntityDamageEvent(player, Double.parseDouble(words[2])));
                if (!damage.isCancelled()) {
                    player.setHealth(Math.max(0, player.getHealth() - damage.getDamage()));
                }
                break;
            case "food":
                FoodLevelChangeEvent food = fire(new FoodLevelChangeEvent(Integer.parseInt(words[2])));
                if (!food.isCancelled()) {
                    player.setFoodLevel(food.getFoodLevel());
                }
                break;
            case "throw":
                throwSnowball(player);
                break;
            case "break":
                // The block events carry no block or player, and cancelling them has no effect; in
                // Bukkit these events hold both, and cancelling one undoes the break or place.
                fire(new BlockBreakEvent());
                break;
            case "place":
                fire(new BlockPlaceEvent());
                break;
            case "drop":
                fire(new PlayerDropItemEvent(player));
                break;
            case "inv":
                for (int slot = 0; slot < 3; slot++) {
                    out.println("slot " + slot + ": " + player.getInventory().getItem(slot));
                }
                out.println("location " + player.getLocation() + ", health " + player.getHealth()
                        + ", food " + player.getFoodLevel());
                break;
            default:
                out.println("Unknown console line: " + words[0]);
        }
        return true;
    }

    /** The plug-in command with this name or alias, or null. */
    private PluginCommand command(String label) {
        return plugins.stream().map(plugin -> plugin.getCommand(label)).filter(Objects::nonNull).findFirst()
                .orElse(null);
    }

    /** Takes one snowball from the first snowball stack, then fires the launch. */
    private void throwSnowball(Player player) {
        PlayerInventory inventory = player.getInventory();
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack stack = inventory.getItem(slot);
            if (stack != null && stack.getType() == Material.SNOW_BALL) {
                stack.setAmount(stack.getAmount() - 1);
                if (stack.getAmount() == 0) {
                    inventory.setItem(slot, null);
                }
                fire(new ProjectileLaunchEvent(new Projectile(player)));
                return;
            }
        }
        out.println(player.getName() + " has no snowball");
    }

    private <T extends Event> T fire(T event) {
        pluginManager.callEvent(event);
        out.println(event.getClass().getSimpleName() + (event.isCancelled() ? " cancelled" : " not cancelled")
                + (event instanceof EntityDamageEvent ? ", damage left " + ((EntityDamageEvent) event).getDamage() : ""));
        return event;
    }

    private void broadcast(String message) {
        if (message != null) {
            out.println("[broadcast] " + message);
        }
    }
}
