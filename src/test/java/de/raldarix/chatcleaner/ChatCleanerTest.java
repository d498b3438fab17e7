/*
 * Runs the plugin through the stubbed console: each test writes a starting messages.yml, feeds
 * command lines on standard input and checks the saved file or the captured output. Bukkit.main
 * loads the class named in plugin.yml, enables it, then runs the lines with only alice as op.
 */
package de.raldarix.chatcleaner;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.junit.Test;

public class ChatCleanerTest {
	private Path file = Paths.get("plugins/UChatCleaner/messages.yml");

	private String run(String input) throws Exception {
		Files.createDirectories(file.getParent());
		Files.write(file, "messages:\n  nopermission: '&cNo'\n".getBytes());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.main(new String[] {"alice"});
		// Each run of 300 lines that end in a space collapses to a single ~ line, which keeps the
		// expected strings short.
		return out.toString("UTF-8").replaceAll("(.* \n){300}", "~\n");
	}

	@Test
	public void enable() throws Exception {
		run("");
		assertEquals("# %playername%  =  Name of player, who cleared the chat.\nmessages:\n  nopermission: '&cNo'\n"
				+ "  cleanmessage: '&6The Chat was cleared by &b%playername%'\n  owncleanmessage: '&6Your chat was cleared.'\n",
				new String(Files.readAllBytes(file)));
	}

	@Test
	public void cc() throws Exception {
		// bob is not op, so he gets nopermission, and "console cc x" makes onCommand return false,
		// so the stub echoes "/cc".
		assertEquals("~\n§6The Chat was cleared by §balice\n\nbob> §cNo\nCONSOLE> /cc\n~\n§6The Chat was cleared by §bCONSOLE\n\n",
				run("alice cc\nbob cc\nconsole cc x\nconsole cc\n"));
	}

	@Test
	public void occ() throws Exception {
		assertEquals("~\nalice> §6Your chat was cleared.\nalice> \nbob> §cNo\nCONSOLE> [UChatClear] You have to be a player to use that command!\n",
				run("alice occ\nbob occ\nconsole occ\n"));
	}
}
