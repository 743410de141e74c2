/*
 * Moves food points from the player who runs the hunger command to another online player, with
 * every reply text read from the plugin config. onCommand checks the sender type, argument count,
 * permissions, target and amount, then caps the amount at the sender's food level and passes it to
 * GiveH, which moves the points. The amount travels through the amount field, which onCommand sets
 * and GiveH clears. Each config message has its &-codes turned into section-sign colour codes
 * before it is sent.
 */
package me.QuavaVio.plugin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class ShareHunger
extends JavaPlugin
implements Listener {
    /**
     * Holds the transfer amount as text between parsing and GiveH; GiveH resets it to an empty
     * string, so it carries a value only while one command runs.
     */
    String amount;

    public void onEnable() {
        PluginDescriptionFile pdfFile = this.getDescription();
        this.getLogger().info(pdfFile.getName() + " Version " + pdfFile.getVersion() + " Has Been Enabled!");
        // Copying defaults and then saving writes any keys missing on disk from the bundled
        // defaults into the config file.
        this.getConfig().options().copyDefaults(true);
        this.saveConfig();
    }

    public void onDisable() {
        PluginDescriptionFile pdfFile = this.getDescription();
        this.getLogger().info(pdfFile.getName() + " " + pdfFile.getVersion() + " was successfully disabled. Goodbye!");
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            System.out.println("This Command Can Only be used By Ingame Player!");
            return true;
        }
        Player player = (Player)sender;
        if (cmd.getName().equalsIgnoreCase("hunger")) {
            // Any argument count other than two is checked for the one-word subcommands help and
            // reload; everything else gets the syntax error.
            if (args.length != 2) {
                if (args.length == 1 && args[0].equalsIgnoreCase("help")) {
                    // The regex turns "&" followed by one lowercase hex digit into a section sign
                    // plus that digit, so "&aHi" becomes "§aHi"; capital letters and other codes
                    // are left as they are.
                    String Help = this.getConfig().getString("Help-Message").replaceAll("(&([a-f0-9]))", "\u00a7$2");
                    player.sendMessage(Help);
                    return true;
                }
                if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
                    if (player.hasPermission("sharehunger.reload")) {
                        // reloadConfig rereads the file from disk, and saveConfig then writes the
                        // reloaded values back.
                        this.reloadConfig();
                        this.saveConfig();
                        player.sendMessage("[Share Hunger] : Config Reloaded!");
                        System.out.println("Config Reloaded!");
                        return true;
                    }
                    String PermissionError = this.getConfig().getString("Permission-Error").replaceAll("(&([a-f0-9]))", "\u00a7$2");
                    player.sendMessage(PermissionError);
                    return true;
                }
                String Syntax = this.getConfig().getString("Syntax-Error").replaceAll("(&([a-f0-9]))", "\u00a7$2");
                player.sendMessage(Syntax);
                return true;
            }
            if (!player.hasPermission("sharehunger.send")) {
                String PermissionError = this.getConfig().getString("Permission-Error").replaceAll("(&([a-f0-9]))", "\u00a7$2");
                player.sendMessage(PermissionError);
                return true;
            }
            // getPlayer finds only online players, so an offline name gives null and the
            // Offline-Error message.
            Player target = Bukkit.getServer().getPlayer(args[0]);
            if (target == null) {
                String Offline = this.getConfig().getString("Offline-Error").replaceAll("(&([a-f0-9]))", "\u00a7$2").replace("[offline]", args[0]);
                player.sendMessage(Offline);
                return true;
            }
            if (target != null) {
                if (target.equals(player)) {
                    String Self = this.getConfig().getString("Self-Error").replaceAll("(&([a-f0-9]))", "\u00a7$2");
                    player.sendMessage(Self);
                    return true;
                }
                try {
                    // a negative amount would take hunger from the target, so it is rejected like any invalid number
                    if (Integer.parseInt(args[1]) < 0) {
                        throw new NumberFormatException();
                    }
                }
                catch (NumberFormatException e) {
                    String NotNumber = this.getConfig().getString("Not-A-Number").replaceAll("(&([a-f0-9]))", "\u00a7$2");
                    player.sendMessage(NotNumber);
                    return true;
                }
                this.amount = args[1];
                // Values 0 to 20 pass, and 21 or more get Too-Big-Amount. For example, a sender at
                // food 6 who asks for 10 has the min cut it to 6, so only 6 is moved and shown in
                // both messages.
                if (Integer.parseInt(this.amount) < 21) {
                    this.amount = String.valueOf(Math.min(Integer.parseInt(this.amount), player.getFoodLevel()));
                    String SenderMsg = this.getConfig().getString("Sender-Message").replaceAll("(&([a-f0-9]))", "\u00a7$2").replace("[target]", target.getName()).replace("[amount]", this.amount);
                    String ReceiverMsg = this.getConfig().getString("Receiver-Message").replaceAll("(&([a-f0-9]))", "\u00a7$2").replace("[sender]", player.getName()).replace("[amount]", this.amount);
                    player.sendMessage(SenderMsg);
                    // The target is passed first, so the target gains the points and the sender
                    // loses them.
                    this.GiveH(target, player, Integer.parseInt(this.amount));
                    target.sendMessage(ReceiverMsg);
                    return true;
                }
                String TooBig = this.getConfig().getString("Too-Big-Amount").replaceAll("(&([a-f0-9]))", "\u00a7$2");
                player.sendMessage(TooBig);
                return true;
            }
        }
        return false;
    }

    /**
     * The first player gains amount food and the second loses the same amount.
     */
    public void GiveH(Player player, Player target, int amount) {
        // Both levels are read before either is set. For example, a target at 10 and a sender at 8
        // with amount 5 end at 15 and 3.
        int food = player.getFoodLevel();
        int food2 = target.getFoodLevel();
        player.setFoodLevel(food + amount);
        target.setFoodLevel(food2 - amount);
        this.amount = "";
    }
}
