package com.TorviNia.mainpackage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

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
		assertEquals(1, config.getInt("eventzamanasimi"));
		assertTrue(config.getBoolean("zamanlayiciaktif"));
		YamlConfiguration msg = YamlConfiguration.loadConfiguration(new File(sunucu.veriKlasoru, "messages.yml"));
		assertEquals("&cUzgunum, ama buna yetkin yok !", msg.getString("hatayetkiyok"));
		assertTrue(cikti.contains("[Ali] Surum: v1.0.4"), cikti);
	}
}
