package com.TorviNia.mainpackage;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;

/** The stand-in server with EventX in a test's folder: Ali holds every permission of config.yml, Veli none. */
class Sunucu {
	/**
	 * Veli is given as a bare name, so he holds no permission.
	 */
	static final String ALI = "Ali=eventx.ana,eventx.plugin,eventx.eventyap,eventx.eventekle,eventx.eventsil,"
			+ "eventx.zamanlayici,eventx.sohbet";
	final File veriKlasoru;
	private final PipedOutputStream girdi = new PipedOutputStream();
	private final ByteArrayOutputStream cikti = new ByteArrayOutputStream();
	private final Thread sunucu;

	/** Starts the server with config.yml holding eventzamanasimi: 1 and the given lines. */
	Sunucu(Path klasor, String config) throws Exception {
		veriKlasoru = klasor.resolve("plugins/EventX").toFile();
		veriKlasoru.mkdirs();
		Files.writeString(new File(veriKlasoru, "config.yml").toPath(), "eventzamanasimi: 1\n" + config);
		// Connected before the server thread starts, which reads every typed line from it.
		PipedInputStream okunan = new PipedInputStream(girdi);
		Server server = new Server(klasor.resolve("plugins").toFile(), new PrintStream(cikti, true, StandardCharsets.UTF_8),
				ALI, "Veli");
		sunucu = new Thread(() -> {
			try {
				server.run(okunan);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		sunucu.start();
	}

	/** Types lines, as players do. */
	void yaz(String... satirlar) throws IOException {
		for (String satir : satirlar) {
			girdi.write((satir + "\n").getBytes(StandardCharsets.UTF_8));
		}
		girdi.flush();
	}

	/** Waits, up to ten seconds, until the console shows the text that many times. */
	void bekle(String metin, int kez) throws InterruptedException {
		// 1000 rounds of 10 ms make ten seconds; a timeout returns silently, leaving the failure
		// to a later assertion.
		for (int i = 0; i < 1000 && kez(cikti(), metin) < kez; i++) {
			Thread.sleep(10);
		}
	}

	String cikti() {
		return cikti.toString(StandardCharsets.UTF_8);
	}

	/** Ends the input and returns the console once the server has stopped. */
	String bitir() throws Exception {
		// Closing the pipe ends the server's readLine loop; join then waits until the queued
		// commands have run.
		girdi.close();
		sunucu.join();
		return cikti();
	}

	static void icerir(String cikti, String... parcalar) {
		for (String parca : parcalar) {
			assertTrue(cikti.contains(parca), parca + " not in:\n" + cikti);
		}
	}

	static int kez(String cikti, String parca) {
		// Quoting matches brackets literally, and -1 keeps trailing empty parts, so a match at the
		// very end counts: ",a," split on "," gives 3 parts, thus 2.
		return cikti.split(Pattern.quote(parca), -1).length - 1;
	}

	YamlConfiguration config() {
		// Reads the file again on each call, so it sees what the plug-in last saved.
		return YamlConfiguration.loadConfiguration(new File(veriKlasoru, "config.yml"));
	}
}
