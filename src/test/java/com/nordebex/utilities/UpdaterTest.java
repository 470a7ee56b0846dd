/*
 * Serves a version number from a local HTTP server and follows the update news: to the console at
 * start, to operators and apb.update holders when they join, and a plain notice once versions
 * match; after the server stops, failed checks do not stop a restart.
 */
package com.nordebex.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nordebex.Host;
import com.nordebex.main.AdvancedPartyBomb;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class UpdaterTest {

	@Test
	public void updateNewsGoesToConsoleAndOps(@TempDir Path dir) throws Exception {
		// Kept in an array so the handler sees the later change to 1.0.
		String[] version = {"2.0"};
		// Port 0 lets the system choose a free port, which is read back for update_url.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/version", exchange -> {
			byte[] body = version[0].getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			Host.start(dir, "check_updates: true", "update_url: http://127.0.0.1:" + server.getAddress().getPort() + "/version");
			String news = "\u00a7eYou are using \u00a7c1.0\u00a7e, the new version is \u00a7b2.0";
			assertTrue(Host.messages("CONSOLE").contains("\u00a7b[--] " + news));
			Host.run("join Steve op", "join Alex");
			assertTrue(Host.messages("Steve").contains(news));
			// Alex has no apb.update yet, so this join brings nothing.
			assertTrue(Host.messages("Alex").isEmpty());
			Host.run("perm Alex apb.update", "join Alex");
			assertTrue(Host.messages("Alex").contains(news));

			version[0] = "1.0";
			Bukkit.getPluginManager().disablePlugin(AdvancedPartyBomb.getPlugin());
			// With the versions now equal, the latest-version notice reaches the console after the
			// disable.
			assertTrue(Host.messages("CONSOLE").contains("\u00a7b[--] \u00a7eYou have the latest version of this plugin."));
			Bukkit.getPluginManager().enablePlugin(AdvancedPartyBomb.getPlugin());
		} finally {
			server.stop(0);
		}
		String printed = Host.printed("apb restart");
		// Splitting gives 3 pieces, so the failure is printed twice during the restart.
		assertEquals(3, printed.split("\\[APB\\] Failed to check for update").length);
		assertTrue(Host.messages("CONSOLE").get(Host.messages("CONSOLE").size() - 1).endsWith("The plugin was restarted."));
	}
}
