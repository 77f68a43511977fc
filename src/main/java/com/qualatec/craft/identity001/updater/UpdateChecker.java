package com.qualatec.craft.identity001.updater;

import com.qualatec.craft.identity001.Config;
import com.qualatec.craft.identity001.Info;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class UpdateChecker {

	/**
	 * Set by run when the latest version differs from the running one.
	 */
	public static boolean update;

	/**
	 * Asks for the latest version when check-for-update is on.
	 */
	public void run(String resourceId) {
		if (Config.getBoolean("check-for-update")) {
			String latest = getUpdatedVersion(resourceId);
			update = latest != null && !latest.equals(getVersion());
		}
	}

	/**
	 * The first line the server answers at the configured update-url followed by the resource id,
	 * or null when it can't be had.
	 */
	public String getUpdatedVersion(String resourceId) {
		try {
			URLConnection connection = new URL(Config.getString("update-url") + resourceId).openConnection();
			connection.setConnectTimeout(3000);
			connection.setReadTimeout(3000);
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
				return reader.readLine();
			}
		} catch (Exception ex) {
			return null;
		}
	}

	public String getVersion() {
		return Info.getVersion();
	}
}
