/*
 * Handles the /apb command. With no arguments it prints a help box whose reload and restart lines
 * appear only to senders holding that permission or operator status. Otherwise it dispatches on
 * the first argument to reload, restart, give/send or info. Give and send behave the same: they
 * build the bomb item from Settings values through ItemMaker and add it to a player's inventory.
 * Give permission nodes come from Settings, while reload and restart use fixed nodes.
 */
package com.nordebex.commands;

import com.nordebex.commands.system.Command;
import com.nordebex.main.AdvancedPartyBomb;
import com.nordebex.utilities.ItemMaker;
import com.nordebex.utilities.Messages;
import com.nordebex.utilities.Settings;
import com.nordebex.utilities.Utilities;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class AdvancedPartyBombCommand extends Command {

	public AdvancedPartyBombCommand() {
		// Name "apb", description, usage "<player>" and the alias list; CommandManager reads these
		// when it registers the command.
		super("apb", "List of all custom commands!", "<player>", Arrays.asList("apb"));
	}


	@Override
	public void execute(CommandSender sender, String[] args) {
		// A call with no arguments, e.g. "/apb", shows help and returns before args[0] is read.
		if (args.length <= 0) {
			//HELP MESSAGE

			sender.sendMessage(Utilities.colorAndUnicode("&c\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550&8&l[&e&lA&b&lP&c&lB&8&l]&c\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2557"));
			sender.sendMessage(Utilities.colorAndUnicode("&e/apb give <player> &7- &bGives Player APB"));
			sender.sendMessage(Utilities.colorAndUnicode("&e/apb send <player> &7- &bSends Player APB"));
			if (sender.hasPermission("apb.command.reload") || sender.isOp()) {
				sender.sendMessage(Utilities.colorAndUnicode("&e/apb reload &7- &bReloads APB"));
			}
			if (sender.hasPermission("apb.command.restart") || sender.isOp()) {
				sender.sendMessage(Utilities.colorAndUnicode("&e/apb restart &7- &bRestart APB"));
			}
			
			sender.sendMessage(Utilities.colorAndUnicode("&c\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550&8&l[&e&lA&b&lP&c&lB&8&l]&c\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u255d"));
			return;
		}
		// Subcommand names match case-insensitively, and an unknown first argument falls through
		// every branch and sends nothing.
		if (args[0].equalsIgnoreCase("reload")) {
			if (sender.hasPermission("apb.command.reload") || sender.isOp()) {
				// Re-reads only the plugin's main config; settings.yml and messages.yml are held
				// by their own config classes.
				AdvancedPartyBomb.getPlugin().reloadConfig();
				sender.sendMessage(Messages.color(Messages.PluginReloaded()));
			} else {
				sender.sendMessage(Messages.color(Messages.PermissionDeniedReload()));
			}
		} else if (args[0].equalsIgnoreCase("restart")) {
			if (sender.hasPermission("apb.command.restart") || sender.isOp()) {
				// Disabling then enabling within the same call runs the plugin's shutdown and
				// startup code, and the confirmation is sent afterwards.
				Bukkit.getPluginManager().disablePlugin(AdvancedPartyBomb.getPlugin());
				Bukkit.getPluginManager().enablePlugin(AdvancedPartyBomb.getPlugin());
				sender.sendMessage(Messages.color(Messages.PluginRestart()));
			} else {
				sender.sendMessage(Messages.color(Messages.PermissionDeniedRestart()));
			}
		} else if (args[0].equalsIgnoreCase("give") || args[0].equalsIgnoreCase("send")) {
			// One argument, e.g. "/apb give", gives the item to the sender; a non-player sender
			// that holds the permission gets no item and no reply.
			if (args.length == 1 && args != null) {
				if (sender.hasPermission(Settings.getCommandGiveSelf())) {
					if (sender instanceof Player) {
						Player player = (Player) sender;
						if (player != null) {
							Material material = null;
							// First tries the type setting as a numeric id; a non-numeric value
							// throws inside Integer.valueOf and is only logged when debug is on.
							try {if (Material.getMaterial(Integer.valueOf(Settings.getBombItem_Type())) != null) {material = Material.getMaterial(Integer.valueOf(Settings.getBombItem_Type()));}} catch(Exception e) {if(AdvancedPartyBomb.getPlugin().debug) {Utilities.sendMsgConsole("[DEBUG][Command] Could not load a Int Material item! Error: " + e.getMessage());}}
							// Then tries it as an upper-cased material name; if both lookups
							// succeed this one wins because it assigns last, and if neither does,
							// material stays null.
							try {if (Material.getMaterial(Settings.getBombItem_Type().toUpperCase()) != null) {material = Material.getMaterial(Settings.getBombItem_Type().toUpperCase());}} catch(Exception e) {if(AdvancedPartyBomb.getPlugin().debug) {Utilities.sendMsgConsole("[DEBUG][Command] Could not load a String Material item! Error: " + e.getMessage());}}
							// The data setting must parse as an integer or a NumberFormatException
							// leaves execute; the byte cast keeps only the low 8 bits, so 300
							// becomes 44.
							ItemMaker item = new ItemMaker(material, 1, (byte) Integer.parseInt(Settings.getBombItem_Data()));
							item.setTitle(Settings.getBombItem_DisplayName());
							item.addLores(Settings.getBombItem_Lores());
							item.setIsGlowing(Settings.getBombItem_Glow());
							ItemStack itemStack = item.build();
							player.getInventory().addItem(itemStack);
							player.sendMessage(Messages.PartyBombReceived());
						}
					}
				} else {
					sender.sendMessage(Messages.PermissionDeniedGiveSelf());
				}
			} else if (args.length == 2 && args != null) {
				if (sender.hasPermission(Settings.getCommandGiveOther())) {
					if (sender instanceof Player) {
						Player splayer = (Player) sender;
						Player player = Bukkit.getPlayer(args[1]);
						// A player who names themself is pointed to the one-argument form instead
						// of being given the item here.
						if (player != null && splayer.getName().equals(player.getName())) {
							player.sendMessage(Utilities.colorAndUnicode("&e/apb give &7- &bGives Your Self a APB"));
							return;
						}
					}
					// Non-player senders such as the console skip the self check above and can
					// give to others; an offline or unknown name leaves player null and nothing is
					// sent.
					Player player = Bukkit.getPlayer(args[1]);
					if (player != null) {
						Material material = null;
						try {if (Material.getMaterial(Integer.valueOf(Settings.getBombItem_Type())) != null) {material = Material.getMaterial(Integer.valueOf(Settings.getBombItem_Type()));}} catch(Exception e) {if(AdvancedPartyBomb.getPlugin().debug) {Utilities.sendMsgConsole("[DEBUG][Command] Could not load a Int Material item! Error: " + e.getMessage());}}
						try {if (Material.getMaterial(Settings.getBombItem_Type().toUpperCase()) != null) {material = Material.getMaterial(Settings.getBombItem_Type().toUpperCase());}} catch(Exception e) {if(AdvancedPartyBomb.getPlugin().debug) {Utilities.sendMsgConsole("[DEBUG][Command] Could not load a String Material item! Error: " + e.getMessage());}}
						ItemMaker item = new ItemMaker(material, 1, (byte) Integer.parseInt(Settings.getBombItem_Data()));
						item.setTitle(Settings.getBombItem_DisplayName());
						item.addLores(Settings.getBombItem_Lores());
						item.setIsGlowing(Settings.getBombItem_Glow());
						ItemStack itemStack = item.build();
						player.getInventory().addItem(itemStack);
						player.sendMessage(Messages.PartyBombReceived());
					}
				} else {
					sender.sendMessage(Messages.PermissionDeniedGiveOther());
				}
			}
		} else if (args[0].equalsIgnoreCase("info") || args[0].equalsIgnoreCase("information")) {
			// Name and version come from the plugin's description.
			sender.sendMessage(Utilities.colorAndUnicode("&e" + AdvancedPartyBomb.getPlugin().getDescription().getName()
					+ " &7- &bVersion " + AdvancedPartyBomb.getPlugin().getDescription().getVersion()));
		}

	}

	@Override
	public List<String> tabComplete(CommandSender sender, String alias, String[] args) throws IllegalArgumentException {
		// Returned whatever the sender or typed arguments.
		return Arrays.asList("apb give");
	}
}
