/*
 * Deletes the kit named by the first argument from the config and saves, for players with the
 * eventsilyetki permission.
 */
package com.TorviNia.mainpackage;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class EventSil implements CommandExecutor{
			FileConfiguration config = Main.pl.getConfig();
			public boolean onCommand(CommandSender sender, Command komut, String label, String[] ick) {
				try {
					String yetki = config.getString("eventsilyetki");
					Player pl = (Player) sender;
					// Read before the permission check, so an empty argument list always ends in
					// the catch.
					String event = ick[0];
					if(pl.hasPermission(yetki)) {
						// Setting null removes the key; for a kit that doesn't exist nothing
						// changes, yet eventsilindi is still sent.
						config.set("kitler."+event, null);
						Main.pl.saveConfig();
						pl.sendMessage(Voidler.donusturMsg("eventsilindi"));
					}else {
						pl.sendMessage(Voidler.donusturMsg("hatayetkiyok"));
					}
					return true;
				}catch(Exception ex) {
					Boolean mod = config.getBoolean("hataizlememodu");
					if(mod) {
						System.out.println(ex);
					}
					return false;
 				}
			}
}
