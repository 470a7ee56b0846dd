/*
 * Plays whole parties on the host runner: a player right-clicks with a bomb, ticks advance the
 * countdown, the drops and the effects, and the party ends; the tests also cover the refusals
 * before a throw and the cleanup when the plugin is disabled.
 */
package com.nordebex.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nordebex.Host;
import com.nordebex.main.AdvancedPartyBomb;

import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Item;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class PartyTest {

	private static List<Item> items() {
		return Bukkit.getWorlds().get(0).items;
	}

	private static String messages(String name) {
		return String.join("\n", Host.messages(name));
	}

	@Test
	public void throwIsRefusedWithoutPermissionInDisabledWorldsAndOverTheLimit(@TempDir Path dir) throws Exception {
		Host.start(dir);
		// Steve is an operator and Alex has no permissions, so only Alex's click is refused.
		Host.run("join Steve op", "join Alex", "apb give Steve", "apb give Alex", "click Alex");
		assertTrue(messages("Alex").endsWith("You may not use a party bomb."));
		// Only world is listed as allowed, so a throw in world_nether is refused and drops
		// nothing.
		Host.run("tp Steve world_nether 0 64 0", "click Steve");
		assertTrue(messages("Steve").endsWith("Parties are only allowed in: \u00a7eworld"));
		assertTrue(items().isEmpty());

		Host.run("tp Steve world 0 64 0");
		assertTrue(Host.printed("click Steve").contains("[world] sound ENTITY_TNT_PRIMED"));
		assertTrue(Bukkit.getPlayer("Steve").getInventory().contents.isEmpty());
		// A throw takes the bomb out of the inventory and lays it in the world as a dropped item
		// named with the party ID.
		assertEquals("PARTY BOMB [DROP] [ID:1]", items().get(0).getItemStack().getItemMeta().getDisplayName());

		Host.run("perm Alex apb.use", "click Alex");
		// Alex may now throw, but Steve's party is still running and the bundled limit allows one.
		assertTrue(messages("Alex").endsWith("Too many parties are running, wait until one ends."));

		// A sound name the server doesn't know is skipped and the throw goes on
		Host.start(dir, "bomb_effects: {dropSounds: [NO_SUCH_SOUND]}");
		Host.run("join Steve op", "apb give Steve", "click Steve");
		assertTrue(Bukkit.getPlayer("Steve").getInventory().contents.isEmpty());
		assertEquals(1, AdvancedPartyBomb.getPlugin().partyBombs.size());
	}

	@Test
	public void partyCountsDownDropsShowsEffectsAndEnds(@TempDir Path dir) throws Exception {
		Host.start(dir);
		Host.run("join Steve op", "join Far", "tp Far world 100 64 0", "apb give Steve", "click Steve");
		// 101 ticks carry the countdown from 5 seconds to the start line; countdown keeps what the
		// server printed meanwhile.
		String countdown = Host.printed("tick 101");
		assertTrue(messages("Steve").contains("starts in \u00a7c5 \u00a7eseconds!\n"));
		assertTrue(messages("Steve").contains("starts in \u00a7c1 \u00a7eseconds!\n"));
		assertTrue(messages("Steve").endsWith("starts now!"));
		assertTrue(countdown.contains("effect STEP_SOUND (REDSTONE_BLOCK)"));
		// Far stands 100 blocks away and receives none of the countdown.
		assertTrue(Host.messages("Far").isEmpty());

		String party = Host.printed("tick 41");
		assertTrue(party.contains("firework burst [BALL [#FF0000, #00FFFF] flicker]"));
		assertTrue(party.contains("[Steve sees] 5 FLAME"));
		assertFalse(party.contains("[Far sees]"));
		assertEquals(5, items().size());
		assertEquals("\u27a1ID | 1 | 5", items().get(4).getItemStack().getItemMeta().getLore().get(0));

		Host.run("tick 400");
		// The end message reaches even the distant player, and the remaining drops are removed.
		assertTrue(messages("Far").endsWith("The party of \u00a7bSteve \u00a7c(ID 1) has ended."));
		assertTrue(items().isEmpty());
		Host.run("apb give Steve", "click Steve");
		// A new throw after the end leaves partys at 1, so the ended party no longer counts.
		assertEquals(1, AdvancedPartyBomb.getPlugin().partys);
	}

	@Test
	public void countdownGoesToPermissionHoldersWhenSet(@TempDir Path dir) throws Exception {
		Host.start(dir, "party: {broadcast_messages_permission: true}");
		// With broadcast_messages_permission on, the countdown goes to apb.broadcast holders, Far
		// included despite the distance, and not to Alex.
		Host.run("join Steve op", "join Alex", "join Far", "tp Far world 100 64 0", "perm Far apb.broadcast", "apb give Steve", "click Steve", "tick 1");
		assertTrue(Host.messages("Alex").isEmpty());
		assertTrue(messages("Far").contains("starts in \u00a7c5"));
	}

	@Test
	public void stopRemovesTheBombAndItsDrops(@TempDir Path dir) throws Exception {
		Host.start(dir);
		Host.run("join Steve op", "apb give Steve", "click Steve", "tick 150");
		// After 150 ticks the party has dropped its 5 items.
		assertEquals(5, items().size());
		Bukkit.getPluginManager().disablePlugin(AdvancedPartyBomb.getPlugin());
		assertTrue(items().isEmpty());
		assertTrue(messages("CONSOLE").contains("Clearing up Party Items and Party Bomb!"));
	}
}
