/*
 * Builds the plugin's chat messages. Each accessor reads one key from the messages config, puts
 * the configured prefix in front and runs the result through color(). color() converts &-codes,
 * swaps &u tags for Utilities.getChatColor() and expands player-count placeholders and symbol
 * tags. The getmessages* helpers read from the plugin's messagesConfig on every call, with nothing
 * cached here.
 */
package com.nordebex.utilities;

import com.nordebex.main.AdvancedPartyBomb;

import java.util.List;

import org.bukkit.Bukkit;

public class Messages {

	/**
	 * The trailing space separates the prefix from the message text that the other accessors
	 * append.
	 */
	public static String Prefix() {
		return color(getmessagesString("prefix") + " ");
	}

	/**
	 * The prefix arrives already colored and passes through color() a second time, together with
	 * the message text.
	 */
	public static String PartyStartingIn() {
		return color(Prefix() + getmessagesString("party_starting_in"));
	}

	public static String PartyNowStarting() {
		return color(Prefix() + getmessagesString("party_now_starting"));
	}

	public static String PartyEnded() {
		return color(Prefix() + getmessagesString("party_ended"));
	}

	public static String PermissionDeniedGiveSelf() {
		return color(Prefix() + getmessagesString("permissions_denied_give_self"));
	}

	public static String PermissionDeniedGiveOther() {
		return color(Prefix() + getmessagesString("permissions_denied_give_other"));
	}

	public static String PermissionDeniedReload() {
		return color(Prefix() + getmessagesString("permissions_denied_to_reload"));
	}

	public static String PermissionDeniedRestart() {
		return color(Prefix() + getmessagesString("permissions_denied_to_restart"));
	}
	
	public static String MaxPartys() {
		return color(Prefix() + getmessagesString("max_partys"));
	}
	
	public static String PluginReloaded() {
		return color(Prefix() + getmessagesString("plugin_reloaded"));
	}
	
	public static String PluginRestart() {
		return color(Prefix() + getmessagesString("plugin_restarted"));
	}
	
	public static String MaxPartysBypass() {
		return color(Prefix() + getmessagesString("max_party_bypass"));
	}
	
	public static String PartyBombReceived() {
		return color(Prefix() + getmessagesString("party_bomb_received"));
	}
	
	public static String PartysAllowedIn() {
		return color(Prefix() + getmessagesString("partys_allowed_in"));
	}
	
	public static String PermissionDeniedToUse() {
		return color(Prefix() + getmessagesString("permissions_denied_to_use"));
	}
	
	/**
	 * The regex runs first and leaves &u tags alone because u is outside its character class, so
	 * "&aHi &u3" becomes "§aHi &u3" before the &u passes. Each tag number gets one getChatColor()
	 * call, and all occurrences of that tag share its result.
	 */
	public static String color(String msg) {
		msg = msg.replaceAll("(&([a-fk-or0-9]))", "§$2");
		
		// "&u10" goes first so "&u1" doesn't consume its prefix
		msg = msg.replace("&u10", Utilities.getChatColor() + "");
		msg = msg.replace("&u1", Utilities.getChatColor() + "");
		msg = msg.replace("&u2", Utilities.getChatColor() + "");
		msg = msg.replace("&u3", Utilities.getChatColor() + "");
		msg = msg.replace("&u4", Utilities.getChatColor() + "");
		msg = msg.replace("&u5", Utilities.getChatColor() + "");
		msg = msg.replace("&u6", Utilities.getChatColor() + "");
		msg = msg.replace("&u7", Utilities.getChatColor() + "");
		msg = msg.replace("&u8", Utilities.getChatColor() + "");
		msg = msg.replace("&u9", Utilities.getChatColor() + "");
		
		// Counts are taken when color() runs, so a stored message keeps the numbers from that
		// moment.
		msg = msg.replace("{OnlinePlayers}", "" + Bukkit.getOnlinePlayers().size());
		msg = msg.replace("{MaxPlayers}", "" + Bukkit.getMaxPlayers());

		msg = msg.replace("{check}", "✔");
		msg = msg.replace("{x}", "✘");
		msg = msg.replace("<3", "❤");
		
		msg = msg.replace("[*]", "★");
		msg = msg.replace("[**]", "✹");
		msg = msg.replace("[p]", "●");
		msg = msg.replace("[v]", "✔");
		msg = msg.replace("[+]", "◆");
		msg = msg.replace("[++]", "✦");
		msg = msg.replace("[/]", "█");
		msg = msg.replace("[cross]", "✠");
		msg = msg.replace("[arrow_right]", "➡");
		msg = msg.replace("[arrow_down]", "⬇");
		msg = msg.replace("[arrow_left]", "⬅");
		msg = msg.replace("[arrow_up]", "⬆");

		return msg;
	}
	
	/**
	 * Bukkit's getStringList yields an empty list when the path is missing or not a list.
	 */
	public static List<String> getmessagesList(String path) {
		return AdvancedPartyBomb.getPlugin().messagesConfig.getDataConfig().getStringList(path);
	}

	/**
	 * Bukkit returns 0 from getInt and false from getBoolean for a missing path.
	 */
	public static int getmessagesInt(String path) {
		return AdvancedPartyBomb.getPlugin().messagesConfig.getDataConfig().getInt(path);
	}

	public static boolean getmessagesBoolean(String path) {
		return AdvancedPartyBomb.getPlugin().messagesConfig.getDataConfig().getBoolean(path);
	}

	public static String getmessagesString(String path) {
		return AdvancedPartyBomb.getPlugin().messagesConfig.getDataConfig().getString(path);
	}
	
}
