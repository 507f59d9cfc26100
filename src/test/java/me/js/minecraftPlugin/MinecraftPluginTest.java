package me.js.minecraftPlugin;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MinecraftPluginTest extends ServerTest {

	@Test
	void enablesAndDisables() {
		String printed = run("stop");
		assertTrue(printed.startsWith("[MinecraftPlugin] MinecraftPlugin v1.0 enabled"), printed);
		assertTrue(printed.endsWith("[MinecraftPlugin] MinecraftPlugin v1.0 disabled\n"), printed);
	}
}
