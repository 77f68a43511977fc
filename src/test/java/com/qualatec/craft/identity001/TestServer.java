package com.qualatec.craft.identity001;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import standin.StandInServer;

/**
 * The stand-in server in a folder, with the built plug-in jar in its plugins/ folder, driven by
 * console lines.
 */
final class TestServer {

	final Path data;
	final StandInServer server;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private int read;

	/**
	 * Each pair of texts replaces one text of the shipped config.yml, written before the start.
	 */
	TestServer(Path folder, String... configEdits) throws IOException {
		data = Files.createDirectories(folder.resolve("plugins/SuperMenu"));
		Files.copy(Path.of("target/SuperMenu.jar"), folder.resolve("plugins/SuperMenu.jar"));
		if (configEdits.length > 0) {
			String config = Files.readString(Path.of("src/main/resources/config.yml"));
			for (int i = 0; i < configEdits.length; i += 2) {
				config = config.replace(configEdits[i], configEdits[i + 1]);
			}
			Files.writeString(data.resolve("config.yml"), config);
		}
		server = new StandInServer(folder.toFile(), new PrintStream(out, true, UTF_8));
		server.start();
	}

	/** Runs the console lines and returns what was printed meanwhile. */
	String run(String... lines) {
		for (String line : lines) {
			server.handle(line);
		}
		String all = out.toString(UTF_8);
		String printed = all.substring(read);
		read = all.length();
		return printed;
	}

	Player player(String name) {
		return server.getPlayer(name);
	}

	YamlConfiguration yaml(String file) {
		return YamlConfiguration.loadConfiguration(data.resolve(file).toFile());
	}
}
