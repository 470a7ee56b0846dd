/*
 * Runs one party bomb's lifecycle on the Bukkit scheduler. setupParty counts down once per second,
 * sending announcements and playing configured sounds and effects, then calls startParty.
 * startParty starts a repeating effects task, a repeating item-drop task and a delayed end task.
 * The three task ids are kept in fields so that whichever path ends the party (the timer expiring,
 * or the countdown or drop task finding the bomb entity dead) can cancel all of them. Ending also
 * lowers the plugin's shared partys counter, removes the bomb from partyBombs and, if configured,
 * deletes the dropped items.
 */
package com.nordebex.events;

import com.nordebex.main.AdvancedPartyBomb;
import com.nordebex.utilities.FireworkEffects;
import com.nordebex.utilities.Messages;
import com.nordebex.utilities.ParticleEffect;
import com.nordebex.utilities.Settings;
import com.nordebex.utilities.Utilities;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PartyBomb {
	private FireworkEffects fireworkEffects = new FireworkEffects();
	private Player player;
	private Item partyBomb;
	/**
	 * Every item entity this party spawns, kept so they can be removed when the party ends.
	 */
	private ArrayList<Item> droped_Items = new ArrayList<Item>();
	
	/**
	 * Scheduler ids; startParty reassigns countDownTask to the end timer, so the cancel calls in
	 * each end path also cancel a pending end.
	 */
	private int countDownTask;
	private int effectsTask;
	private int spawnTask;
	/**
	 * Running drop count, embedded in each dropped item's lore and reset to 0 when the party ends.
	 */
	private int droped_ItemsSize = 0;
	private int PartyID = 0;
	
	/**
	 * Stores state only; nothing is scheduled until setupParty is called.
	 */
	public PartyBomb(Player player,Item partyBomb,int partyID){
		this.player = player;
		this.partyBomb = partyBomb;
		this.PartyID = partyID;
	}
	
	public Player getPlayer(){
		return player;
	}
	
	public Item getItem(){
		return partyBomb;
	}
	
	/**
	 * Returns the live list, not a copy, so callers see later drops.
	 */
	public ArrayList<Item> getDropedItems(){
		return droped_Items;
	}
	
	public void setupParty(){
		// Runs at once and then every 20 ticks (one second), so time counts seconds down from
		// partyStartDelay.
		countDownTask=Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(AdvancedPartyBomb.getPlugin(), new Runnable() {
			int time = Settings.partyStartDelay();
			// Holds a single value that is replaced with time - 1 on each match, so the check
			// below fires every second; e.g. with a delay of 3 it matches at 3, 2 and 1, while 0
			// is left to the start branch above.
			int[] intervals = new int[]{Settings.partyStartDelay()};
			public void run(){		
				
				if (time==0){
					// Stops the countdown before startParty reuses countDownTask for the end
					// timer.
					Bukkit.getScheduler().cancelTask(countDownTask);
					
					if (!Settings.broadcastMessageAll()){
						if (Settings.broadcastMessagePermission()){
							// The loop variable shadows the field, so %player% becomes each
							// recipient's name here, while the broadcast-to-all branch uses the
							// bomb owner's name.
							for (Player player : getPlayersWithPermission()){
								player.sendMessage(Messages.PartyNowStarting().replace("%id%", PartyID+"").replace("%player%", player.getName()));
							}
						}
						else {
							for (Player player : playersInRadius(Settings.broadcastMessageRadius())){
								player.sendMessage(Messages.PartyNowStarting().replace("%id%", PartyID+"").replace("%player%", player.getName()));
							}
						}
					}
					else {Bukkit.broadcastMessage(Messages.PartyNowStarting().replace("%id%", PartyID+"").replace("%player%", player.getName()));}
					
					// The sound name from settings is uppercased to match the Sound enum; an
					// unknown name makes valueOf throw IllegalArgumentException.
					partyBomb.getLocation().getWorld().playSound(partyBomb.getLocation(), Sound.valueOf(Settings.partySoundBeing().toUpperCase()), 1.0F, 1.0F);
					startParty();
				}
					for (int i : intervals){
						if (time==i){
							// Keeps the tick at 0 out of this branch, since the start branch has
							// already run.
							if (time!=0) {
								intervals = new int[]{time -1};
								
								if (!Settings.broadcastMessageAll()){
									if (Settings.broadcastMessagePermission()){
										for (Player player : getPlayersWithPermission()){
											player.sendMessage(Messages.PartyStartingIn().replace("%time%", i+"").replace("%id%", PartyID+"").replace("%player%", player.getName()));
										}
									}
									else {
										for (Player player : playersInRadius(Settings.broadcastMessageRadius())){
											player.sendMessage(Messages.PartyStartingIn().replace("%time%", i+"").replace("%id%", PartyID+"").replace("%player%", player.getName()));
										}
									}
								}
								else {Bukkit.broadcastMessage(Messages.PartyStartingIn().replace("%time%", i+"").replace("%id%", PartyID+"").replace("%player%", player.getName()));}
								
								
								// The per-second sound and effects play only while the bomb lies
								// on the ground; while it is still in the air they are skipped,
								// but the countdown continues.
								if (!partyBomb.isDead()){									
									if (partyBomb.isOnGround()){
										partyBomb.getLocation().getWorld().playSound(partyBomb.getLocation(), Sound.valueOf(Settings.dropedPartyBombSound().toUpperCase()), 1.0F, 1.0F);
										for (String effects : Settings.dropedPartyBombEffects()){
											// Each entry is space-separated; for example
											// "effect;step_sound block;stone" plays STEP_SOUND
											// with STONE as data, and any other effect gets data
											// 1.
											String[] effect = effects.split(" ");
											if (effect[0].replace("effect;", "").replace(" ", "").equalsIgnoreCase("step_sound")){
												partyBomb.getLocation().getWorld().playEffect(partyBomb.getLocation(), 
														Effect.valueOf(effect[0].replace("effect;", "").replace(" ", "").toUpperCase()), 
														Material.valueOf(effect[1].replace("block;", "").replace(" ", "").toUpperCase()));
											}
											else partyBomb.getLocation().getWorld().playEffect(partyBomb.getLocation(), 
													Effect.valueOf(effect[0].replace("effect;", "").replace(" ", "").toUpperCase()),
													1);
										}
									}
								}
								else {
									// The bomb entity is gone during the countdown, so the party
									// ends early with the same cleanup as the end timer.
									Bukkit.broadcastMessage(Messages.PartyEnded().replace("%id%", PartyID+"").replace("%player%", player.getName()));
									Bukkit.getScheduler().cancelTask(countDownTask);
									Bukkit.getScheduler().cancelTask(effectsTask);
									Bukkit.getScheduler().cancelTask(spawnTask);
									partyBomb.remove();
									// Lowers the plugin's running party count by one.
									if (AdvancedPartyBomb.getPlugin().partys==1){
										AdvancedPartyBomb.getPlugin().partys =0;
									}
									else AdvancedPartyBomb.getPlugin().partys = AdvancedPartyBomb.getPlugin().partys-1;
									AdvancedPartyBomb.getPlugin().partyBombs.remove(partyBomb);
									if(Settings.partyRemoveItemsOnPartyEnd() && droped_Items!=null){
										for(Item items : droped_Items){
											items.remove();
										}
									}
									droped_ItemsSize=0;
								}
							}
						}
					}
				// Decremented after both checks, so the tick with time 0 starts the party, and no
				// later tick runs because the task was cancelled.
				time=time-1;
				}
		},0, 20);
}
		
			
	
	/**
	 * Called when the countdown reaches zero; it schedules the end after partyActiveTime ticks,
	 * and the effect and drop tasks start at once.
	 */
	public void startParty(){
			
		countDownTask=Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(AdvancedPartyBomb.getPlugin(), new Runnable() {
			public void run(){
				Bukkit.broadcastMessage(Messages.PartyEnded().replace("%id%", PartyID+"").replace("%player%", player.getName()));
				// Cancelling all three ids stops the effect and drop loops; cancelling its own id
				// does nothing more, since a delayed task runs once.
				Bukkit.getScheduler().cancelTask(countDownTask);
				Bukkit.getScheduler().cancelTask(effectsTask);
				Bukkit.getScheduler().cancelTask(spawnTask);
				partyBomb.remove();
				if (AdvancedPartyBomb.getPlugin().partys==1){
					AdvancedPartyBomb.getPlugin().partys =0;
				}
				else AdvancedPartyBomb.getPlugin().partys = AdvancedPartyBomb.getPlugin().partys-1;
				AdvancedPartyBomb.getPlugin().partyBombs.remove(partyBomb);
				if(Settings.partyRemoveItemsOnPartyEnd() && droped_Items!=null){
					for(Item items : droped_Items){
						items.remove();
					}
				}
				droped_ItemsSize=0;
			}
		}, Settings.partyActiveTime());
			
		// Every effectDisplayDelay ticks, plays each configured effect at a random point within
		// the X/Y/Z radii around the bomb, but only while it is alive and on the ground.
		effectsTask=Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(AdvancedPartyBomb.getPlugin(), new Runnable() {
			public void run(){
				if (!partyBomb.isDead()){
					if (partyBomb.isOnGround()){
						Location newLoc = partyBomb.getLocation();
						for (String effects : Settings.getEffects()){
							String[] effect = effects.split(" ");
							// Firework entries read, e.g., "type;firework colors;red,blue
							// effect;ball flicker;true trail;false"; the trail token is optional
							// and counts as false when absent.
							if (effect[0].replace("type;", "").replace(" ", "").equalsIgnoreCase("firework")){
								String[] colors = effect[1].replace("colors;", "").replace(" ", "").split(",");
								Color[] FireworkColors = new Color[colors.length];
								for (int i=0;i<colors.length;i++){
									FireworkColors[i] = Utilities.getColor(colors[i]);
								}
								FireworkEffect ef = FireworkEffect.builder()
								.with(FireworkEffect.Type.valueOf(effect[2].replace("effect;", "").replace(" ", "").toUpperCase()))
								.withColor(FireworkColors)
								.flicker(Boolean.parseBoolean(effect[3].replace("flicker;", "").replace(" ", "")))
								.trail(effect.length > 4 && Boolean.parseBoolean(effect[4].replace("trail;", "").replace(" ",""))).build();
								// A failure is printed, and the loop moves on to the next
								// configured effect.
								try {
									fireworkEffects.playFirework(newLoc.getWorld(), Utilities.getRandomLoc(newLoc,Settings.getRadius_X(),Settings.getRadius_Y(),Settings.getRadius_Z()), ef);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							else if (effect[0].replace("type;", "").replace(" ", "").equalsIgnoreCase("particle")){
								// Particle entries read "type;particle particles;a,b amount;N
								// radius;x,y,z"; each listed particle is displayed with the radius
								// values as offsets and the amount from the third token.
								for (String particle : effect[1].replace("particles;", "").replace(" ", "").split(",")){
									String[] radius = effect[3].replace("radius;", "").replace(" ", "").split(",");
									ParticleEffect.valueOf(particle.toUpperCase()).display(Float.valueOf(radius[0]), 
											Float.valueOf(radius[1]), 
											Float.valueOf(radius[2]), 
											1, 
											Integer.parseInt(effect[2].replace("amount;", "").replace(" ", "")), 
											Utilities.getRandomLoc(newLoc,Settings.getRadius_X(),Settings.getRadius_Y(),Settings.getRadius_Z()), 
											50);
								}
							}
						}
					}
				}

			}
		},0, Settings.effectDisplayDelay());
			
		// Every dropItemSpeed ticks, drops dropItemAmount copies of each party item at random
		// points around the grounded bomb; a dead bomb ends the party instead.
		spawnTask=Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(AdvancedPartyBomb.getPlugin(), new Runnable() {
			public void run(){
				if (!partyBomb.isDead()){
					if (partyBomb.isOnGround()){
						for (int i=0; i<AdvancedPartyBomb.getPlugin().partyItems.size();i++){
							for(int drops=0; drops<Settings.dropItemAmount(); drops++) {
								droped_ItemsSize = droped_ItemsSize + 1;
								ItemStack items = AdvancedPartyBomb.getPlugin().partyItems.get(i).getItemStack();
								ItemMeta im = items.getItemMeta();
								// The counter is incremented before use and the lore shows it plus
								// one, so the first drop of party 3 carries "➡ID | 3 | 2".
								im.setLore(Arrays.asList(new String[]{"➡ID | " + PartyID +" | " + (droped_ItemsSize+1)}));
								items.setItemMeta(im);
								Item item = partyBomb.getLocation().getWorld().dropItemNaturally(Utilities.getRandomLoc(partyBomb.getLocation(),Settings.getRadius_X(),Settings.getRadius_Y(),Settings.getRadius_Z()), items);
								partyBomb.getLocation().getWorld().playSound(partyBomb.getLocation(), Sound.valueOf(Settings.partySoundActive().toUpperCase()), 1.0F, 2.0F);
								// Recorded for removal at party end.
								droped_Items.add(item);
							}
						}
					}
				}
				else {
					// Same cleanup as the end timer, triggered when the bomb entity has died while
					// the party is active.
					Bukkit.broadcastMessage(Messages.PartyEnded().replace("%id%", PartyID+"").replace("%player%", player.getName()));
					Bukkit.getScheduler().cancelTask(countDownTask);
					Bukkit.getScheduler().cancelTask(effectsTask);
					Bukkit.getScheduler().cancelTask(spawnTask);
					partyBomb.remove();
					if (AdvancedPartyBomb.getPlugin().partys==1){
						AdvancedPartyBomb.getPlugin().partys =0;
					}
					else AdvancedPartyBomb.getPlugin().partys = AdvancedPartyBomb.getPlugin().partys-1;
					AdvancedPartyBomb.getPlugin().partyBombs.remove(partyBomb);
					if(Settings.partyRemoveItemsOnPartyEnd() && droped_Items!=null){
						for(Item items : droped_Items){
							items.remove();
						}
					}
					droped_ItemsSize=0;
				}
			}
		}, 0, Settings.dropItemSpeed());
	}
    	
	/**
	 * Only players in the bomb's own world are checked, and the distance test is inclusive, so a
	 * player exactly radius blocks away is included.
	 */
	public ArrayList<Player> playersInRadius(int radius){
    	ArrayList<Player> players = new ArrayList();
    	for (Player player : partyBomb.getWorld().getPlayers()){
    		if (player.getLocation().distance(partyBomb.getLocation()) <= radius){
    			players.add(player);
    		}
    	}
    	return players;
    }
    	
	/**
	 * Operators are included even without the configured broadcast permission.
	 */
	public ArrayList<Player> getPlayersWithPermission(){
		ArrayList<Player> players = new ArrayList();
    	for (Player player : Bukkit.getOnlinePlayers()){
    		if (player.hasPermission(Settings.getBroadcastPermission()) || player.isOp()){
    			players.add(player);
    		}
    	}
    	return players;
	}

}
