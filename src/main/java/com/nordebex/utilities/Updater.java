package com.nordebex.utilities;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

public class Updater {

	private String latestVersion;

	/**
	 * Reads the newest version, as plain text, from the address in the update_url setting. A
	 * failure is thrown to the caller.
	 */
	public void checkUpdate(String currentVersion) throws IOException {
		URLConnection connection = new URL(Settings.getSettingsString("update_url")).openConnection();
		// Both waits are 5000 ms, so an unreachable or silent host fails within seconds instead of
		// hanging.
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(5000);
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
			String version = reader.readLine().trim();
			// Only the first line, trimmed, counts. A version equal to the running one clears
			// latestVersion to null.
			latestVersion = version.equals(currentVersion) ? null : version;
		}
	}

	/**
	 * The newest version when it differs from the running one, otherwise null.
	 */
	public String getLatestVersion() {
		return latestVersion;
	}

}
