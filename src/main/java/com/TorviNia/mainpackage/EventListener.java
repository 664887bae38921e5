/*
 * Cancels chat from players lacking the sohbetyetki permission while the static kilitli flag is
 * true; KomutEvent sets and clears that flag around its events.
 */
package com.TorviNia.mainpackage;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class EventListener implements Listener{
	public static Boolean kilitli = false;
	FileConfiguration config = Main.pl.getConfig();
	public EventListener(Main main) {
		// Building an instance is what subscribes it, so each instance constructed handles every
		// chat message once more.
		main.getServer().getPluginManager().registerEvents(this, main);
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent event) {
		if(kilitli == true) {
		
		String yetki = config.getString("sohbetyetki");
		Player pl = event.getPlayer();
		if(!pl.hasPermission(yetki)) {
			event.setCancelled(true);
			pl.sendMessage(Voidler.donusturMsg("hatakonusmayetkiyok"));
		}
		
		}
	}

}
