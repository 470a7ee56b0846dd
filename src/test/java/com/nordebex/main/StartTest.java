/*
 * Starts the plugin repeatedly in one folder to check that the first start writes settings.yml and
 * messages.yml, that edits made to them between starts are read back, and that a bad drop item
 * does not stop the rest from loading.
 */
package com.nordebex.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nordebex.Host;
import com.nordebex.utilities.Messages;
import com.nordebex.utilities.Settings;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class StartTest {

	@Test
	public void enablesWritesTheConfigsAndKeepsTheirChanges(@TempDir Path dir) throws Exception {
		Host.start(dir);
		List<String> console = Host.messages("CONSOLE");
		assertTrue(console.get(0).startsWith("\u00a7b[--]\u00a76\u00a7l"));
		// Four parts report ENABLED!, and every console line has had its & codes turned into
		// section signs.
		assertEquals(4, console.stream().filter(line -> line.contains("ENABLED!")).count());
		assertTrue(console.stream().noneMatch(line -> line.contains("&")));

		Path folder = dir.resolve("plugins/AdvancedPartyBomb");
		Path settings = folder.resolve("settings.yml");
		Path messages = folder.resolve("messages.yml");
		assertTrue(new String(Files.readAllBytes(settings), StandardCharsets.UTF_8).contains("display_name: '&c&lParty Bomb'"));
		// allowed: 1 is the bundled party limit; raising it to 4 and changing a message must
		// survive the next start.
		Files.write(settings, new String(Files.readAllBytes(settings), StandardCharsets.UTF_8).replace("allowed: 1", "allowed: 4").getBytes(StandardCharsets.UTF_8));
		Files.write(messages, new String(Files.readAllBytes(messages), StandardCharsets.UTF_8).replace("You received a party bomb!", "Catch!").getBytes(StandardCharsets.UTF_8));

		Host.start(dir);
		assertEquals(4, Settings.partyAllowed());
		assertTrue(Messages.PartyBombReceived().endsWith("Catch!"));

		// A drop item of an unknown type is skipped and the rest still loads
		Host.start(dir, "drop_items: ['type;EMERALDD data;0 amount;1 addon;commands random;true', 'type;DIAMOND data;0 amount;1 addon;commands random;true']");
		// Of the two entries only the DIAMOND one is kept.
		assertEquals(1, AdvancedPartyBomb.getPlugin().partyItems.size());
		// The Player Listener line shows that enabling went on past the bad entry.
		assertTrue(Host.messages("CONSOLE").stream().anyMatch(line -> line.contains("Player Listener")));
	}
}
