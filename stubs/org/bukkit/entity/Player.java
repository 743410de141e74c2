// Stand-in for Bukkit's player.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final List<String> permissions;
    private int food;

    public Player(String name, int food, List<String> permissions) {
        this.name = name;
        this.food = food;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    /**
     * Only permissions listed at join count, whereas Bukkit also grants a permission by its
     * declared default, such as to operators.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public int getFoodLevel() {
        return food;
    }

    public void setFoodLevel(int food) {
        System.out.println("[" + name + "] food " + this.food + " -> " + food);
        this.food = food;
    }
}
