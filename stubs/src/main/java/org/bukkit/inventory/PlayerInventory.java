// Stand-in for the Bukkit API (not Bukkit's code): a player's inventory, which shows what the player receives.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class PlayerInventory {
	private final Player owner;

	public PlayerInventory(Player owner) {
		this.owner = owner;
	}

	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			owner.sendMessage("received " + item);
		}
	}
}
