package me.js.minecraftPlugin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;

/** Starts the plugin on the stand-in server as the console does, and keeps what it prints. */
public abstract class ServerTest {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	protected final Server server = new Server();

	@BeforeEach
	void start() throws Exception {
		new File("Plugins/JS/warps/warps.yml").delete();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server.start();
	}

	/** Runs the console lines and returns all that was printed since the last call. */
	protected String run(String... lines) {
		for (String line : lines) {
			server.line(line);
		}
		String printed = new String(out.toByteArray(), StandardCharsets.UTF_8);
		out.reset();
		return printed;
	}
}
