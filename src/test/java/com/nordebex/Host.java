package com.nordebex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;

import host.Runner;

/**
 * Starts the plugin as the runner does, with the given lines in settings.yml over the bundled
 * defaults, and reads what the server saw.
 */
public class Host {

	public static void start(Path dir, String... settings) throws Exception {
		Path folder = Files.createDirectories(dir.resolve("plugins/AdvancedPartyBomb"));
		// With no lines, any existing settings.yml is left alone, so a second start keeps earlier
		// edits. The file is written before Runner.start so the plugin reads it on enable.
		if (settings.length > 0) {
			Files.write(folder.resolve("settings.yml"), String.join("\n", settings).getBytes(StandardCharsets.UTF_8));
		}
		Runner.start(dir.toFile());
	}

	public static void run(String... lines) {
		for (String line : lines) {
			Runner.run(line);
		}
	}

	public static List<String> messages(String name) {
		// The name CONSOLE always means the console sender.
		return name.equals("CONSOLE") ? Bukkit.getConsoleSender().messages : Bukkit.getPlayer(name).messages;
	}

	// What the lines print on stdout
	public static String printed(String... lines) {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			run(lines);
		} finally {
			// Restored in finally, so a failing line doesn't leave stdout captured for later
			// tests.
			System.setOut(out);
		}
		// Decoded with the default charset, which is the same one the PrintStream wrote with.
		return new String(bytes.toByteArray());
	}
}
