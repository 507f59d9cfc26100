/*
 * Sends commands through console lines on the in-memory server and checks the replies and the
 * player state that info prints. Before each test alex joins as an op, holding every node, and bob
 * joins with none. run returns only the output since its last call, so each assertion sees only
 * its own lines.
 */
package executer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.StringReader;

import me.js.minecraftPlugin.ServerTest;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandMCPluginTest extends ServerTest {

	@BeforeEach
	void join() {
		run("alex join op", "bob join");
	}

	@Test
	void healsSelfAndOther() {
		// Bob's capital shows that the target is found ignoring case. Saturation is expected to
		// stay at the stub's starting 5.0 for alex but to reach 20.0 for bob.
		String printed = run("alex set health 3", "alex set food 4", "alex /heal", "bob set health 5", "alex /heal Bob", "alex info", "bob info");
		assertTrue(printed.contains("[alex] alex wurde geheilt"));
		assertTrue(printed.contains("alex health=20.0 food=20 saturation=5.0"));
		assertTrue(printed.contains("[bob] Bob wurde geheilt"));
		assertTrue(printed.contains("bob health=20.0 food=20 saturation=20.0"));
	}

	@Test
	void healRefusesConsoleStrangersAndUnknownPlayers() {
		assertEquals("[CONSOLE] Befehl nur für Spieler !\n", run("/heal"));
		assertEquals("[bob] Du hast kein Berechtigung dazu\n", run("bob /heal"));
		// carl never joined, so no player is found; the second line is the plugin.yml usage, which
		// Command prints when the executor returns false.
		assertEquals("[alex] Spielername wurde nicht gefunden\n[alex] /heal [Spieler]\n", run("alex /heal carl"));
	}

	@Test
	void flySwitchesOnThenOffForEachPlayer() {
		run("bob perm t.fly", "alex /fly");
		// bob's first /fly turns flight on even though alex had switched his own on, so each
		// player keeps a separate state.
		assertTrue(run("bob /fly", "bob info").contains("flying=true allowFlight=true"));
		assertTrue(run("alex /fly", "alex info").contains("flying=false allowFlight=false"));
		assertTrue(run("bob /fly", "bob info").contains("flying=false allowFlight=false"));
	}

	@Test
	void dispnameChangesNamesOrAsksForOne() {
		// info prints the raw toString, so the § colour code stays; sendMessage and broadcast
		// strip it.
		assertTrue(run("alex /dispname Bob", "alex info").contains("displayName=Bob listName=§6Bob (alex)"));
		assertEquals("[alex] Zu wenige Argumente\n[alex] /dispname <Name>\n", run("alex /dispname"));
	}

	@Test
	void echoRepeatsWordsOrAsksForThem() {
		assertEquals("[CONSOLE] CONSOLE: hallo welt \n", run("/echo hallo welt"));
		assertEquals("[CONSOLE] Zu wenige Argumente\n[CONSOLE] /echo <Text>\n", run("/echo"));
	}

	@Test
	void spectateSwitchesOnThenOff() {
		assertEquals("[alex] Spectate aktiviert\n[alex] Spectate deaktiviert\n", run("alex /spectate", "alex /spectate"));
	}

	@Test
	void airFillsAndSwitches() {
		String printed = run("alex /air x", "alex info", "alex /air x");
		assertTrue(printed.startsWith("[alex] Luft aktiviert\nalex"));
		assertTrue(printed.contains(" air=20 "));
		assertTrue(printed.endsWith("[alex] Luft deaktiviert\n"));
	}

	@Test
	void equipFillsInventory() {
		assertTrue(run("alex /equip", "alex info").endsWith("inventory=[WOOD x16, STONE_PICKAXE x1, STONE_SPADE x1, STONE_SWORD x1, STONE_AXE x1, TORCH x8, BREAD x8]\n"));
	}

	@Test
	void spawnPlacesEntityAtEyesOrRefuses() {
		// alex stands at 0 64 0 and the stub eye is 1.62 higher, so the zombie spawns at y 65.62.
		assertEquals("[world] spawned ZOMBIE at 0.0 65.62 0.0\n", run("alex /spawn Zombie"));
		assertEquals("[alex] Entity nicht vorhanden\n", run("alex /spawn Einhorn"));
		assertEquals("[alex] Zu wenige Argumente\n[alex] /spawn <Entity>\n", run("alex /spawn"));
	}

	@Test
	void shutdownStopsServerForPermittedSendersOnly() throws Exception {
		run();
		// bob is refused, the console's /shutdown ends the loop, and the line alex /fly is never
		// read.
		server.run(new BufferedReader(new StringReader("bob /shutdown\n/shutdown\nalex /fly")));
		assertEquals("[bob] Du hast kein Berechtigung dazu\n[CONSOLE] Server wird gestoppt\n[MinecraftPlugin] MinecraftPlugin v1.0 disabled\n", run());
	}
}
