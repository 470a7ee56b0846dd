package com.nordebex.listeners;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nordebex.Host;

import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class PickupTest {

	private static List<Item> items() {
		return Bukkit.getWorlds().get(0).items;
	}

	// Steve's party has dropped a diamond and an emerald, and a plain diamond lies beside them
	private static void party(Path dir, String... settings) throws Exception {
		Host.start(dir, settings);
		// After 102 ticks the party has dropped a diamond and an emerald beside the bomb.
		Host.run("join Steve op", "join Alex", "apb give Steve", "click Steve", "tick 102");
		World world = Bukkit.getWorlds().get(0);
		world.dropItem(new Location(world, 0, 64, 0), new ItemStack(Material.DIAMOND, 1, (short) 0));
		assertEquals(4, items().size());
	}

	@Test
	public void ownDropsRunTheRewardCommands(@TempDir Path dir) throws Exception {
		party(dir);
		Item bomb = items().get(0);
		String printed = Host.printed("pickup Steve");
		// Both commands for the diamond, one of them for the random emerald
		assertEquals(4, printed.split("CONSOLE issued server command: /(apb )?give Steve").length);
		assertTrue(printed.contains("[Steve hears] ENTITY_EXPERIENCE_ORB_PICKUP"));
		// The bomb is still under its pickup delay; the plain diamond is picked up as usual
		assertEquals(1, items().size());
		assertEquals(bomb, items().get(0));
		assertTrue(Bukkit.getPlayer("Steve").getInventory().contents.stream().anyMatch(item -> item.getType() == Material.DIAMOND));

		// A second bomb of the same thrower keeps the first party's drops, and the end of the
		// first keeps the second's
		party(dir, "party: {allowed: 2}");
		Host.run("apb give Steve", "click Steve", "tick 20");
		assertTrue(Host.printed("pickup Steve").contains("issued server command"));
		Host.run("tick 400");
		assertTrue(Host.printed("pickup Steve").contains("issued server command"));
	}

	@Test
	public void otherDropsStayOrAreRewardedAsTheSettingSays(@TempDir Path dir) throws Exception {
		party(dir);
		// The drops of a running party stay for its thrower
		assertFalse(Host.printed("pickup Alex").contains("issued server command"));
		// Alex takes only the plain diamond. Both drops and the bomb stay.
		assertEquals(3, items().size());
		List<ItemStack> inventory = Bukkit.getPlayer("Alex").getInventory().contents;
		assertEquals(1, inventory.size());
		// The one item Alex picked up has no lore, so it is the plain diamond.
		assertFalse(inventory.get(0).getItemMeta().hasLore());

		party(dir, "party: {allow_pickup_after_party: true}");
		// With the setting on, another player's pickup of a drop runs its commands too.
		assertTrue(Host.printed("pickup Alex").contains("CONSOLE issued server command: /apb give Alex"));
		// Only the bomb, still under its pickup delay, is left.
		assertEquals(1, items().size());
		// The plain diamond is picked up as usual
		assertTrue(Bukkit.getPlayer("Alex").getInventory().contents.stream().anyMatch(item -> item.getType() == Material.DIAMOND && !item.getItemMeta().hasLore()));
	}
}
