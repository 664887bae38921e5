/*
 * Builds kits in the config: yeni makes an empty section kitler.<name> and ekle appends one item
 * entry to that kit's string list, saving after each change.
 */
package com.TorviNia.mainpackage;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class EventOlustur implements CommandExecutor {
	FileConfiguration config = Main.pl.getConfig();
	public boolean onCommand(CommandSender sender, Command komut, String label, String[] ick) {
		try {
			String yetki = config.getString("eventekleyetki");
			Player pl = (Player)sender;
			if(pl.hasPermission(yetki)) {
				if(ick[0].equalsIgnoreCase("yeni")) {
					config.createSection("kitler."+ick[1]);
					Main.pl.saveConfig();
					pl.sendMessage(Voidler.donusturMsg("kitolusturuldu"));
				}else if(ick[0].equalsIgnoreCase("ekle")) {
					// getStringList returns an empty list when the path holds a section or
					// nothing, so the first ekle starts the list and set replaces the empty
					// section; ekle odul 5 3 Ad appends 5;3;Ad.
					List<String> itemler = config.getStringList("kitler."+ick[1]);
					itemler.add(ick[2]+";"+ick[3]+";"+ick[4]);
					config.set("kitler."+ick[1], itemler);
					Main.pl.saveConfig();
					String msg = Voidler.donusturMsg("kiteklendi");
					msg = msg.replaceAll("%esya%", ick[2]);
					msg = msg.replaceAll("%miktar%", ick[3]);
					msg = msg.replaceAll("%isim%", ick[4]);
					// A first argument other than yeni or ekle does nothing and still returns
					// true.
					pl.sendMessage(msg);
				}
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
