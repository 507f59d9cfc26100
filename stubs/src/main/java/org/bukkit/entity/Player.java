// Stand-in for a Bukkit player: state kept in memory; an op holds every permission, others the granted nodes.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {

	private final boolean op;
	private final Set<String> permissions = new HashSet<>();
	private double health = 20;
	private int foodLevel = 20;
	private float saturation = 5;
	private int level;
	private int remainingAir = 300;
	private boolean flying;
	private boolean allowFlight;
	private GameMode gameMode = GameMode.SURVIVAL;
	private String displayName;
	private String playerListName;
	private Location location;
	private ItemStack itemInHand = new ItemStack(Material.AIR, 0);
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name, boolean op, World world) {
		super(name);
		this.op = op;
		displayName = playerListName = name;
		location = new Location(world, 0, 64, 0);
	}

	public void grant(String node) {
		permissions.add(node);
	}

	@Override
	public boolean hasPermission(String node) {
		// Ops hold every node here. In Bukkit a node's declared default decides, so an op can lack
		// a node and a non-op can hold one.
		return op || permissions.contains(node);
	}

	public boolean isOp() {
		return op;
	}

	public boolean isOnline() {
		return Bukkit.server.getPlayer(getName()) == this;
	}

	public Player getPlayer() {
		return this;
	}

	public boolean canSee(Player player) {
		// Always true here, even where Bukkit would give false for a hidden player.
		return true;
	}

	public void setHealth(double health) {
		// No range check here; Bukkit throws for health below 0 or above the maximum.
		this.health = health;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void setSaturation(float saturation) {
		this.saturation = saturation;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setRemainingAir(int remainingAir) {
		this.remainingAir = remainingAir;
	}

	public void setFlying(boolean flying) {
		this.flying = flying;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setPlayerListName(String playerListName) {
		this.playerListName = playerListName;
	}

	public Location getLocation() {
		return location;
	}

	public Location getEyeLocation() {
		return new Location(getWorld(), location.getX(), location.getY() + 1.62, location.getZ(), location.getYaw(), location.getPitch());
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** The first non-air block on the line of sight from the eye, else the block max blocks away. */
	public Block getTargetBlock(Set<Material> transparent, int max) {
		Location eye = getEyeLocation();
		double yaw = Math.toRadians(eye.getYaw());
		double pitch = Math.toRadians(eye.getPitch());
		Block block = null;
		for (double d = 0; d <= max; d += 0.05) {
			block = getWorld().getBlockAt((int) Math.floor(eye.getX() - Math.sin(yaw) * Math.cos(pitch) * d),
					(int) Math.floor(eye.getY() - Math.sin(pitch) * d), (int) Math.floor(eye.getZ() + Math.cos(yaw) * Math.cos(pitch) * d));
			// Only air is passed through and the transparent set is ignored, while Bukkit passes
			// the materials it names.
			if (block.getType() != Material.AIR) {
				break;
			}
		}
		return block;
	}

	@Override
	public String toString() {
		return getName() + " health=" + health + " food=" + foodLevel + " saturation=" + saturation + " level=" + level
				+ " air=" + remainingAir + " flying=" + flying + " allowFlight=" + allowFlight + " gameMode=" + gameMode
				+ " displayName=" + displayName + " listName=" + playerListName + " location=" + getWorld().getName() + " "
				+ location + " " + location.getYaw() + " " + location.getPitch() + " hand=" + itemInHand.getType()
				+ " inventory=" + inventory;
	}
}
