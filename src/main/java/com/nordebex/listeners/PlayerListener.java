/*
 * Handles player events for the party bomb. A right-click with an item whose type and display name
 * match the configured bomb throws a copy of it as a dropped item, starts a PartyBomb and files it
 * in the plugin's partyBombs map. Picking up a party drop is cancelled and runs the configured
 * console commands instead. When an op or a player with apb.update joins, an update check runs.
 * The handlers share the plugin singleton's partys counter, partyBombs map, partyItems list and
 * debug flag.
 */
package com.nordebex.listeners;

import com.nordebex.events.PartyBomb;
import com.nordebex.main.AdvancedPartyBomb;
import com.nordebex.utilities.ItemMaker;
import com.nordebex.utilities.Messages;
import com.nordebex.utilities.PartyItems;
import com.nordebex.utilities.Settings;
import com.nordebex.utilities.Utilities;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerListener implements Listener {

	// Function that gets players click and checks if they are holding our item
	// and if they are allowed to us the item
	@EventHandler
	public void onPlayerClick(PlayerInteractEvent event) {
		Action action = event.getAction();
		Player player = event.getPlayer();
		if (event.getPlayer().getItemInHand() == null) {
			return;
		}
		
		// Only left clicks are filtered out, so right clicks on air or blocks, and physical
		// actions, go on to the bomb check.
		if(action == Action.LEFT_CLICK_AIR){
			return;
		}
		
		if(action == Action.LEFT_CLICK_BLOCK){
			return;
		}

		// Needed for older minecraft versions that use int instead of
		// strings
		Material material = null;

		// The numeric id is tried first and a name that resolves overrides it. A failed parse or
		// lookup is only logged in debug mode. If neither resolves, material stays null.
		try {
			if (Material.getMaterial(Integer.valueOf(Settings.getBombItem_Type())) != null) {
				material = Material.getMaterial(Integer.valueOf(Settings.getBombItem_Type()));
			}
		} catch (Exception e) {

			if (AdvancedPartyBomb.getPlugin().debug) {
				Utilities.sendMsgConsole("[DEBUG][Command] Could not load a Int Material item! Error: " + e.getMessage());
			}
		}

		try {
			if (Material.getMaterial(Settings.getBombItem_Type().toUpperCase()) != null) {
				material = Material.getMaterial(Settings.getBombItem_Type().toUpperCase());
			}
		} catch (Exception e) {

			if (AdvancedPartyBomb.getPlugin().debug) {
				Utilities.sendMsgConsole(
						"[DEBUG][Command] Could not load a String Material item! Error: " + e.getMessage());
			}
		}
		// The data value is parsed as an int and cast to a byte. This reference item is compared
		// with the held item only by type and display name.
		ItemMaker item = new ItemMaker(material, 1, (byte) Integer.parseInt(Settings.getBombItem_Data()));
		item.setTitle(Settings.getBombItem_DisplayName());
		item.addLores(Settings.getBombItem_Lores());
		item.setIsGlowing(Settings.getBombItem_Glow());
		ItemStack itemStack = item.build();
		if (checkPlayerItemInHand(player, itemStack)) {
			if (player.hasPermission(Settings.getBombUse()) || player.isOp()) {

				// With more than one loaded world, the message lists every world not in the
				// disabled list, joined by ", ". For example, with world and world_nether loaded
				// and world_nether disabled, it reads "world". With a single world, the loop
				// leaves worlds holding the last disabled-list entry.
				if (Settings.getDisabledWorlds().contains(player.getLocation().getWorld().getName())) {
					event.setCancelled(true);
					String worlds = "";
					if (Bukkit.getWorlds().size() > 1) {
						for (World world : Bukkit.getWorlds()) {
							if (!(Settings.getDisabledWorlds().contains(world.getName()))) {
								if (worlds == "") {
									worlds = world.getName();
								} else {
									worlds = worlds + ", " + world.getName();
								}

							}
						}
					} else {
						for (String world : Settings.getDisabledWorlds()) {
							worlds = world;
						}
					}

					player.sendMessage(Messages.PartysAllowedIn().replace("%worlds%", worlds));
				} else {

					// The counter is incremented before use, so the first bomb gets ID 1. Throwing
					// only happens while the counter is below partyAllowed.
					if (AdvancedPartyBomb.getPlugin().partys < Settings.partyAllowed()) {
						AdvancedPartyBomb.getPlugin().partys++;
						// The title is replaced so the dropped stack carries its own ID, for
						// example "PARTY BOMB [DROP] [ID:2]" for the second bomb.
						item.setTitle("PARTY BOMB [DROP] [ID:" + AdvancedPartyBomb.getPlugin().partys + "]");
						itemStack = item.build();
						// The bomb spawns 1.5 blocks above the player's feet.
						Item items = player.getWorld().dropItem(player.getLocation().add(0, 1.5, 0), itemStack);
						for (String sound : Settings.getBombEffects()) {
							// A name that is no Sound constant is skipped, so the throw goes on.
							try {
								items.getWorld().playSound(items.getLocation(), Sound.valueOf(sound.toUpperCase()), 1F, 1F);
							} catch (IllegalArgumentException e) {
								if (AdvancedPartyBomb.getPlugin().debug) {
									Utilities.sendMsgConsole("[DEBUG][Sound] Could not play a bomb sound! Error: " + e.getMessage());
								}
							}
						}
						// The throw follows the look direction scaled by 0.9. The 13000-tick
						// pickup delay keeps the bomb from being collected while its party runs.
						items.setVelocity(player.getLocation().getDirection().multiply(0.9));
						items.setPickupDelay(13000);
						// Exactly one item leaves the hand, after the bomb is already in the
						// world.
						removedRightClickedItem(player);
						PartyBomb pb = new PartyBomb(player, items, AdvancedPartyBomb.getPlugin().partys);
						pb.setupParty();
						// Keyed by the thrown bomb, so a second bomb from the same player keeps
						// the first in the map.
						AdvancedPartyBomb.getPlugin().partyBombs.put(items, pb);
					} else {
						event.setCancelled(true);
						player.sendMessage(Messages.MaxPartys());
					}
				}

			} else {
				event.setCancelled(true);
				player.sendMessage(Messages.PermissionDeniedToUse());
			}
		}

	}

	// listens to see when a player picks up an item
	@EventHandler
	public void onPickup(PlayerPickupItemEvent event) {
		Player player = event.getPlayer();
		Item item = event.getItem();
		// The running party that dropped this item, if any
		PartyBomb party = null;
		// Every running party's drops are searched. If several parties list the item, the last one
		// found wins.
		for (PartyBomb bomb : AdvancedPartyBomb.getPlugin().partyBombs.values()) {
			if (bomb.getDropedItems().contains(item)) {
				party = bomb;
			}
		}
		// Only the thrower of the owning party collects it. For each configured drop of the same
		// type, either one random command from addonsCommands or all of them run as console, with
		// %player% replaced.
		if(party != null && party.getPlayer().equals(player)){
			event.setCancelled(true);
			player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 2, 0.5F);
			for (PartyItems items : AdvancedPartyBomb.getPlugin().partyItems) {
				if (items.getItemStack().getType().equals(item.getItemStack().getType())) {
					if (items.random()) {
						Random rand = new Random();
						String command = Settings.addonsCommands()
								.get(rand.nextInt(Settings.addonsCommands().size()));
						command = command.replace("%player%", player.getName());
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
					} else {

						for (String commands : Settings.addonsCommands()) {
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(),
									commands.replace("%player%", player.getName()));
						}
					}
				}
			}
			// The entity is removed so the drop cannot be collected twice.
			item.remove();
			return;
		}else{
			// This branch covers other players and items not tied to a running party.
			if(!Settings.AllowPickUpAfterParty()){
				// Items without lore cannot be party drops
				if (item.getItemStack().getItemMeta().hasLore()) {
					for (String lore : item.getItemStack().getItemMeta().getLore()) {
						// Drops are marked by this lore text; matching ones are not picked up when
						// after-party pickup is off, and are removed once their party has ended.
						if(lore.contains("➡ID")){
							event.setCancelled(true);
							if (party == null) {
								item.remove();
							}
						}
					}
				}
			}else if(Settings.AllowPickUpAfterParty() && String.valueOf(item.getItemStack().getItemMeta().getLore()).contains("➡ID")){
				// With after-party pickup on, picking up a party drop runs the drop commands;
				// other items are picked up as usual.
				event.setCancelled(true);
				// Same command dispatch as the thrower's branch above.
				player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 2, 0.5F);
				for (PartyItems items : AdvancedPartyBomb.getPlugin().partyItems) {
					if (items.getItemStack().getType().equals(item.getItemStack().getType())) {
						if (items.random()) {
							Random rand = new Random();
							String command = Settings.addonsCommands()
									.get(rand.nextInt(Settings.addonsCommands().size()));
							command = command.replace("%player%", player.getName());
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
						} else {
							for (String commands : Settings.addonsCommands()) {
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(),
										commands.replace("%player%", player.getName()));
							}
						}
					}
				}
				// Removed after its commands run, so the drop is not picked up again.
				item.remove();
			}
		}

	}


	// Checks to see if the player has what they right clicked
	private boolean checkPlayerItemInHand(Player player, ItemStack item) {
		// A match needs the same type and a case-insensitively equal display name. A held item
		// without a display name never matches.
		if (player.getItemInHand() != null) {
			if (player.getItemInHand().getType().equals(item.getType())) {
				if (player.getItemInHand().getItemMeta().hasDisplayName()) {
					if (player.getItemInHand().getItemMeta().getDisplayName()
							.equalsIgnoreCase(item.getItemMeta().getDisplayName())) {
						return true;
					}
				}
			}
		} else {
			return false;
		}
		return false;
	}

	public void removedRightClickedItem(Player p) {
		// A stack of one is cleared; otherwise the amount drops by one, for example 3 becomes 2.
		if (p.getInventory().getItemInHand().getAmount() == 1) {
			p.setItemInHand(null);
		} else {
			int amount = p.getInventory().getItemInHand().getAmount();
			amount--;
			p.getInventory().getItemInHand().setAmount(amount);
		}
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Player p = event.getPlayer();

		// Runs only when check_updates is true in the settings config. checkUpdate sets
		// latestVersion, and a non-null value means a newer version was found.
		if (AdvancedPartyBomb.getPlugin().settingsConfig.getDataConfig().getBoolean("check_updates")
				&& (p.isOp() || p.hasPermission("apb.update"))) {
			AdvancedPartyBomb.getPlugin().checkUpdate();
			if (AdvancedPartyBomb.getPlugin().latestVersion != null) {
				Utilities.sendMsg(p, "&ePlease Check Console for more Information");
				Utilities.sendMsg(p, "&eYou are using &c"
						+ AdvancedPartyBomb.getPlugin().getDescription().getVersion() + "&e, the new version is &b"
						+ AdvancedPartyBomb.getPlugin().latestVersion);
			} else {
				Utilities.sendMsg(p, "&eYou have the latest version of this plugin.");
			}
		}

	}
}
