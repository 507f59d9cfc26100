/*
 * Bukkit event listener that changes how joins, quits, movement, deaths, redstone pulses, sign
 * clicks, bed entry and blaze-rod clicks behave. The constructor registers the instance with the
 * server's plugin manager, so creating it is enough to start receiving events. The handlers run
 * independently of each other. They share only two things: the counter of time-skip sign uses,
 * kept per listener instance, and the plugin reference used to count online players.
 */
package listener;

import java.util.Set;

import me.js.minecraftPlugin.MinecraftPlugin;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class ListenerMCPlugin implements Listener{

	/**
	 * Counts uses of "[t 12000]" signs, held only in memory, so it starts again at 0 for each new
	 * listener instance.
	 */
	private Integer used = 0;
	private MinecraftPlugin  plugin;
	
	public ListenerMCPlugin(MinecraftPlugin plugin){
		this.plugin = plugin;
		// Registration happens here, so building a second instance would make every handler run
		// twice per event.
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	
	@EventHandler(priority = EventPriority.NORMAL)
    public void onPlayerJoin(PlayerJoinEvent e)
    {
		Player p = e.getPlayer();
		boolean join = p.hasPermission("t.join");
		// A gold name followed by yellow text replaces the default join message for everyone.
		e.setJoinMessage(ChatColor.GOLD + p.getName() + ChatColor.YELLOW + " hat den Server betreten");
		
		// Operators show up gold in the tab list and everyone else white.
		if(p.isOp())p.setPlayerListName(ChatColor.GOLD + p.getName());
		else p.setPlayerListName(ChatColor.WHITE + p.getName());

    }
	
	@EventHandler(priority = EventPriority.NORMAL)
    public void onPlayerQuit(PlayerQuitEvent e)
    {
		Player p = e.getPlayer();
	
		e.setQuitMessage(ChatColor.RED + p.getName() + ChatColor.YELLOW +" hat den Server verlassen");

    }
	
	@EventHandler(priority = EventPriority.NORMAL)
    public void onPlayerMove(PlayerMoveEvent e)
    {
		Player p = e.getPlayer();
		boolean move = p.hasPermission("t.move");
		// Players without "t.move" are held at their previous location.
		if (!move){
			e.setCancelled(true);
		}
    }
	
	@EventHandler(priority = EventPriority.NORMAL)
    public void onPlayerDeath(PlayerDeathEvent e)
    {
		Player p = e.getEntity();
		
		// A zombie spawns at the spot where the player died.
		p.getWorld().spawnEntity(p.getLocation(), EntityType.ZOMBIE);
		
		e.setDeathMessage(e.getDeathMessage());
		// The level after respawn is half the current one, rounded down by integer division, so
		// level 7 becomes 3; with no experience dropped, the rest is lost.
		e.setNewLevel(p.getLevel()/2);
		e.setDroppedExp(0);
		

    }
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onRedstone(BlockRedstoneEvent e){
		Block b = e.getBlock();
		// Only a rising edge counts, with the current going from 0 to 1 or more; staying powered
		// or switching off does nothing.
		if (e.getNewCurrent() >= 1 && e.getOldCurrent() == 0 ){
			if (   b.getRelative(BlockFace.DOWN).getType() == Material.COBBLESTONE
					|| b.getRelative(BlockFace.UP).getType() == Material.COBBLESTONE)
				{

				
				// If there is cobblestone both above and below, the block above wins, so one pulse
				// converts a single block.
				Block cobbleblock = b.getRelative(b.getRelative(BlockFace.UP).getType() == Material.COBBLESTONE ? BlockFace.UP : BlockFace.DOWN);
					cobbleblock.setType(Material.STONE);
					cobbleblock.getState().update(true);
		}}
		

	}
	
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerInteract(PlayerInteractEvent e){
		Player p = e.getPlayer();
		// Right clicks on anything other than a sign are ignored.
		if ((e.getAction() == Action.RIGHT_CLICK_BLOCK) && (e.getClickedBlock().getState() instanceof Sign)) {
			
			Sign s = (Sign) e.getClickedBlock().getState();
			
			// The first line is compared ignoring case, so "[kill]" matches too.
			if(s.getLine(0).equalsIgnoreCase("[Kill]"))
			{
				p.setHealth(0);
				// The second line names the last player killed and overwrites the previous name.
				s.setLine(1, "Getötet:" + p.getName() );
				s.update(true);
				
			} else if(s.getLine(0).equalsIgnoreCase("[t 12000]")){
				// Adding 12000 ticks, half a day, turns day into night and night into day.
				p.getWorld().setTime(p.getWorld().getTime() + 12000);
				p.getWorld().setWeatherDuration(0);
				// The counter is shared by all such signs, so each sign shows the running total
				// from the moment it was clicked.
				used = used + 1;
				s.setLine(1, "Benutzt:"+used);
				s.update(true);
				
			} else if (s.getLine(0).equalsIgnoreCase("[t gm]") && p.hasPermission("t.gm")){
				 
				
				 // Any mode other than survival, such as adventure or spectator, switches to
				 // survival.
				 if(p.getGameMode() == GameMode.SURVIVAL) p.setGameMode(GameMode.CREATIVE);
				 else p.setGameMode(GameMode.SURVIVAL);
			}
			else if (s.getLine(0).equalsIgnoreCase("[]")) {
			    p.sendMessage("Nothing is here");
			  }
		}
	
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerEnterBed(PlayerBedEnterEvent e){
		// number of players currently online
		String onlinePlayersText = String.valueOf(plugin.getServer().getOnlinePlayers().size());
		Integer onlinePlayers = Integer.valueOf(onlinePlayersText);
		Integer playersInBed = 0;
		Player p = e.getPlayer();
	
		
		// The sleeper receives the online count as a bare number.
		p.sendMessage(onlinePlayersText);
		
		onlinePlayers.intValue();
		playersInBed.intValue();
		
		int half = onlinePlayers.intValue()/2;

	
	}
	
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerInteractBlock(PlayerInteractEvent event) {
	    Player player = event.getPlayer();

	    // This fires for every interaction, including left clicks and clicks in the air, and
	    // alongside onPlayerInteract.
	    if (player.getItemInHand().getType() == Material.BLAZE_ROD && player.hasPermission("t.lightning")) {
	        // A null set means only air is seen through, so lightning hits the first solid block
	        // in view within 200 blocks.
	        player.getWorld().strikeLightning(player.getTargetBlock((Set<Material>) null, 200).getLocation());
	    }
	}


}
