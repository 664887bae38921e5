/*
 * Handles the command that changes one permission-node setting in config.yml; the sender needs the
 * node stored under anayetki. The first argument names the setting and must be one of the five
 * listed keys. anayetki itself is refused, so it cannot be changed from in-game. The second
 * argument becomes the new node value, and the config is saved at once.
 */
package com.TorviNia.mainpackage;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class YetkiDegistir implements CommandExecutor {
	FileConfiguration config = Main.pl.getConfig();
    @Override
    public boolean onCommand(CommandSender sender, Command komut, String label, String[] ick) {
    	try {
	        String yetki = config.getString("anayetki");
	        Player pl = (Player) sender;
	
	
	        if(pl.hasPermission(yetki)){
	            if(ick[0].equalsIgnoreCase("anayetki")){
	                pl.sendMessage(Voidler.donusturMsg("hataanayetki"));
	            }else if (ick[0].equalsIgnoreCase("eventyapyetki") || ick[0].equalsIgnoreCase("eventekleyetki") || ick[0].equalsIgnoreCase("eventsilyetki")
	                    || ick[0].equalsIgnoreCase("pluginyetki") || ick[0].equalsIgnoreCase("zamanlayiciyetki")){
	                // A missing second argument throws before anything is set. The catch then
	                // returns false.
	                config.set(ick[0], ick[1]);
	                pl.sendMessage(Voidler.donusturMsg("yetkidegistirildi"));
	                Main.pl.saveConfig();
	            }else{
	                pl.sendMessage(Voidler.donusturMsg("hatayetkiadi"));
	            }
	        }else{
	            pl.sendMessage(Voidler.donusturMsg("hatayetkiyok"));
	        }
     }catch (Exception ex) {
	    	Boolean mod = config.getBoolean("hataizlememodu");
	    	if(mod) {System.out.println(ex);}
	    	return false;
	}
        return true;
    }
}
