// Stand-in for Bukkit's Bukkit class; main is the console, reading lines "<sender> <command> [args...]".
package org.bukkit;

import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	/**
	 * Bukkit sends this to every online player and returns the recipient count; this stub only
	 * prints it.
	 */
	public static void broadcastMessage(String message) {
		System.out.println(message);
	}

	public static void main(String[] ops) throws Exception {
		Map<?, ?> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] w = in.nextLine().trim().split(" +");
			if (w.length < 2) {
				continue;
			}
			CommandSender cs = w[0].equals("console") ? () -> "CONSOLE" : new Player() {
				public String getName() {
					return w[0];
				}

				public boolean isOp() {
					return Arrays.asList(ops).contains(w[0]);
				}
			};
			if (!plugin.onCommand(cs, () -> w[1], w[1], Arrays.copyOfRange(w, 2, w.length))) {
				cs.sendMessage("/" + w[1]);
			}
		}
	}
}
