/*
 * Builds Bukkit ItemStacks fluently. Constructors fix material, amount and damage, and chained
 * setters collect title, leather color, lore, enchantments and a glow flag. build() then applies
 * them all to a new stack in one pass. Name and lore text goes through color(), which turns
 * &-codes into § codes and expands placeholders and symbol tags. A static helper separately makes
 * a stack with a random number in its display name.
 */
package com.nordebex.utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemMaker {
	
	private final Material material;	
	private final int amount;
	private final short damage;
	private String title;
	private Color leatherColor;
	private List<String> lores = new ArrayList<>();
	private boolean isGlowing = false;
	private final Map<Enchantment, Integer> enchantments = new HashMap<>();
	
	public static ItemStack getRandomResource(Material material) {
		return getRandomResource(material, 1, (short) 0);
	}
	
	public static ItemStack getRandomResource(Material material, short durability) {
		return getRandomResource(material, 1, durability);
	}
	
	/**
	 * Appends " > " and a random number to the meta's display name; the meta is a copy, so
	 * setItemMeta must write it back for the change to reach the stack.
	 */
	public static ItemStack getRandomResource(Material material, int amount, short durability) {
		ItemStack item = new ItemStack(material, amount, durability);
		ItemMeta meta = item.getItemMeta();
		
		meta.setDisplayName(meta.getDisplayName() + " > " + UtilsMath.random.nextInt(2016));
		
		item.setItemMeta(meta);
		
		return item;
	}
	
	/**
	 * Copies only type, amount and durability; the source stack's name, lore and enchantments are
	 * not carried over.
	 */
	public ItemMaker(ItemStack item) {
		this(item.getType(), item.getAmount(), item.getDurability());
	}
	
	public ItemMaker(Material material) {
		this(material, 1, (short) 0);
	}
	
	public ItemMaker(Material material, int amount) {
		this(material, amount, (short) 0);
	}
	
	public ItemMaker(Material material, short durability) {
		this(material, 1, durability);
	}
	
	public ItemMaker(Material material, int amount, short damage) {
		this.material = material;
		this.amount = amount;
		this.damage = damage;
	}
	
	public ItemMaker addEnchantment(Enchantment enchantment, int level) {
		this.enchantments.put(enchantment, level);
		return this;
	}
	
	public ItemMaker setTitle(String title) { 
		this.title = title;
		return this; 
	}
	
	public ItemMaker setIsGlowing(boolean isGlowing) {
		this.isGlowing = isGlowing;
		return this; 
	}
	
	public ItemMaker addLore(String lore) {
		lores.add(lore);
		return this; 
	}

	/**
	 * Replaces the stored list instead of appending, so lines from earlier addLore calls are
	 * dropped, and later addLore calls and build() write into the caller's list.
	 */
	public ItemMaker addLores(List<String> list) {
		this.lores = list;
		return this; 
	}
	
	public ItemMaker setLeatherColor(Color color) {
		this.leatherColor = color;
		return this; 
	}

	/**
	 * Colors each element in place and returns the same list, so after build() the builder's own
	 * lore lines are already converted.
	 */
	public List<String> replaceLores(List<String> lores) {
		for(int i = 0; i < lores.size(); i++)
			lores.set(i, color(lores.get(i)));
		
		return lores;
	}

	/**
	 * The regex matches lowercase codes only, so "&aHi &Lx" becomes "§aHi &Lx". Replacements run
	 * in order, so "<30" ends up as "❤0".
	 */
	public static String color(String msg) {
		msg = msg.replaceAll("(&([a-fk-or0-9]))", 	"§$2");
		msg = msg.replace("{OnlinePlayers}", 		"" + Bukkit.getOnlinePlayers().size());
		msg = msg.replace("{MaxPlayers}", 			"" + Bukkit.getMaxPlayers());
		
		msg = msg.replace("{check}", 				"✔");
		msg = msg.replace("{x}", 					"✘");
		msg = msg.replace("<3", 					"❤");
		
		msg = msg.replace("[*]", 					"★");
		msg = msg.replace("[**]", 					"✹");
		msg = msg.replace("[p]", 					"●");
		msg = msg.replace("[v]", 					"✔");
		msg = msg.replace("[+]", 					"◆");
		msg = msg.replace("[++]", 					"✦");
		msg = msg.replace("[/]", 					"█");
		msg = msg.replace("[cross]", 				"✠");
		
		msg = msg.replace("[arrow_right]", 			"➡");
		msg = msg.replace("[arrow_down]", 			"⬇");
		msg = msg.replace("[arrow_left]", 			"⬅");
		msg = msg.replace("[arrow_up]", 			"⬆");
		
		return msg;
	}
	
	/**
	 * Adds level-1 LUCK as an unsafe enchantment and sets HIDE_ENCHANTS so no enchantment line
	 * shows; null is returned unchanged.
	 */
	public ItemStack addGlow(ItemStack item) {
		if (item == null) {
			return null;
		}
		item.addUnsafeEnchantment(Enchantment.LUCK, 1);
		ItemMeta meta = item.getItemMeta();
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * Enchantments go on before the meta is read, so the meta written back keeps them. The
	 * LEATHER_ name check guards the LeatherArmorMeta cast, and glow is applied last, after the
	 * meta is stored.
	 */
	public ItemStack build() {
		if(material == null) throw new NullPointerException("Material cannot be null!");
		
		ItemStack item = new ItemStack(material, amount, damage);

		if(!enchantments.isEmpty()) item.addUnsafeEnchantments(enchantments);

		ItemMeta meta = item.getItemMeta();
		
		if(title != null) meta.setDisplayName(color(title));

		if(leatherColor != null)
			if(item.getType().name().contains("LEATHER_"))
				((LeatherArmorMeta) meta).setColor(leatherColor);

		if(!lores.isEmpty()) meta.setLore(replaceLores(lores));
		
		item.setItemMeta(meta);
		
		if(isGlowing) {
			item = addGlow(item);
			
		}
		
		return item;
	}

}
