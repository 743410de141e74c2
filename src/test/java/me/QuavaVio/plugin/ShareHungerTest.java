/*
 * Drives the plug-in through the stub Server: each test feeds a script on standard input, captures
 * what Server.main prints and checks the chat and food lines. A script line is either join with a
 * name, a food level and permissions, or a sender name followed by the command and its arguments.
 * run deletes the config first so each test starts from the defaults, and restores standard output
 * even if main throws.
 */
package me.QuavaVio.plugin;

import static org.junit.Assert.*;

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

    /**
     * Lines are joined with newlines only, so the last one has no trailing newline, which readLine
     * still returns.
     */
    private static InputStream lines(String... lines) {
        return new ByteArrayInputStream(String.join("\n", lines).getBytes());
    }

    @Test
    public void enableWritesTheDefaultsOneALine() throws Exception {
        // An empty script runs only onEnable and onDisable, so the file counted is what those two
        // wrote.
        run(lines());
        assertEquals(9, Files.readAllLines(CONFIG.toPath()).size());
    }

    @Test
    public void help() throws Exception {
        assertTrue(run(lines("join amy 20", "amy hunger help")).contains("[amy] \u00a76/hunger"));
    }

    @Test
    public void reloadReadsTheEditedFile() throws Exception {
        InputStream input = new FilterInputStream(lines("join amy 20 sharehunger.reload", "join bob 20", "bob hunger reload", "amy hunger reload", "amy hunger help")) {
            @Override
            public int read(byte[] bytes, int offset, int length) throws IOException {
                Files.write(CONFIG.toPath(), "Help-Message: Edited".getBytes());
                return super.read(bytes, offset, length);
            }
        };
        try {
            assertTrue(run(input).contains("[bob] \u00a7cNo permission!\n[amy] [Share Hunger] : Config Reloaded!\nConfig Reloaded!\n[amy] Edited"));
        } finally {
            CONFIG.delete();
        }
    }

    @Test
    public void shareMovesAtMostTheSendersFood() throws Exception {
        // Bob joins capitalised and is addressed as BOB, which still resolves because getPlayer
        // lowercases. amy asks for 20 but has 5, so 5 moves: Bob goes from 10 to 15 and amy from 5
        // to 0.
        String out = run(lines("join amy 5 sharehunger.send", "join Bob 10", "amy hunger BOB 20"));
        assertTrue(out.contains("[amy] \u00a7aYou gave 5 food to Bob!\n[Bob] food 10 -> 15\n[amy] food 5 -> 0\n[Bob] \u00a7aamy gave you 5 "));
    }

    @Test
    public void refusalsMoveNoFood() throws Exception {
        String out = run(lines("join amy 20 sharehunger.send", "join bob 20", "bob hunger amy 1", "amy hunger carl 1", "amy hunger amy 1",
                "amy hunger bob x", "amy hunger bob -1", "amy hunger bob 21", "amy hunger", "console hunger help"));
        for (String refusal : new String[] {"[bob] \u00a7cNo", "carl is", "yourself", "more!\n[amy] \u00a7cNot", "At most", "Usage", "Ingame"}) {
            assertTrue(refusal, out.contains(refusal));
        }
        // Both players start at 20 and setFoodLevel prints the old level on every change, so any
        // change would print "food 20".
        assertFalse(out.contains("food 20"));
    }
}
