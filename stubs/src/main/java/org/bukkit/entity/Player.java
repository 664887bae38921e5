// Stand-in for the Bukkit API (not Bukkit's code): a player of the stand-in server, with the permissions given
// at start; what is sent to the player is shown on the console as "[name] text", colour codes stripped.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	private final String name;
	private final List<String> permissions;
	private final PrintStream console;
	private final PlayerInventory inventory = new PlayerInventory(this);

	public Player(String name, List<String> permissions, PrintStream console) {
		this.name = name;
		this.permissions = permissions;
		this.console = console;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		console.println("[" + name + "] " + ChatColor.stripColor(message));
	}

	public PlayerInventory getInventory() {
		return inventory;
	}
}
