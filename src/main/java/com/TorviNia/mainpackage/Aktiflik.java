/*
 * Handles a command that either lists the zamanlayiciaktif and hataizlememodu flags from the
 * config or writes a boolean under a player-given key and saves it, only for players holding the
 * permission named by anayetki.
 */
package com.TorviNia.mainpackage;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Aktiflik implements CommandExecutor{
			FileConfiguration config = Main.pl.getConfig();
			public boolean onCommand(CommandSender sender, Command komut, String label, String[] ick) {
				try {
					Player pl = (Player)sender;
					String yetki = config.getString("anayetki");
					if(pl.hasPermission(yetki)) {
						// Any failure, such as a missing first argument or a non-player sender
						// failing the cast, lands in the catch and returns false.
						if(ick[0].equalsIgnoreCase("listele")) {
							pl.sendMessage(Voidler.donusturMsg("aktiflikayar"));
							pl.sendMessage(ChatColor.GREEN + "(zamanlayiciaktif) Zamanlayıcı: " + ChatColor.DARK_PURPLE + config.getBoolean("zamanlayiciaktif"));
							pl.sendMessage(ChatColor.GREEN + "(hataizlememodu) Hata Modu: " + ChatColor.DARK_PURPLE + config.getBoolean("hataizlememodu"));
						}else if(ick[0].equalsIgnoreCase("ayarla")) {
							Boolean bool = null;
							// Only the word true, in any case, gives true; anything else, such as
							// yes, stores false under whatever key ick[1] names.
							if(ick[2].equalsIgnoreCase("true")) {
								bool = true;
							}else {
								bool = false;
							}
							config.set(ick[1], bool);
							Main.pl.saveConfig();
							pl.sendMessage(Voidler.donusturMsg("ayardegistirildi"));
						}else {
							pl.sendMessage(Voidler.donusturMsg("hataparametre"));
						}
					}else {
						pl.sendMessage(Voidler.donusturMsg("hatayetkiyok"));
					}
					return true;
				}catch(Exception ex) {
					Boolean mod = config.getBoolean("hataizlememodu");
					if(mod == true) {
						System.out.println(ex);
					}
					return false;
 				}
			}
		
}
