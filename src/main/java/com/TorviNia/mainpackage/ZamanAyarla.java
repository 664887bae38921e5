/*
 * Lets holders of the anayetki node view or change timeout settings. listele shows eventzamanasimi
 * in seconds. ayarla takes a key and an integer, for example ayarla eventzamanasimi 30, stores the
 * value and saves. A value that is not a number or a missing argument ends in the catch, which
 * returns false.
 */
package com.TorviNia.mainpackage;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ZamanAyarla implements CommandExecutor {
	FileConfiguration config = Main.pl.getConfig();
    @Override
    public boolean onCommand(CommandSender sender, Command komut, String label, String[] ick) {
    	 try {
	        Player pl = (Player) sender;
	        String yetki = config.getString("anayetki");
	
	        if(pl.hasPermission(yetki)){
	            if(ick[0].equalsIgnoreCase("listele")){
	                pl.sendMessage(Voidler.donusturMsg("zamanasimiayar"));
	                pl.sendMessage("" + ChatColor.GREEN + "(eventzamanasimi) Event Zaman Aşımı: " + ChatColor.DARK_PURPLE + config.getInt("eventzamanasimi") + " Saniye");
	            }else if(ick[0].equalsIgnoreCase("ayarla")){
	                int deger = Integer.parseInt(ick[2]);
	                // Any key name is written as given. EventYap reads eventzamanasimi again on
	                // each call, so a new value applies to the next event.
	                config.set(ick[1], deger);
	                Main.pl.saveConfig();
	                pl.sendMessage(Voidler.donusturMsg("ayardegistirildi"));
	            }else{
	                pl.sendMessage(Voidler.donusturMsg("hataparametre"));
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
