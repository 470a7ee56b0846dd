/*
 * Drives the apb command through the host runner: each test starts a fresh server with three
 * players, then checks the replies each sender gets, the bombs in their inventories and, for
 * restart, that nothing ends up registered twice.
 */
package com.nordebex.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nordebex.Host;
import com.nordebex.main.AdvancedPartyBomb;

import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class CommandTest {

	@BeforeEach
	public void start(@TempDir Path dir) throws Exception {
		// No settings lines are passed, so the bundled defaults apply; only Op is an operator, and
		// Steve and Alex start with no permissions.
		Host.start(dir);
		Host.run("join Op op", "join Steve", "join Alex");
	}

	private static String last(String name) {
		List<String> messages = Host.messages(name);
		// An empty string rather than an exception when the player got no message, so the endsWith
		// checks simply fail.
		return messages.isEmpty() ? "" : messages.get(messages.size() - 1);
	}

	private static List<ItemStack> inventory(String name) {
		return Bukkit.getPlayer(name).getInventory().contents;
	}

	@Test
	public void helpShowsReloadAndRestartOnlyToThoseAllowed() {
		Host.run("as Steve apb", "perm Alex apb.command.reload", "as Alex apb", "as Op apb");
		// The help grows with permission: Steve sees 4 lines, Alex adds the reload line for 5, and
		// Op, who may also restart, sees 6.
		assertEquals(4, Host.messages("Steve").size());
		assertTrue(String.join("\n", Host.messages("Alex")).contains("/apb reload"));
		assertEquals(5, Host.messages("Alex").size());
		assertEquals(6, Host.messages("Op").size());
	}

	@Test
	public void reloadAnswersOnlyThoseAllowed() {
		Host.run("as Steve apb reload");
		assertTrue(last("Steve").endsWith("You may not reload the plugin."));
		Host.run("perm Steve apb.command.reload", "as Steve apb reload");
		assertTrue(last("Steve").endsWith("The plugin was reloaded."));
	}

	@Test
	public void restartLeavesOneCommandListenerAndDropList() {
		Host.run("as Steve apb restart");
		assertTrue(last("Steve").endsWith("You may not restart the plugin."));
		Host.run("as Op apb restart");
		assertTrue(last("Op").endsWith("The plugin was restarted."));
		assertEquals(2, AdvancedPartyBomb.getPlugin().partyItems.size());
		Host.run("as Steve apb");
		// Steve already holds the restart refusal, so 5 means that one plus a single 4-line help;
		// a command answered twice would give more.
		assertEquals(5, Host.messages("Steve").size());
		Host.run("as Op apb give", "as Op apb give", "click Op");
		// Two gives and one click leave one bomb, so the click was handled once.
		assertEquals(1, inventory("Op").size());
		assertTrue(last("Op").endsWith("You received a party bomb!"));
	}

	@Test
	public void giveHandsThePlayerTheBomb() {
		Host.run("as Steve apb give");
		assertTrue(last("Steve").endsWith("You may not give yourself a party bomb."));
		// send works as an alias of give.
		Host.run("perm Steve apb.command.give.self", "as Steve apb send");
		assertTrue(last("Steve").endsWith("You received a party bomb!"));
		ItemStack bomb = inventory("Steve").get(0);
		assertEquals(Material.TNT, bomb.getType());
		assertEquals("\u00a7c\u00a7lParty Bomb", bomb.getItemMeta().getDisplayName());
		assertEquals("\u00a77Right-click to throw it", bomb.getItemMeta().getLore().get(0));
		int console = Host.messages("CONSOLE").size();
		Host.run("apb give");
		// give from the console with no player name hands out nothing and adds no console message.
		assertEquals(console, Host.messages("CONSOLE").size());
	}

	@Test
	public void giveNameHandsThatPlayerTheBomb() {
		Host.run("as Steve apb give Alex");
		assertTrue(last("Steve").endsWith("You may not give others a party bomb."));
		Host.run("perm Steve apb.command.give.other", "as Steve apb give Steve", "as Steve apb give Nobody");
		// With only give.other, neither naming oneself nor an unknown name hands out a bomb; the
		// sender's last reply is the give usage line.
		assertEquals("\u00a7e/apb give \u00a77- \u00a7bGives Your Self a APB", last("Steve"));
		assertTrue(inventory("Steve").isEmpty());
		Host.run("as Steve apb send Alex", "apb give Alex");
		// One bomb comes from Steve through send, the other from the console.
		assertEquals(2, inventory("Alex").size());
		assertTrue(last("Alex").endsWith("You received a party bomb!"));
	}

	@Test
	public void infoTellsNameAndVersion() {
		Host.run("as Steve apb info", "apb information");
		// information is accepted as an alias of info, and the console gets the same line as the
		// player.
		assertEquals("\u00a7eAdvancedPartyBomb \u00a77- \u00a7bVersion 1.0", last("Steve"));
		assertEquals(last("Steve"), last("CONSOLE"));
	}
}
