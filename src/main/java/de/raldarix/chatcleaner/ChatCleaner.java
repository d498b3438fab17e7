/*
 * A Bukkit plugin that clears chat by flooding it with blank lines. Message texts come from
 * messages.yml, which is loaded when the plugin object is built. On enable, missing defaults are
 * written back to that file and two fixed messages are cached with colour codes converted. The cc
 * command clears chat for everyone and the occ command clears only the sender's chat.
 */
package de.raldarix.chatcleaner;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatCleaner extends JavaPlugin{
	private File file = new File("plugins/UChatCleaner","messages.yml");
	private YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	private String cleanmessage;
	private String nopermission;
	private String owncleanmessage;
	private void save(){
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	private void setDefaults(){
		cfg.options().header("%playername%  =  Name of player, who cleared the chat.");
		cfg.addDefault("messages.cleanmessage", "&6The Chat was cleared by &b%playername%");
		cfg.addDefault("messages.nopermission", "&cYou don't have permission to access this command");
		cfg.addDefault("messages.owncleanmessage", "&6Your chat was cleared.");
		// With copyDefaults set, save writes any missing default keys into the file without
		// overwriting values already edited there.
		cfg.options().copyDefaults(true);
		save();
	}
	/**
	 * The clean message is not cached here because it contains the sender's name.
	 */
	private void initMessages(){
		nopermission = cfg.getString("messages.nopermission").replace("&", "§");
		owncleanmessage = cfg.getString("messages.owncleanmessage").replace("&", "§");
	}
	public void onEnable() {
			getLogger().info("by ExampleAuthor enabled!");
			setDefaults();
			initMessages();
	}
	
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("cc")) {
			// Built on each call, so the player name goes in before & becomes §; for sender Steve
			// it reads "§6The Chat was cleared by §bSteve".
			cleanmessage = cfg.getString("messages.cleanmessage").replace("%playername%", cs.getName()).replace("&", "§");
			if (!(cs instanceof Player)) {
				if (args.length != 0) {
					// Returning false makes Bukkit show the command's usage text.
					return false;
				}
				// Three hundred blank lines push earlier chat out of view.
				for (int i = 0; i < 300; i++) {
					Bukkit.broadcastMessage(" ");
				}
				Bukkit.broadcastMessage(cleanmessage);
				Bukkit.broadcastMessage("");
			} else {
				Player p = (Player) cs;
				if (p.hasPermission("chatcleaner.cc") || p.isOp()) {
					// A permitted player who passes arguments gets no output.
					if (args.length == 0) {
						for (int i = 0; i < 300; i++) {
							Bukkit.broadcastMessage(" ");
						}
						Bukkit.broadcastMessage(cleanmessage);
						Bukkit.broadcastMessage("");
					}
				} else {
					cs.sendMessage(nopermission);
				}
			}
		}
		if (cmd.getName().equalsIgnoreCase("occ")) {
			if (cs instanceof Player) {
				Player p = (Player) cs;

				if (p.hasPermission("chatcleaner.occ") || p.isOp()) {
					if (args.length == 0) {
						for (int i = 0; i < 300; i++) {
							cs.sendMessage(" ");
						}
						p.sendMessage(owncleanmessage);
						p.sendMessage("");
						return true;
					}
				} else {
					cs.sendMessage(nopermission);
				}
			} else {
				cs.sendMessage("[UChatClear] You have to be a player to use that command!");
			}
		}
		return true;
	}
}
