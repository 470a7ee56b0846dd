/*
 * Typed accessors over the plugin's settings config. Each method maps to one fixed YAML path and
 * reads it through one of the getSettings* helpers at the bottom, which go to
 * AdvancedPartyBomb.getPlugin().settingsConfig on every call with no caching. Most methods return
 * the raw value. The delay and speed methods combine hours, minutes and seconds keys into one
 * count: in server ticks for the long versions, in seconds for partyStartDelay().
 */
package com.nordebex.utilities;

import com.nordebex.main.AdvancedPartyBomb;

import java.util.List;

public class Settings {

	public static String getConfigVersion() {
		return getSettingsString("config_version");
	}

	public static boolean debug() {
		return getSettingsBoolean("debug");
	}

	/**
	 * enabled and debug read as false when their keys are absent.
	 */
	public static boolean isEnabled() {
		return getSettingsBoolean("enabled");
	}

	/**
	 * disabled_worlds comes back as an empty list when the key is absent.
	 */
	public static List<String> getDisabledWorlds() {
		return getSettingsList("disabled_worlds");
	}

	/**
	 * The permissions.* getters return only the configured node text; nothing here checks a
	 * sender.
	 */
	public static String getCommandGiveSelf() {
		return getSettingsString("permissions.command_give_self");
	}

	public static String getCommandGiveOther() {
		return getSettingsString("permissions.command_give_other");
	}

	public static String getCommandReload() {
		return getSettingsString("permissions.command_reload");
	}
	
	public static String getBroadcastPermission() {
		return getSettingsString("permissions.broadcast_message_receive");
	}

	public static String getItemsPickup() {
		return getSettingsString("permissions.items_pickup");
	}
	

	public static String bypassPartyLimit() {
		return getSettingsString("permissions.bypass_party_limit");
	}
	
	public static String getBombUse() {
		return getSettingsString("permissions.bomb_use");
	}

	/**
	 * Type and data come back as strings; nothing here parses them into a Material or a damage
	 * value.
	 */
	public static String getBombItem_Type() {
		return getSettingsString("bomb_item.type");
	}

	public static String getBombItem_Data() {
		return getSettingsString("bomb_item.data");
	}

	public static boolean getBombItem_Glow() {
		return getSettingsBoolean("bomb_item.glow");
	}

	public static String getBombItem_DisplayName() {
		return getSettingsString("bomb_item.display_name");
	}

	public static List<String> getBombItem_Lores() {
		return getSettingsList("bomb_item.lores");
	}

	public static List<String> getBombEffects() {
		return getSettingsList("bomb_effects.dropSounds");
	}
	
	public static List<String> getEffects() {
		return getSettingsList("effects");
	}

	/**
	 * Uses the effect.* prefix, while getEffects() reads the top-level effects key.
	 */
	public static boolean effectRandom() {
		return getSettingsBoolean("effect.random");
	}
	
	public static int getRadius_X() {
		return getSettingsInt("effect.radius.X");
	}
	
	public static int getRadius_Y() {
		return getSettingsInt("effect.radius.Y");
	}
	
	public static int getRadius_Z() {
		return getSettingsInt("effect.radius.Z");
	}

	/**
	 * Converts to ticks at 20 per second, and the 20L literal makes each product a long. Example:
	 * hours 1, minutes 30, seconds 0 gives 72000 + 36000 = 108000 ticks. Missing keys read as 0
	 * and are skipped, and each nonzero key is read twice.
	 */
	public static long effectDisplayDelay() {
		long effectDisplayDelay = 0;
		if(getSettingsInt("effect.display_delay.hours") != 0)
			effectDisplayDelay += getSettingsInt("effect.display_delay.hours") * 20L * 60 * 60;
		if(getSettingsInt("effect.display_delay.minutes") != 0)
			effectDisplayDelay += getSettingsInt("effect.display_delay.minutes") * 20L * 60;
		if(getSettingsInt("effect.display_delay.seconds") != 0)
			effectDisplayDelay += getSettingsInt("effect.display_delay.seconds") * 20L;
		
		return effectDisplayDelay;
	}

	public static int partyAllowed() {
		return getSettingsInt("party.allowed");
	}

	public static boolean AllowPickUpAfterParty() {
		return getSettingsBoolean("party.allow_pickup_after_party");
	}

	public static boolean broadcastMessageAll() {
		return getSettingsBoolean("party.broadcast_messages_all");
	}
	
	public static boolean broadcastMessagePermission() {
		return getSettingsBoolean("party.broadcast_messages_permission");
	}
	
	/**
	 * Returns the configured int as is; a missing key reads as 0.
	 */
	public static int broadcastMessageRadius() {
		return getSettingsInt("party.broadcast_messages_radius");
	}

	public static boolean partyRemoveItemsOnReload() {
		return getSettingsBoolean("party.remove_items_on_reload");
	}
	
