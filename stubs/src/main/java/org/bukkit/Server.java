// Stand-in for a Minecraft server (not Bukkit's or Mojang's code): loads the plug-in that plugin.yml names, as a
// server does, with the players given as arguments ("name=perm1,perm2", or a bare name for none), then reads lines
// "name: /command args" and "name: chat text" until its input ends. Commands and timer tasks run on one main
// thread; chat runs off it, as AsyncPlayerChatEvent does on a real server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	final Map<String, Player> players = new LinkedHashMap<>();
	private final ScheduledExecutorService mainThread = Executors.newSingleThreadScheduledExecutor(task -> {
		Thread thread = new Thread(task, "Server thread");
		thread.setDaemon(true);
		return thread;
	});
	final BukkitScheduler scheduler = new BukkitScheduler(mainThread);
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final ClassLoader loader = Thread.currentThread().getContextClassLoader();
	private final YamlConfiguration description = YamlConfiguration.loadConfiguration(
			new InputStreamReader(loader.getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
	private final PrintStream console;
	public final File dataFolder;

	public static void main(String[] args) throws Exception {
		PrintStream console = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
		new Server(new File("plugins"), console, args).run(System.in);
	}

	public Server(File pluginsFolder, PrintStream console, String... players) {
		for (String player : players) {
			String[] namePermissions = player.split("=", 2);
			this.players.put(namePermissions[0], new Player(namePermissions[0],
					namePermissions.length > 1 ? List.of(namePermissions[1].split(",")) : List.of(), console));
		}
		this.console = console;
		dataFolder = new File(pluginsFolder, description.getString("name"));
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/**
	 * Enables the plug-in, takes the players' lines until the input ends, then stops once the main thread is done;
	 * tasks that still repeat are cancelled, as a server that stops does.
	 */
	public void run(InputStream input) throws Exception {
		mainThread.submit(this::enable).get();
		BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
		for (String line; (line = reader.readLine()) != null;) {
			String[] nameText = line.split(":", 2);
			Player player = players.get(nameText[0].trim());
			String text = nameText.length < 2 ? null : nameText[1].trim();
			if (player == null || text == null) {
				console.println("Not 'name: text' with a player given at start: " + line);
			} else if (text.startsWith("/")) {
				String[] words = text.substring(1).split(" +");
				mainThread.execute(() -> command(player, words));
			} else {
				chat(player, text);
			}
		}
		mainThread.execute(mainThread::shutdown);
		mainThread.awaitTermination(1, TimeUnit.DAYS);
	}

	private Void enable() throws ReflectiveOperationException {
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main"), true, loader)
				.getDeclaredConstructor().newInstance();
		for (String name : description.getConfigurationSection("commands").getKeys(false)) {
			commands.put(name, new PluginCommand(description.getString("commands." + name + ".usage"), plugin));
		}
		plugin.onEnable();
		return null;
	}

	private void command(Player player, String[] words) {
		PluginCommand command = commands.get(words[0].toLowerCase());
		try {
			if (command == null) {
				player.sendMessage("Unknown command: /" + words[0]);
			} else {
				command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	private void chat(Player player, String text) {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			// Always broadcasts the original text as "<name> text"; a real server uses the event's
			// format, message and recipients, which listeners may change.
			Bukkit.broadcastMessage("<" + player.getName() + "> " + text);
		}
	}
}
