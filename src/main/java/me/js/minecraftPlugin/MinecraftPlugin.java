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
		
		getCommands();

		new ListenerMCPlugin(this);
		
		System.out.println("[" + this.getName() + "] "+ this.getName() + " v" + this.getDescription().getVersion() + " enabled");
	
		}

	private void getCommands(){
		
		CommandMCPlugin comm = new CommandMCPlugin(this);
		WarpCommand comm2 = new WarpCommand(this);
		
		this.getCommand("heal").setExecutor(comm);
        this.getCommand("fly").setExecutor(comm);
        this.getCommand("dispname").setExecutor(comm);
        this.getCommand("echo").setExecutor(comm);
        this.getCommand("warp").setExecutor(comm2);
        this.getCommand("spectate").setExecutor(comm);
        this.getCommand("air").setExecutor(comm);
        this.getCommand("equip").setExecutor(comm);
        this.getCommand("spawn").setExecutor(comm);
        this.getCommand("shutdown").setExecutor(comm);
        
	
	}
	
}
