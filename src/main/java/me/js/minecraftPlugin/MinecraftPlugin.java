/*
 * Plugin entry point: on enable it binds chat commands to their executors, creates the event
 * listener (which registers itself) and logs the plugin's name and version; on disable it logs a
 * matching line.
 */
package me.js.minecraftPlugin;

import executer.CommandMCPlugin;
import executer.WarpCommand;

import listener.ListenerMCPlugin;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class MinecraftPlugin extends JavaPlugin implements Listener {
	
	@Override
	public void onDisable() {
		
		System.out.println("[" + this.getName() + "] " + this.getName() + " v" + this.getDescription().getVersion() + " disabled");
		
	   }
	
	@Override
	public void onEnable(){
		
		registerCommands();

		new ListenerMCPlugin(this);
		
		System.out.println("[" + this.getName() + "] "+ this.getName() + " v" + this.getDescription().getVersion() + " enabled");
	
		}

	private void registerCommands(){
		
		// One shared executor instance receives nine of the commands, and warp gets its own.
		CommandMCPlugin comm = new CommandMCPlugin(this);
		WarpCommand warpCommand = new WarpCommand(this);
		
		// getCommand returns null for a name that is not declared in the plugin descriptor, so
		// each name here must be listed there or enabling fails.
		this.getCommand("heal").setExecutor(comm);
        this.getCommand("fly").setExecutor(comm);
        this.getCommand("dispname").setExecutor(comm);
        this.getCommand("echo").setExecutor(comm);
        this.getCommand("warp").setExecutor(warpCommand);
        this.getCommand("spectate").setExecutor(comm);
        this.getCommand("air").setExecutor(comm);
        this.getCommand("equip").setExecutor(comm);
        this.getCommand("spawn").setExecutor(comm);
        this.getCommand("shutdown").setExecutor(comm);
        
	
	}
	
}
