/*
 * Holds one drop entry: an item stack, a drop amount, an addon name, a random flag and a command
 * ID. The single constructor sets all of them, overwriting the field initializers, and the getters
 * read them back unchanged.
 */
package com.nordebex.utilities;

import org.bukkit.inventory.ItemStack;

public class PartyItems {
	
	private ItemStack item = null;
	private int dropAmount = 1;
	private String addon = "commands";
	private int commandID = 1;
	private boolean random = false;

	public PartyItems(ItemStack item, int dropAmount, String addon, boolean random, int commandID) {
		this.item = item;
		this.dropAmount = dropAmount;
		this.addon = addon;
		this.random = random;
		this.commandID = commandID;
	}
	
	public ItemStack getItemStack() {
		return item;
	}
	
	public String getAddon() {
		return addon;
	}
	
	public boolean random() {
		return random;
	}
	
	public int getCommandID() {
		return commandID;
	}
	
	public int getDropAmount() {
		return dropAmount;
	}

}
