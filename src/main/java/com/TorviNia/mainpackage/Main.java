/*
 * Bootstraps the plugin and runs timed events. On enable it publishes itself in the static pl
 * field, registers the command executors, and writes default texts to messages.yml and default
 * settings to config.yml. If zamanlayiciaktif is true, it starts a repeating task that fires the
 * scheduled entries. A fired event (EventYap) locks chat through EventListener.kilitli, counts
 * down, gives each online player the items stored under kitler.<event>, and then unlocks chat.
 * Each entry's run flag is written back to config.yml so that the entry fires only once in its
 * matching minute.
 */
package com.TorviNia.mainpackage;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements CommandExecutor {
	/**
	 * Built when the plugin object is created, before onEnable. getConfig returns the same cached
	 * object each time, so these edits and those made by the executors through pl.getConfig() act
	 * on one shared configuration.
	 */
	FileConfiguration config = getConfig();
    File cfile = new File(getDataFolder(), "messages.yml");
    /**
     * Read once at construction. The defaults added in onEnable fill in keys the file lacks, and
     * Voidler.donusturMsg reads every message from this object.
     */
    YamlConfiguration msg = YamlConfiguration.loadConfiguration(cfile);
    /**
     * Voidler and each executor's config field read this, so it must be assigned before any of
     * them is constructed or used.
     */
    public static  Main pl;
    public static String surum = "1.0.4";

    @Override
    public void onEnable(){
    	// Must stay first: the executors created below copy Main.pl.getConfig() into a field as
    	// they are built.
    	pl = this;

        new EventListener(this);
        System.out.println("[EventX] Plugin Baslatildi ! Surum: v" + surum);
        // getCommand returns null for a name that is not declared in plugin.yml, so each of these
        // names must be declared there.
        getCommand("eventyap").setExecutor(new KomutEvent());
        getCommand("eventler").setExecutor(new EventListesi());
        getCommand("eventekle").setExecutor(new EventOlustur());
        getCommand("eventsil").setExecutor(new  EventSil());
        getCommand("zamanlayici").setExecutor(new Zamanlayici());
        getCommand("yetkiayarla").setExecutor(new YetkiDegistir());
        getCommand("aktiflik").setExecutor(new Aktiflik());
        getCommand("zamanasimi").setExecutor(new ZamanAyarla());

        // addDefault only supplies a value where the file has none, so texts edited in
        // messages.yml survive restarts.
        msg.addDefault("hatayetkiyok", "&cUzgunum, ama buna yetkin yok !");
        msg.addDefault("hatakonusmayetkiyok", "&cSohbet kilitliyken konuşamazsın !");
        msg.addDefault("hataparametre", "&cBöyle bir parametre yok !");
        msg.addDefault("hataanayetki", "&cÜzgünüm, ama ana yetki buradan değiştirilemez !");
        msg.addDefault("hatayetkiadi", "&aBöyle bir yetki adı yok !");
        msg.addDefault("hatakityok", "&cBöyle bir kit yok !");

        msg.addDefault("sohbetacik", "&dSohbet açıldı !");
        msg.addDefault("sohbetkapali", "&dSohbet kapatıldı !");

        msg.addDefault("eventbasladi", "&aEvent &b%eventzamanasimi% &asaniye sonra yapılacaktır, lütfen envanterlerinizi boşaltın !");
        msg.addDefault("eventgerisayim", "&bEventin başlamasına son &a%zamanasimi% &bsaniye kaldı !");
        msg.addDefault("eventbittimanuel", "&a%yetkili% &badlı yetkili herkese &a%esya% &badlı eşyadan &a%miktar% &btane verdi !");
        msg.addDefault("eventbittioto", "&a%yetkili% &badlı yetkili herkese &a%eventadi% &badlı event içindeki eşyaları verdi !");

        msg.addDefault("kullanilabilirkitler", "&aKullanılabilir Kitler: ");
        msg.addDefault("aktiflikayar", "&bConfig.yml Dosyasındaki Aktiflik Ayarları: ");
        msg.addDefault("ayardegistirildi", "&aAyar başarıyla değiştirildi !");
        msg.addDefault("kitolusturuldu", "&aYeni kitin oluşturuldu !");
        msg.addDefault("kiteklendi", "&aKitine &b%esya% &aeşyasından &b%miktar% &atane &b%isim% &aisminde eklendi !");
        msg.addDefault("eventsilindi", "&aEventin başarıyla silindi !");
        msg.addDefault("yetkidegistirildi", "&aYetki başarıyla değiştirildi !");
        
        msg.addDefault("zamanasimiayar", "&bConfig.yml Dosyasındaki Zaman Aşımları: ");
        
        msg.addDefault("zamanlayicieklendi", "&aZamanlayıcı başarıyla eklendi !");
        msg.addDefault("zamanlayicisilindi", "&aZamanlayıcı başarıyla silindi !");
        msg.addDefault("zamanlayicilar", "&bKullanılabilir Zamanlayıcılar: ");

        // With copyDefaults on, the saves below write every default that is not yet present into
        // the files.
        config.options().copyDefaults(true);
        msg.options().copyDefaults(true);
        
        // A failed save is only logged. msg still holds the defaults in memory, so lookups keep
        // returning the default texts.
        try {
            msg.save(cfile);
        }catch (IOException e1) {
            Voidler.prnt("messages.yml olusturulurken hata olustu !");
            e1.printStackTrace();
        }

        saveConfig();

        // getBoolean gives false when the key is missing. The schedule task is therefore started
        // only when the key is explicitly true, and this is decided once, at enable time.
        Boolean zamanlayici = config.getBoolean("zamanlayiciaktif");
        if(zamanlayici) {
            // Runs at once and then every 500 ticks, which is about 25 seconds at the nominal 20
            // ticks per second. Each clock minute is normally checked at least twice, and the run
            // flag keeps an entry from firing more than once in it.
            Bukkit.getScheduler().runTaskTimer(this, new Runnable() {
                @SuppressWarnings("deprecation")
				@Override
                public void run() {
                    // Uses the server's default time zone and locale. HH:mm is on a 24-hour clock,
                    // dd is zero-padded (the 5th gives 05), and EEEE gives the full day name in
                    // the default locale's language.
                    Date date = new Date();
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    SimpleDateFormat format1 = new SimpleDateFormat("dd");
                    SimpleDateFormat gunadi = new SimpleDateFormat("EEEE");
                    String suangun = format1.format(date);
                    String suansaat = format.format(date);
                    String suangunadi = gunadi.format(date);
                    // each entry: event;day (herzaman, day name or day of month);HH:mm;already run
                    for(String al : config.getConfigurationSection("zamanlayici").getKeys(false)) {
                        String al1 = config.getString("zamanlayici." + al);
                        String[] split = al1.split(";");
                        if(split[1].equalsIgnoreCase("herzaman")) {
                            // Fires when the stored time equals the current minute and the flag is
                            // still false. The flag is then set to true and saved, so later checks
                            // in the same minute skip the entry.
                            if (split[2].equalsIgnoreCase(suansaat) && split[3].equalsIgnoreCase("false")) {
                                EventYap(split[0]);
                                config.set("zamanlayici." + al, split[0] + ";" + split[1] + ";" + split[2] + ";" + "true");
                                saveConfig();
                            }
                            // Re-arms the entry by comparing only the minute parts. Example:
                            // kit1;herzaman;14:30 fires at 14:30 and is flagged true; at the first
                            // check in 14:31, 31 != 30, so the flag is reset to false, ready for
                            // the next 14:30.
                            String sp[] = suansaat.split(":");
                            int x = Integer.parseInt(sp[1]);
                            String tumsaat = split[2];
                            String bol[] = tumsaat.split(":");
                            int e = Integer.parseInt(bol[1]);
                            if (x != e) {
                                config.set("zamanlayici." + al, split[0] + ";" + split[1] + ";" + split[2] + ";" + "false");
                                saveConfig();
                            }
                        }else if(split[1].equalsIgnoreCase("Pazartesi") || split[1].equalsIgnoreCase("Salı") || split[1].equalsIgnoreCase("Sali") ||
                                split[1].equalsIgnoreCase("Çarşamba") || split[1].equalsIgnoreCase("Carsamba") || split[1].equalsIgnoreCase("Perşembe") ||
                                split[1].equalsIgnoreCase("Persembe") || split[1].equalsIgnoreCase("Cuma") || split[1].equalsIgnoreCase("Cumartesi") ||
                                split[1].equalsIgnoreCase("Pazar") || split[1].equalsIgnoreCase("Monday") || split[1].equalsIgnoreCase("Tuesday") ||
                                split[1].equalsIgnoreCase("Wednesday") || split[1].equalsIgnoreCase("Thursday") || split[1].equalsIgnoreCase("Friday") ||
                                split[1].equalsIgnoreCase("Saturday") || split[1].equalsIgnoreCase("Sunday")){
                            // The long condition above only decides that split[1] is a day name
                            // rather than a day of month. On other days the entry is neither fired
                            // nor re-armed.
                            if(split[1].equalsIgnoreCase(suangunadi)){
                                if (split[2].equalsIgnoreCase(suansaat) && split[3].equalsIgnoreCase("false")) {
                                    EventYap(split[0]);
                                    config.set("zamanlayici." + al, split[0] + ";" + split[1] + ";" + split[2] + ";" + "true");
                                    saveConfig();
                                }
                                String sp[] = suansaat.split(":");
                                int x = Integer.parseInt(sp[1]);
                                String tumsaat = split[2];
                                String bol[] = tumsaat.split(":");
                                int e = Integer.parseInt(bol[1]);
                                if (x != e) {
                                    config.set("zamanlayici." + al, split[0] + ";" + split[1] + ";" + split[2] + ";" + "false");
                                    saveConfig();
                                }
                            }
                        }else {
                            // Any other value is compared with the zero-padded dd text. An entry
                            // with 05 fires on the 5th; an entry with 5 never matches.
                            if (split[1].equalsIgnoreCase(suangun)) {
                                if (split[2].equalsIgnoreCase(suansaat) && split[3].equalsIgnoreCase("false")) {
                                    EventYap(split[0]);
                                    config.set("zamanlayici." + al, split[0] + ";" + split[1] + ";" + split[2] + ";" + "true");
                                    saveConfig();
                                }
                                String sp[] = suansaat.split(":");
                                int x = Integer.parseInt(sp[1]);
                                String tumsaat = split[2];
                                String bol[] = tumsaat.split(":");
                                int e = Integer.parseInt(bol[1]);
                                if (x != e) {
                                    config.set("zamanlayici." + al, split[0] + ";" + split[1] + ";" + split[2] + ";" + "false");
                                    saveConfig();
                                }
                            }
                        }
                    }
                }
            }, 0L, 500L);
        }
    }

    /**
     * Bukkit calls this for the plugin's commands that have no executor of their own. The sender
     * needs the permission node stored under pluginyetki.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command komut, String label, String[] icerik) {
        Player pl = (Player) sender;
        String yetki = getConfig().getString("pluginyetki");
    	try {
	        if(pl.hasPermission(yetki)) {
	            // With no arguments, icerik[0] throws. The catch below turns that into a false
	            // return, and Bukkit then shows the command's usage text.
	            if(icerik[0].equalsIgnoreCase("reload")){
	                pl.sendMessage(""+ ChatColor.AQUA + "Plugin suanlik reload desteklememektedir !");
	            }else if(icerik[0].equalsIgnoreCase("hakkinda")){
	                pl.sendMessage("Surum: v" + surum);
	                pl.sendMessage("Yapimci: Deniz Kaya");
	                pl.sendMessage("Tum Haklari Saklidir @ 2020");
	            }else if(icerik[0].equalsIgnoreCase("komutlar")){
	                pl.sendMessage("/eventyap, /eventekle, /eventsil, /eventx, /eventler, /zamanlayici, /yetkiayarla, /aktiflik");
	            }else{
	                pl.sendMessage(""+ ChatColor.RED + "Boyle bir parametre bulunamadi !");
	            }
	        }else{
	            pl.sendMessage(""+ ChatColor.RED + "Uzgunum, ama buna yetkin yok !");
	        }
	    }catch (Exception ex) {
			// The exception is printed only when hataizlememodu is true; otherwise it is dropped.
			// The other command executors follow the same pattern.
			Boolean mod = config.getBoolean("hataizlememodu");
			if(mod) {System.out.println(ex);}
			return false;
		}
        return true;
    }

    /**
     * Field initializers run in declaration order, so config is already set here. EventYap reloads
     * this value from config on every call.
     */
    public int i = config.getInt("eventzamanasimi");

    /**
     * Returns at once; the countdown and the item handout run later in the scheduled task. Chat
     * stays locked from this call until that task finishes.
     */
    public void EventYap(String eventadi) {
        i = config.getInt("eventzamanasimi");
        Bukkit.broadcastMessage(""+ ChatColor.DARK_PURPLE + "Sohbet kilitlendi !");
        EventListener.kilitli = true;
        Bukkit.broadcastMessage("" + ChatColor.GREEN + "Event " + ChatColor.AQUA + config.getString("eventzamanasimi") + ChatColor.GREEN + " Saniye Sonra Yapilacaktir, Lutfen Envanterlerinizi Bosaltin !");
        // countdown runs on the scheduler, one step a second, so that the server's thread is not blocked;
        // the task holds its own count, so that events that overlap don't share it
        new BukkitRunnable() {
        int i = Main.this.i;
        @Override
        public void run() {
        // Example: with eventzamanasimi = 3, the first three runs broadcast 3, 2 and 1, and the
        // fourth gives out the items, about three seconds after the call because the first run is
        // immediate. A value of 0 gives out the items on the first run.
        if(i != 0){
            Bukkit.broadcastMessage("" + ChatColor.AQUA + "Eventin Baslamasina Son " + ChatColor.GREEN + i + ChatColor.AQUA +" Saniye Kaldi !");
            i = i - 1;
            return;
        }
        // Cancelling before the handout stops any further runs even if the handout throws.
        cancel();
        try {
        // Each kit line has the form id;amount;name: a numeric item id, the stack size and the
        // display name. A missing kit key yields an empty list, so nobody gets anything but chat
        // is still unlocked.
        for(String itemler : config.getStringList("kitler." + eventadi)){
            for(Player p : Bukkit.getOnlinePlayers()){
                String split[] = itemler.split(";");
                // Looks the material up by its numeric id. addItem adds only what fits, so players
                // with full inventories lose the rest.
                ItemStack stak = new ItemStack(Material.getMaterial(Integer.parseInt(split[0])), Integer.parseInt(split[1]));
                ItemMeta meta = stak.getItemMeta();
                meta.setDisplayName(split[2]);
                stak.setItemMeta(meta);
                p.getInventory().addItem(stak);
                Bukkit.broadcastMessage("" + ChatColor.AQUA + eventadi + ChatColor.WHITE + " Adli Event Otomatik Olarak Yapildi !");
                
            }
        }
        } finally {
        // In finally, so chat is unlocked even when a kit line fails to parse.
        EventListener.kilitli = false;
        Bukkit.broadcastMessage(""+ ChatColor.DARK_PURPLE + "Sohbet kilidi kaldirildi !");
        }
        }
        }.runTaskTimer(this, 0L, 20L);
    }

}
