// Stand-in for a Bukkit server: runs the plug-in and typed commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<String, Player> players = new HashMap<>();

    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public static void main(String[] args) throws Exception {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        Map<?, ?> commands = (Map<?, ?>) description.get("commands");
        Server server = Bukkit.server = new Server();
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.onEnable();
        CommandSender console = new CommandSender() {
        };
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null;) {
            String[] words = line.trim().split("\\s+");
            CommandSender sender = words[0].equals("console") ? console : server.getPlayer(words[0]);
            if (words[0].equals("join") && words.length > 2) {
                server.players.put(words[1].toLowerCase(), new Player(words[1], Integer.parseInt(words[2]), Arrays.asList(words).subList(3, words.length)));
            } else if (sender == null || words.length < 2 || !commands.containsKey(words[1])) {
                System.out.println("Unknown: " + line);
            } else {
                // Calls onCommand directly and ignores its result, unlike Bukkit, which first
                // checks any permission plugin.yml sets for the command and sends the usage text
                // when onCommand returns false.
                plugin.onCommand(sender, new Command(words[1]), words[1], Arrays.copyOfRange(words, 2, words.length));
            }
        }
        plugin.onDisable();
    }
}
