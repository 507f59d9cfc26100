/*
 * Checks that the stub server enables the plugin on start, disables it on stop, and runs console
 * input line by line until stop.
 */
package me.js.minecraftPlugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.StringReader;

import org.junit.jupiter.api.Test;

class MinecraftPluginTest extends ServerTest {

	@Test
	void enablesAndDisables() {
		String printed = run("stop");
		assertTrue(printed.startsWith("[MinecraftPlugin] MinecraftPlugin v1.0 enabled"));
		assertTrue(printed.endsWith("[MinecraftPlugin] MinecraftPlugin v1.0 disabled\n"));
	}

	@Test
	void consoleRunsLinesUntilStop() throws Exception {
		run();
		// alex jump matches no action and is reported as unreadable; /echo late comes after stop
		// and never runs.
		server.run(new BufferedReader(new StringReader("alex join\nalex /echo hi\nalex jump\nstop\n/echo late")));
		assertEquals("[broadcast] alex hat den Server betreten\n[alex] Du hast kein Berechtigung dazu\n"
				+ "[server] can't read: alex jump\n[MinecraftPlugin] MinecraftPlugin v1.0 disabled\n", run());
	}
}
