/*
 * Checks the warp command: saving the sender's location under a name, teleporting there, listing
 * and deleting, plus the refusal and usage replies. ServerTest deletes Plugins/JS/warps/warps.yml
 * before each test.
 */
package executer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.js.minecraftPlugin.ServerTest;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WarpCommandTest extends ServerTest {

	@BeforeEach
	void join() {
		run("alex join op", "bob join");
	}

	@Test
	void addsAndTeleports() {
		// With seven words the move line also sets yaw 90 and pitch 10, and the expected location
		// after the teleport carries both.
		assertEquals("[alex] Warp home gespeichert\n", run("alex move 5 70 -3 90 10", "alex /warp add Home"));
		// HOME, Home and home all reach the one warp, which is reported in lower case.
		String printed = run("alex move 0 64 0", "alex /warp tp HOME", "alex info");
		assertTrue(printed.startsWith("[alex] Du wurdest zu home teleportiert\n"));
		assertTrue(printed.contains("location=world 5.0 70.0 -3.0 90.0 10.0"));
	}

	@Test
	void refusesUnknownWarpsStrangersAndConsole() {
		assertEquals("[alex] Warp nope nicht vorhanden\n", run("alex /warp tp nope"));
		assertEquals("[bob] Du hast kein Berechtigung dazu\n[bob] /warp <tp|add|delete|list> [Name]\n", run("bob /warp add home"));
		assertEquals("[CONSOLE] Befehl nur für Spieler !\n[CONSOLE] /warp <tp|add|delete|list> [Name]\n", run("/warp tp home"));
		assertEquals("[alex] Zu wenige Argumente\n[alex] /warp <tp|add|delete|list> [Name]\n", run("alex /warp tp"));
	}

	@Test
	void permittedPlayersListAndDelete() {
		assertEquals("[CONSOLE] warps: \n", run("/warp list"));
		run("bob perm w.warp.list", "bob perm w.warp.delete", "alex /warp add home", "alex /warp add spawn");
		assertEquals("[bob] warps: home, spawn, \n[bob] Warp home geloescht!\n[alex] Warp home nicht vorhanden\n",
				run("bob /warp list", "bob /warp delete Home", "alex /warp tp home"));
		// carl holds only the list node, so delete is refused with the usage line while list still
		// works.
		run("carl join", "carl perm w.warp.list");
		assertEquals("[carl] Du hast kein Berechtigung dazu\n[carl] /warp <tp|add|delete|list> [Name]\n[carl] warps: spawn, \n",
				run("carl /warp delete spawn", "carl /warp list"));
	}
}
