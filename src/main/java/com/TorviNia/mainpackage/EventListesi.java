/*
 * Sends a player holding the pluginyetki permission a header message, then the name of each kit
 * stored under kitler in the config.
 */
package com.TorviNia.mainpackage;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class EventListesi implements CommandExecutor{
			FileConfiguration config = Main.pl.getConfig();
			public boolean onCommand(CommandSender sender, Command komut, String label, String[] icerik) {
				String yetki = config.getString("pluginyetki");
				// The cast sits before the try, so a non-player sender's ClassCastException is not
				// caught here.
				Player pl = (Player)sender;
				try {
					if(pl.hasPermission(yetki)) {
						pl.sendMessage(Voidler.donusturMsg("kullanilabilirkitler"));
						// getKeys(false) gives only direct children, one line per kit; an absent
						// kitler section is null and ends in the catch.
						for(String kitler : config.getConfigurationSection("kitler").getKeys(false)) {
							pl.sendMessage(String.valueOf(ChatColor.AQUA)+kitler);
						}
						return true;
					}else {
						pl.sendMessage(Voidler.donusturMsg("hatayetkiyok"));
						return true;
					}
				}catch(Exception ex) {
					Boolean mod = config.getBoolean("hataizlememodu");
					if(mod == true) {
						ex.printStackTrace();
						System.out.println(ex);
					}
					return false;
				}
			}
}
