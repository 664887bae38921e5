/*
 * Drives each plug-in command through a Sunucu, a server fed typed lines in which Ali holds every
 * permission and Veli none, then checks the console and config.yml. Each test starts a fresh
 * Sunucu in its own temporary folder and types lines with yaz. It reads the console with bitir,
 * which closes the input and waits for the server to stop, so config.yml is read only after that.
 * Commands run in typing order on the server's main thread, while chat lines run at once on the
 * reading thread, so tests that mix chat with events wait with bekle.
 */
package com.TorviNia.mainpackage;

import static com.TorviNia.mainpackage.Sunucu.icerir;
import static com.TorviNia.mainpackage.Sunucu.kez;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KomutlarTest {
	/**
	 * Each kit entry is "id;amount;name"; bos is an empty kit, which /eventyap oto refuses as if
	 * it did not exist.
	 */
	static final String KITLER = "kitler:\n  odul: ['264;2;Elmas', '388;1;Zumrut']\n  bos: []\n";

	@TempDir
	Path klasor;

	@Test
	void eventekleKitOlusturur() throws Exception {
		Sunucu sunucu = new Sunucu(klasor, "");
		sunucu.yaz("Ali: /eventekle yeni odul", "Ali: /eventekle ekle odul 264 3 Elmas", "Ali: /eventekle ekle odul 388 1 Zumrut");
		icerir(sunucu.bitir(), "[Ali] Yeni kitin oluşturuldu !", "[Ali] Kitine 264 eşyasından 3 tane Elmas isminde eklendi !");
		// Entries keep the order they were added in, in the same id;amount;name form as KITLER.
		assertEquals(List.of("264;3;Elmas", "388;1;Zumrut"), sunucu.config().getStringList("kitler.odul"));
	}

	@Test
	void eventlerKitleriListeler() throws Exception {
		Sunucu sunucu = new Sunucu(klasor, KITLER);
		sunucu.yaz("Ali: /eventler");
		icerir(sunucu.bitir(), "[Ali] Kullanılabilir Kitler: \n[Ali] odul\n[Ali] bos\n");
	}

	@Test
	void eventsilKitiSiler() throws Exception {
		Sunucu sunucu = new Sunucu(klasor, KITLER);
		sunucu.yaz("Ali: /eventsil odul");
		icerir(sunucu.bitir(), "[Ali] Eventin başarıyla silindi !");
		// Only the removed kit's key goes; the empty kit bos stays under kitler.
		assertEquals(Set.of("bos"), sunucu.config().getConfigurationSection("kitler").getKeys(false));
	}

	@Test
	void eventyapManuelHerkeseVerir() throws Exception {
		Sunucu sunucu = new Sunucu(klasor, "");
		sunucu.yaz("Ali: /eventyap manuel 264 3 Elmas", "Ali: /eventyap manuel 388 1 Zumrut");
		// Each event locks chat, counts down, hands out the item and reopens chat, so waiting for
		// two reopenings waits for both events.
		sunucu.bekle("[Veli] Sohbet açıldı !", 2);
		String cikti = sunucu.bitir();
		icerir(cikti, "[Veli] Sohbet kapatıldı !",
				"[Ali] received 3 x DIAMOND \"Elmas\"", "[Veli] received 3 x DIAMOND \"Elmas\"", "[Veli] received 1 x EMERALD \"Zumrut\"",
				"[Veli] Ali adlı yetkili herkese Elmas adlı eşyadan 3 tane verdi !");
		// With eventzamanasimi 1 from Sunucu's config.yml, each event shows Veli its last-second
		// line once, so two events give two.
		assertEquals(2, kez(cikti, "[Veli] Eventin başlamasına son 1 saniye kaldı !"), cikti);
		// The countdown ends before any item is handed out, and items come before chat reopens.
		assertTrue(cikti.lastIndexOf("[Veli] Eventin başlamasına son 1 saniye kaldı !") < cikti.indexOf("received"), cikti);
		assertTrue(cikti.indexOf("received") < cikti.indexOf("[Veli] Sohbet açıldı !"));
	}

	@Test
	void eventyapKitHerkeseVerir() throws Exception {
		Sunucu sunucu = new Sunucu(klasor, KITLER);
		sunucu.yaz("Ali: /eventyap oto odul", "Ali: /eventyap oto bos");
		sunucu.bekle("[Veli] Sohbet açıldı !", 2);
		String cikti = sunucu.bitir();
		icerir(cikti, "[Veli] received 2 x DIAMOND \"Elmas\"", "[Veli] received 1 x EMERALD \"Zumrut\"",
				"[Veli] Ali adlı yetkili herkese odul adlı event içindeki eşyaları verdi !", "[Ali] Böyle bir kit yok !");
		// The refusal for bos comes before odul's items, because those are handed out only after
		// the countdown.
		assertTrue(cikti.indexOf("[Ali] Böyle bir kit yok !") < cikti.indexOf("received"), cikti);
	}

	@Test
	void sohbetEventSirasindaKilitli() throws Exception {
		Sunucu sunucu = new Sunucu(klasor, "");
		sunucu.yaz("Ali: /eventyap manuel 264 1 Elmas");
		// Waiting for the announcement makes the chat lines below arrive while chat is locked;
		// Veli is refused and Ali's line still goes out.
		sunucu.bekle("saniye sonra yapılacaktır", 1);
		sunucu.yaz("Veli: kilitli", "Ali: yetkili");
		sunucu.bekle("Sohbet açıldı", 1);
		sunucu.yaz("Veli: acik");
		String cikti = sunucu.bitir();
		icerir(cikti, "[Veli] Sohbet kilitliyken konuşamazsın !", "[Veli] <Ali> yetkili", "[Ali] <Veli> acik");
		// A refused line is never broadcast, so Veli's text appears nowhere.
		assertFalse(cikti.contains("<Veli> kilitli"), cikti);
	}

	@Test
	void zamanlayiciEklerListelerSiler() throws Exception {
		Sunucu sunucu = new Sunucu(klasor, "");
		sunucu.yaz("Ali: /zamanlayici ekle gece odul Pazar 21:00", "Ali: /zamanlayici ekle sabah odul herzaman 09:30",
				"Ali: /zamanlayici listele", "Ali: /zamanlayici sil sabah");
		icerir(sunucu.bitir(), "[Ali] Zamanlayıcı başarıyla eklendi !", "[Ali] Kullanılabilir Zamanlayıcılar: \n[Ali] gece\n[Ali] sabah\n",
				"[Ali] Zamanlayıcı başarıyla silindi !");
		// A timer is stored as kit;day;time;flag, with the flag starting false.
		assertEquals("odul;Pazar;21:00;false", sunucu.config().getString("zamanlayici.gece"));
		assertNull(sunucu.config().getString("zamanlayici.sabah"));
	}

	@Test
	void yetkiayarlaYetkiyiDegistirir() throws Exception {
		Sunucu sunucu = new Sunucu(klasor, "");
		// The first change puts eventsil under eventx.yeni, which Ali lacks, so his next /eventsil
		// is refused right after the success line; anayetki cannot be changed, and yok is no known
		// setting.
		sunucu.yaz("Ali: /yetkiayarla eventsilyetki eventx.yeni", "Ali: /eventsil odul", "Ali: /yetkiayarla anayetki x",
				"Ali: /yetkiayarla yok x");
		icerir(sunucu.bitir(), "[Ali] Yetki başarıyla değiştirildi !\n[Ali] Uzgunum, ama buna yetkin yok !",
				"[Ali] Üzgünüm, ama ana yetki buradan değiştirilemez !", "[Ali] Böyle bir yetki adı yok !");
		assertEquals("eventx.yeni", sunucu.config().getString("eventsilyetki"));
		// anayetki keeps the default eventx.ana.
		assertEquals("eventx.ana", sunucu.config().getString("anayetki"));
	}

	@Test
	void aktiflikVeZamanasimiAyarlanir() throws Exception {
		Sunucu sunucu = new Sunucu(klasor, "");
		sunucu.yaz("Ali: /aktiflik ayarla zamanlayiciaktif false", "Ali: /aktiflik listele",
				"Ali: /zamanasimi ayarla eventzamanasimi 2", "Ali: /zamanasimi listele", "Ali: /eventyap manuel 1 1 Tas");
		// Only the first countdown line is awaited, because once bitir closes the input the server
		// stops and cancels the repeating countdown.
		sunucu.bekle("[Ali] Eventin başlamasına son 2 saniye kaldı !", 1);
		icerir(sunucu.bitir(), "[Ali] Ayar başarıyla değiştirildi !", "[Ali] (zamanlayiciaktif) Zamanlayıcı: false",
				"[Ali] (eventzamanasimi) Event Zaman Aşımı: 2 Saniye", "[Ali] Eventin başlamasına son 2 saniye kaldı !");
		assertFalse(sunucu.config().getBoolean("zamanlayiciaktif"));
	}

	@Test
	void hataYollari() throws Exception {
		Sunucu sunucu = new Sunucu(klasor, "");
		// Veli's nine commands each need a permission he lacks, giving nine refusals. Ali's three
		// unknown sub-parameters x give three "no such parameter" replies, and his short or
		// non-numeric commands give usage lines.
		sunucu.yaz("Veli: /eventekle yeni x", "Veli: /eventler", "Veli: /eventsil x", "Veli: /eventyap manuel 1 1 x",
				"Veli: /zamanlayici listele", "Veli: /yetkiayarla pluginyetki x", "Veli: /aktiflik listele",
				"Veli: /zamanasimi listele", "Veli: /eventx hakkinda",
				"Ali: /zamanlayici x", "Ali: /aktiflik x", "Ali: /zamanasimi x",
				"Ali: /eventsil", "Ali: /eventekle ekle odul", "Ali: /zamanasimi ayarla eventzamanasimi iki",
				"Ali: /eventyap manuel", "Ali: /eventyap manuel 9999 1 X");
		// Of these lines only the one with id 9999 can start an event; waiting for chat to reopen
		// before Veli types lets Ali see Veli's line.
		sunucu.bekle("[Veli] Sohbet açıldı !", 1);
		sunucu.yaz("Veli: kilit kalkti");
		String cikti = sunucu.bitir();
		assertEquals(9, kez(cikti, "[Veli] Uzgunum, ama buna yetkin yok !"), cikti);
		assertEquals(3, kez(cikti, "[Ali] Böyle bir parametre yok !"), cikti);
		icerir(cikti, "[Ali] /eventsil <kit>", "[Ali] /eventekle yeni <kit>", "[Ali] /zamanasimi listele",
				"[Ali] /eventyap manuel <id>", "[Ali] <Veli> kilit kalkti");
		// Veli's refused /yetkiayarla leaves pluginyetki at its default.
		assertEquals("eventx.plugin", sunucu.config().getString("pluginyetki"));
	}
}
