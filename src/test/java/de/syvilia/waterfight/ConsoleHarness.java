package de.syvilia.waterfight;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.Server;

/**
 * Starts the stand-in server in a temporary folder with the plug-in built in target/classes, and
 * drives it with console lines as a server admin would.
 */
public abstract class ConsoleHarness {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private Server server;

    @Before
    public void startServer() throws Exception {
        start();
    }

    /** Starts a new server on the same folder and returns what the start printed. */
    protected String start() throws Exception {
        output.reset();
        server = new Server(folder.getRoot(), new PrintStream(output, true, StandardCharsets.UTF_8));
        server.load(new File("target/classes"));
        return output.toString(StandardCharsets.UTF_8);
    }

    /** Runs the console lines and returns what they printed. */
    protected String run(String... lines) {
        output.reset();
        for (String line : lines) {
            server.console(line);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    /** Sets the spawn at y 80, SpawnLow 70 and the death height 40. */
    protected void setLocations() {
        run("op Admin", "join Admin", "move Admin 0 80 0", "cmd Admin setspawn", "move Admin 0 70 0",
                "cmd Admin setspawnlow", "move Admin 0 40 0", "cmd Admin deathheight");
    }

    protected File dataFile(String name) {
        return new File(folder.getRoot(), "plugins/WaterFight/" + name);
    }

    protected String read(String name) throws IOException {
        return Files.readString(dataFile(name).toPath());
    }

    protected void write(String name, String text) throws IOException {
        Files.writeString(dataFile(name).toPath(), text);
    }
}