	public static boolean partyRemoveItemsOnPartyEnd() {
		return getSettingsBoolean("party.remove_items_when_ended");
	}
	
	/**
	 * Same tick conversion as effectDisplayDelay(), over party.start_delay.*; partyStartDelay()
	 * reads the same keys but returns seconds.
	 */
	public static long partyStartDelayLong() {
		long partyStartDelay = 0;
		if(getSettingsInt("party.start_delay.hours") != 0)
			partyStartDelay += getSettingsInt("party.start_delay.hours") * 20L * 60 * 60;
		if(getSettingsInt("party.start_delay.minutes") != 0)
			partyStartDelay += getSettingsInt("party.start_delay.minutes") * 20L * 60;
		if(getSettingsInt("party.start_delay.seconds") != 0)
			partyStartDelay += getSettingsInt("party.start_delay.seconds") * 20L;
		
		return partyStartDelay;
	}
	
	/**
	 * Counts seconds, not ticks, with int arithmetic. Hours 1, minutes 30, seconds 15 gives 3600 +
	 * 1800 + 15 = 5415, while partyStartDelayLong() gives 108300 for the same keys.
	 */
	public static int partyStartDelay() {
		int partyStartDelay = 0;
		if(getSettingsInt("party.start_delay.hours") != 0)
			partyStartDelay += getSettingsInt("party.start_delay.hours") * 60 * 60;
		if(getSettingsInt("party.start_delay.minutes") != 0)
			partyStartDelay += getSettingsInt("party.start_delay.minutes") * 60;
		if(getSettingsInt("party.start_delay.seconds") != 0)
			partyStartDelay += getSettingsInt("party.start_delay.seconds") * 1;
		
		return partyStartDelay;
	}

	/**
	 * Ticks over party.active_time.*; 2 minutes gives 2 * 20 * 60 = 2400.
	 */
	public static long partyActiveTime() {
		long partyActiveTime = 0;
		if(getSettingsInt("party.active_time.hours") != 0)
			partyActiveTime += getSettingsInt("party.active_time.hours") * 20L * 60 * 60;
		if(getSettingsInt("party.active_time.minutes") != 0)
			partyActiveTime += getSettingsInt("party.active_time.minutes") * 20L * 60;
		if(getSettingsInt("party.active_time.seconds") != 0)
			partyActiveTime += getSettingsInt("party.active_time.seconds") * 20L;
		
		return partyActiveTime;
	}
	
	/**
	 * Sound names are returned as raw strings with no validation here.
	 */
	public static String partySoundBeing() {
		return getSettingsString("party.sound.being");
	}

	public static String partySoundActive() {
		return getSettingsString("party.sound.active");
	}
	
	public static String partySoundEnd() {
		return getSettingsString("party.sound.end");
	}
	
	public static String dropedPartyBombSound() {
		return getSettingsString("droped_party_bomb.sound");
	}
	
	public static List<String> dropedPartyBombEffects() {
		return getSettingsList("droped_party_bomb.effects");
	}
	
	public static int dropItemAmount() {
		return getSettingsInt("drop_item_amount");
	}
	
	/**
	 * Tick count from drop_item_speed.*, built like the delays above, so seconds 3 gives 60.
	 */
	public static long dropItemSpeed() {
		long dropItemSpeed = 0;
		if(getSettingsInt("drop_item_speed.hours") != 0)
			dropItemSpeed += getSettingsInt("drop_item_speed.hours") * 20L * 60 * 60;
		if(getSettingsInt("drop_item_speed.minutes") != 0)
			dropItemSpeed += getSettingsInt("drop_item_speed.minutes") * 20L * 60;
		if(getSettingsInt("drop_item_speed.seconds") != 0)
			dropItemSpeed += getSettingsInt("drop_item_speed.seconds") * 20L;
		
		return dropItemSpeed;
	}

	public static List<String> dropItems() {
		return getSettingsList("drop_items");
	}
	
	public static List<String> addonsCommands() {
		return getSettingsList("addons.commands");
	}
	
	
	/**
	 * getStringList gives an empty list for a missing path and getString gives null, so the String
	 * getters above can return null.
	 */
	public static List<String> getSettingsList(String path) {
		return AdvancedPartyBomb.getPlugin().settingsConfig.getDataConfig().getStringList(path);
	}

	public static int getSettingsInt(String path) {
		return AdvancedPartyBomb.getPlugin().settingsConfig.getDataConfig().getInt(path);
	}

	public static double getSettingsDouble(String path) {
		return AdvancedPartyBomb.getPlugin().settingsConfig.getDataConfig().getDouble(path);
	}

	public static boolean getSettingsBoolean(String path) {
		return AdvancedPartyBomb.getPlugin().settingsConfig.getDataConfig().getBoolean(path);
	}

	public static String getSettingsString(String path) {
		return AdvancedPartyBomb.getPlugin().settingsConfig.getDataConfig().getString(path);
	}

}
