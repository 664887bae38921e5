/*
 * Manages the entries in the zamanlayici section that Main's repeating task reads. ekle takes an
 * entry name, an event (kit) name, a day and an HH:mm time. sil removes an entry by setting it to
 * null, and listele prints the entry names.
 */
package com.TorviNia.mainpackage;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Zamanlayici implements CommandExecutor {
	FileConfiguration config = Main.pl.getConfig();
    @Override
    public boolean onCommand(CommandSender sender, Command komut, String label, String[] ick) {
        try {
	        String yetki = config.getString("zamanlayiciyetki");
	        Player pl = (Player) sender;
	
	        if(pl.hasPermission(yetki)){
	            if(ick[0].equalsIgnoreCase("ekle")){
	                config.createSection("zamanlayici." + ick[1]);
	                // Example: ekle sabah kit1 herzaman 09:00 stores kit1;herzaman;09:00;false.
	                // The day must be herzaman, a full day name, or a two-digit day of month such
	                // as 05.
	                config.set("zamanlayici." + ick[1], ick[2] + ";" + ick[3] + ";" + ick[4] + ";" + "false");
	                pl.sendMessage(Voidler.donusturMsg("zamanlayicieklendi"));
	            }else if(ick[0].equalsIgnoreCase("sil")){
	                config.set("zamanlayici." + ick[1], null);
	                pl.sendMessage(Voidler.donusturMsg("zamanlayicisilindi"));
	            }else if(ick[0].equalsIgnoreCase("listele")){
	                pl.sendMessage(Voidler.donusturMsg("zamanlayicilar"));
	                for(String liste : config.getConfigurationSection("zamanlayici").getKeys(false)){
	                    pl.sendMessage("" + ChatColor.GREEN + liste);
	                }
	            }else{
	                pl.sendMessage(Voidler.donusturMsg("hataparametre"));
	            }
	            // Saved after every branch, including the unknown-parameter one, while the sender
	            // holds the node.
	            Main.pl.saveConfig();
	        }else{
	            pl.sendMessage(Voidler.donusturMsg("hatayetkiyok"));
	        }
        } catch (Exception ex) {
			Boolean mod = config.getBoolean("hataizlememodu");
			if(mod) {System.out.println(ex);}
			return false;
		}
        return true;
    }
}
