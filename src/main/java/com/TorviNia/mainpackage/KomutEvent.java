/*
 * Starts a timed giveaway: after checking eventyapyetki it locks chat through
 * EventListener.kilitli, broadcasts a countdown of eventzamanasimi seconds, then gives every
 * online player either one stack described by the arguments (manuel) or each entry of a stored
 * kit, and reopens chat. The fields are scratch values written in onCommand and copied into each
 * scheduled task when it is created. The lock is cleared after items are given, when the kit is
 * empty, and when onCommand throws.
 */
package com.TorviNia.mainpackage;

import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class KomutEvent implements CommandExecutor {
	FileConfiguration config = Main.pl.getConfig();
	public int i;
	public int miktar = 0;
	public int id = 0;
	public String custom = null;
	public boolean onCommand(CommandSender sender, Command komut, String label, String[] icerik) {
		try {
			Player pl = (Player) sender;
			String username = pl.getName();
			String yetki = config.getString("eventyapyetki");
			String durum = icerik[0];
			String tur = null;
			if(pl.hasPermission(yetki)) {
				// manuel expects id, amount and display name as the next three arguments; any
				// other first word makes icerik[1] the kit name.
				if(durum.equalsIgnoreCase("manuel")) {
					// A non-numeric id or amount throws NumberFormatException, caught below before
					// chat is locked.
					id = Integer.parseInt(icerik[1]);
					miktar = Integer.parseInt(icerik[2]);
					custom = icerik[3];
				}else {
					tur = icerik[1];
				}
			
			this.i = config.getInt("eventzamanasimi");
			if(icerik.length > 0){

				Bukkit.broadcastMessage(Voidler.donusturMsg("sohbetkapali"));
				EventListener.kilitli = true;
				if(durum.equalsIgnoreCase("manuel")) {
				
					String mesaj = Voidler.donusturMsg("eventbasladi");
					Bukkit.broadcastMessage(mesaj.replaceAll("%eventzamanasimi%", config.getString("eventzamanasimi")));
					
					// countdown runs on the scheduler, one step a second, so that the server's thread is not blocked;
					// the task holds its own count and item, so that events that overlap don't share them
					new BukkitRunnable() {
					int i = KomutEvent.this.i, id = KomutEvent.this.id, miktar = KomutEvent.this.miktar;
					String custom = KomutEvent.this.custom;
					public void run() {
					// runTaskTimer with delay 0 and period 20 runs at once, then once per second;
					// for eventzamanasimi 3 it broadcasts 3, 2 and 1, and the fourth run, at zero,
					// gives the items.
					if(!(this.i == 0)) {
						Bukkit.broadcastMessage(Voidler.donusturMsg("eventgerisayim").replaceAll("%zamanasimi%", String.valueOf(this.i)));
						this.i--;
						return;
					}
					cancel();
					try {
					for (Player p : Bukkit.getOnlinePlayers()) {
						ItemStack stak = new ItemStack(Material.getMaterial(id), miktar);
						ItemMeta itemMeta = stak.getItemMeta();
						itemMeta.setDisplayName(custom);
						stak.setItemMeta(itemMeta);
						p.getInventory().addItem(stak);
					}
						String def = Voidler.donusturMsg("eventbittimanuel");
						def = def.replaceAll("%yetkili%", username);
						def = def.replaceAll("%esya%", custom);
						def = def.replaceAll("%miktar%", String.valueOf(miktar));
						Bukkit.broadcastMessage(def);
					} finally {
					
					// Inside finally so chat reopens even if building or giving an item throws.
					EventListener.kilitli = false;
					Bukkit.broadcastMessage(Voidler.donusturMsg("sohbetacik"));
					}
					}
					}.runTaskTimer(Main.pl, 0L, 20L);
				}else {
				List<String> item = config.getStringList("kitler."+tur);
				// A missing kit also yields an empty list, which takes the else branch, where the
				// chat locked above is reopened without starting a task.
				if(item.size() > 0 ) {
					String mesaj = Voidler.donusturMsg("eventbasladi");
					Bukkit.broadcastMessage(mesaj.replaceAll("%eventzamanasimi%", config.getString("eventzamanasimi")));
					
					// as above: the task counts down with its own count and kit
					new BukkitRunnable() {
					int i = KomutEvent.this.i;
					// Only the name is kept; the list is read when the countdown ends, so kit
					// edits made during the countdown are what gets handed out.
					String tur = icerik[1];
					public void run() {
					if(!(this.i == 0)) {
						Bukkit.broadcastMessage(Voidler.donusturMsg("eventgerisayim").replaceAll("%zamanasimi%", String.valueOf(this.i)));
						this.i--;
						return;
					}
					cancel();
					try {
					// kit entries are stored as "id;amount;displayName"
						for(String items: config.getStringList("kitler."+tur)) {
							for (Player p : Bukkit.getOnlinePlayers()) {
								String[] split = items.split(";");
								// For an entry 4;16;Odul every online player gets a stack of 16
								// built from id 4 named Odul; a second entry adds a second stack.
								ItemStack stak = new ItemStack(Material.getMaterial(Integer.parseInt(split[0])),Integer.parseInt(split[1]));
								ItemMeta meta = stak.getItemMeta();
								meta.setDisplayName(split[2]);
								stak.setItemMeta(meta);
								p.getInventory().addItem(stak);
						}
					}
						String msg = Voidler.donusturMsg("eventbittioto");
						msg = msg.replaceAll("%yetkili%", username);
						msg = msg.replaceAll("%eventadi%", tur);
						Bukkit.broadcastMessage(msg);
					} finally {
						
					
					EventListener.kilitli = false;
					Bukkit.broadcastMessage(Voidler.donusturMsg("sohbetacik"));
					}
					}
					}.runTaskTimer(Main.pl, 0L, 20L);
				}else {
					pl.sendMessage(Voidler.donusturMsg("hatakityok"));
				EventListener.kilitli = false;
				Bukkit.broadcastMessage(Voidler.donusturMsg("sohbetacik"));
				}
			}
			}else {
				pl.sendMessage(Voidler.donusturMsg("hataparametre"));
			}
			}else {
				pl.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.pl.msg.getString("hatayetkiyok")));
			}
			return true;
		}catch(Exception ex) {
			Boolean mod = config.getBoolean("hataizlememodu");
			if(mod) {
				System.out.println(ex);
				ex.printStackTrace();
			}
			// Clears the lock in case the failure came after chat was locked.
			EventListener.kilitli = false;
			return false;
		}
}
}
