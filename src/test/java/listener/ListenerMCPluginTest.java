/*
 * Fires events through stub server lines and checks how the listeners react to joining, quitting,
 * moving, dying, redstone, sign clicks, bed entry and blaze rod clicks. alex joins as an op before
 * each test.
 */
package listener;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.js.minecraftPlugin.ServerTest;

import org.bukkit.event.block.BlockRedstoneEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ListenerMCPluginTest extends ServerTest {

	@BeforeEach
	void join() {
		run("alex join op");
	}

	@Test
	void joinAndQuitAreShownAndListNameIsColoured() {
		String printed = run("bob join", "alex info", "bob info", "bob quit");
		assertTrue(printed.startsWith("[broadcast] bob hat den Server betreten\n"));
		assertTrue(printed.contains("listName=§6alex "));
		assertTrue(printed.contains("listName=§fbob "));
		assertTrue(printed.endsWith("[broadcast] bob hat den Server verlassen\n"));
	}

	@Test
	void onlyPlayersWithMovePermissionMove() {
		// bob lacks t.move, so the move event is cancelled and he stays at the join point 0 64 0.
		run("bob join", "bob move 4 64 4", "alex move 4 64 4", "carl join", "carl perm t.move", "carl move 4 64 4");
		assertTrue(run("bob info").contains("location=world 0.0 64.0 0.0 "));
		assertTrue(run("alex info").contains("location=world 4.0 64.0 4.0 "));
		assertTrue(run("carl info").contains("location=world 4.0 64.0 4.0 "));
	}

	@Test
	void deathSpawnsZombieAndHalvesLevel() {
		// Level 9 is expected to become 4, half rounded down, and the zombie appears at the death
		// spot, not at the eyes.
		String printed = run("alex move 2 64 2", "alex set level 9", "alex die", "alex info");
		assertTrue(printed.startsWith("[world] spawned ZOMBIE at 2.0 64.0 2.0\n[broadcast] alex died\n"));
		assertTrue(printed.contains(" level=4 "));
	}

	@Test
	void redstoneTurnsCobblestoneAboveOrBelowIntoStone() {
		// power changes the redstone current at y 60 from 0 to 15. The cobblestone at 61 becomes
		// stone, and 59, never set, reads as air.
		assertEquals("STONE\nAIR\n", run("block 0 61 0 COBBLESTONE", "power 0 60 0", "block 0 61 0", "block 0 59 0"));
		assertEquals("STONE\nAIR\n", run("block 1 59 1 COBBLESTONE", "power 1 60 1", "block 1 59 1", "block 1 61 1"));
		run("block 2 61 2 COBBLESTONE");
		// A change from 3 to 15 leaves the cobblestone above as it is.
		server.getPluginManager().callEvent(new BlockRedstoneEvent(server.world.getBlockAt(2, 60, 2), 3, 15));
		assertEquals("COBBLESTONE\n", run("block 2 61 2"));
	}

	@Test
	void signsKillTurnTimeSwitchModeOrSayNothing() {
		String printed = run("block 1 64 1 SIGN_POST [Kill]", "alex click 1 64 1", "block 1 64 1", "alex info");
		assertTrue(printed.startsWith("SIGN_POST [[Kill], Getötet:alex, , ]\nalex health=0.0 "));
		// Two clicks on the [t 12000] sign move the time from 0 to 24000, and the count line reads
		// Benutzt:2.
		run("block 2 64 2 SIGN_POST [t 12000]", "alex click 2 64 2", "alex click 2 64 2");
		assertEquals("SIGN_POST [[t 12000], Benutzt:2, , ]\ntime=24000 weatherDuration=0\n", run("block 2 64 2", "world"));
		run("block 3 64 3 SIGN_POST [t gm]", "alex click 3 64 3");
		assertTrue(run("alex info").contains("gameMode=CREATIVE"));
		assertTrue(run("alex click 3 64 3", "alex info").contains("gameMode=SURVIVAL"));
		assertTrue(run("bob join", "bob click 3 64 3", "bob info").contains("gameMode=SURVIVAL"));
		assertEquals("[alex] Nothing is here\n", run("block 4 64 4 SIGN_POST []", "alex click 4 64 4"));
	}

	@Test
	void bedTellsHowManyAreOnline() {
		assertTrue(run("bob join", "bob quit", "carl join", "alex bed").endsWith("[alex] 2\n"));
	}

	@Test
	void blazeRodStrikesTheBlockLookedAt() {
		run("block 0 58 7 STONE", "alex hold BLAZE_ROD");
		// The eye is at 0 65.62 0 with yaw 0 and pitch 45. After about 9.9 blocks the ray is at y
		// 58.62, z 7.0, inside the stone at 0 58 7; the clicked block 9 9 9 plays no part.
		assertEquals("[world] lightning at 0.0 58.0 7.0\n", run("alex move 0 64 0 0 45", "alex click 9 9 9"));
		assertEquals("", run("alex hold STONE", "alex click 9 9 9"));
		run("bob join", "bob hold BLAZE_ROD");
		assertEquals("", run("bob click 9 9 9"));
	}
}
