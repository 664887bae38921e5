/*
 * Checks what the plug-in sets up when enabled, its /eventx replies, and timers that fire when
 * their day and time match the clock. onEnable fills config.yml and messages.yml with defaults and
 * keeps the eventzamanasimi value that Sunucu writes. The timer test builds its entries from the
 * current time, so only some of them fall due.
 */
package com.TorviNia.mainpackage;

import static com.TorviNia.mainpackage.Sunucu.icerir;
import static com.TorviNia.mainpackage.Sunucu.kez;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.Date;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
	@TempDir
	Path klasor;

	@Test
	void onEnableYazarVeKomutlariBaglar() throws Exception {
		Sunucu sunucu = new Sunucu(klasor, "");
		sunucu.yaz("Ali: /eventx hakkinda");
		String cikti = sunucu.bitir();

		YamlConfiguration config = sunucu.config();
		assertEquals("eventx.ana", config.getString("anayetki"));
		// Sunucu writes eventzamanasimi: 1 before start, and that value survives enabling.
		assertEquals(1, config.getInt("eventzamanasimi"));
		assertTrue(config.getBoolean("zamanlayiciaktif"));
		YamlConfiguration msg = YamlConfiguration.loadConfiguration(new File(sunucu.veriKlasoru, "messages.yml"));
		assertEquals("&cUzgunum, ama buna yetkin yok !", msg.getString("hatayetkiyok"));
		icerir(cikti, "[Ali] Surum: v1.0.4");
	}

	@Test
	void eventxCevaplar() throws Exception {
		Sunucu sunucu = new Sunucu(klasor, "");
		sunucu.yaz("Ali: /eventx komutlar", "Ali: /eventx reload", "Ali: /eventx yok");
		icerir(sunucu.bitir(), "[Ali] /eventyap, /eventekle, /eventsil, /eventx, /eventler, /zamanlayici",
				"[Ali] Plugin suanlik reload desteklememektedir !", "[Ali] Boyle bir parametre bulunamadi !");
	}

	@Test
	void zamanlayiciVaktiGelenKitiVerir() throws Exception {
		// Waits past second 55 so the minute cannot change while the entries below are built and
		// checked against the clock.
		while (LocalTime.now().getSecond() > 55) {
			Thread.sleep(500);
		}
		Date simdi = new Date();
		String saat = ";" + new SimpleDateFormat("HH:mm").format(simdi) + ";false\n";
		SimpleDateFormat gunadi = new SimpleDateFormat("EEEE");
		// a is due every day at this minute, b on today's weekday name, and c on today's day of
		// month. d is due on tomorrow's weekday (86400000 ms is one day), and e every day 61
		// minutes ahead (3660000 ms), with its flag already true.
		Sunucu sunucu = new Sunucu(klasor, "kitler:\n  odul: ['264;2;Elmas']\n  kotu: ['9999;1;X']\nzamanlayici:\n"
				+ "  a: odul;herzaman" + saat
				+ "  b: odul;" + gunadi.format(simdi) + saat
				+ "  c: odul;" + new SimpleDateFormat("dd").format(simdi) + saat
				+ "  d: odul;" + gunadi.format(new Date(simdi.getTime() + 86400000L)) + saat
				+ "  e: odul;herzaman;" + new SimpleDateFormat("HH:mm").format(new Date(simdi.getTime() + 3660000L)) + ";true\n");
		sunucu.yaz("Ali: /zamanasimi ayarla eventzamanasimi 2");
		// Each event's unlock line reaches both players, so six lines mean the three due timers a,
		// b and c have run.
		sunucu.bekle("Sohbet kilidi kaldirildi !", 6);
		Main.pl.EventYap("kotu");
		// Waits for two more unlock lines, from the event for kit kotu, whose id 9999 matches no
		// Material.
		sunucu.bekle("Sohbet kilidi kaldirildi !", 8);
		sunucu.yaz("Veli: acik");
		sunucu.bekle("[Ali] <Veli> acik", 1);
		String cikti = sunucu.bitir();

		YamlConfiguration config = sunucu.config();
		for (String ad : new String[] {"a", "b", "c"}) {
			assertTrue(config.getString("zamanlayici." + ad).endsWith(";true"), ad);
		}
		// d is not due today and stays false; e is not due at this minute, and its flag is set
		// back to false.
		assertTrue(config.getString("zamanlayici.d").endsWith(";false"));
		assertTrue(config.getString("zamanlayici.e").endsWith(";false"));
		assertEquals(3, kez(cikti, "[Veli] received 2 x DIAMOND \"Elmas\""), cikti);
		// The timeout change runs before any timer hands out a kit, so the countdown shows 2
		// seconds.
		assertTrue(cikti.indexOf("[Ali] Ayar başarıyla değiştirildi !") < cikti.indexOf("received"), cikti);
		icerir(cikti, "[Veli] Eventin Baslamasina Son 2 Saniye Kaldi !", "[Ali] <Veli> acik");
	}
}
