package me.QuavaVio.plugin;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Server;
import org.junit.Test;

public class ShareHungerTest {
    private static final File CONFIG = new File("plugins/ShareHunger/config.yml");

    private static String run(InputStream input) throws Exception {
        CONFIG.delete();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(input);
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            Server.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        return printed.toString("UTF-8");
    }

    private static InputStream lines(String... lines) {
        return new ByteArrayInputStream(String.join("\n", lines).getBytes());
    }

    @Test
    public void enableWritesTheDefaultsOneALine() throws Exception {
        run(lines());
        assertEquals(9, Files.readAllLines(CONFIG.toPath()).size());
    }
}
