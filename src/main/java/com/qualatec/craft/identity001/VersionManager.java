/*
 * Answers server-version questions by prefix-matching Bukkit.getBukkitVersion() against version
 * strings. The single-version checks are combined by the isHigherThan methods, which cover only
 * 1.8 through 1.11; any later version makes every method here return false.
 */
package com.qualatec.craft.identity001;

import org.bukkit.Bukkit;

public class VersionManager {
	
	/**
	 * Checks if the present version is 1.8, 1.9, 1.10 or 1.11
	 */
	public static boolean isHigherThan1_8() {
		if(is1_8Version() || is1_9Version() || is1_10Version() || is1_11_R1Version()) {
			return true;
		}
		return false;
	}
	/**
	 * Checks if the present version is 1.9, 1.10 or 1.11
	 */
	public static boolean isHigherThan1_9() {
		if(is1_9Version() || is1_10Version() || is1_11_R1Version()) return true;
		return false;
	}
	/**
	 * Checks if the present version is 1.10 or 1.11
	 */
	public static boolean isHigherThan1_10() {
		if(is1_10Version() || is1_11_R1Version()) return true;
		return false;
	}
	/**
	 * Checks if the present version is 1.8
	 */
	public static boolean is1_8Version() {
		// For a version string such as "1.8.8-R0.1-SNAPSHOT" this is true, as are is1_8_R1Version
		// and is1_8_R3Version.
		if(Bukkit.getBukkitVersion().startsWith("1.8")) return true;
		return false;
	}
	/**
	 * Checks if the present version is 1.9
	 */
	public static boolean is1_9Version() {
		if(Bukkit.getBukkitVersion().startsWith("1.9")) return true;
		return false;
	}
	/**
	 * Checks if the present version is 1.10
	 */
	public static boolean is1_10Version() {
		// The "1.10" prefix already matches "1.10.1" and "1.10.2", so the two later tests never
		// change the result.
		if(Bukkit.getBukkitVersion().startsWith("1.10") || Bukkit.getBukkitVersion().startsWith("1.10.1") || Bukkit.getBukkitVersion().startsWith("1.10.2")) {
			return true;
		}
		return false;
	}
	/**
	 * True for 1.11, 1.11.1 and 1.11.2 alike, since all start with "1.11".
	 */
	public static boolean is1_11_R1Version() {
		if(Bukkit.getBukkitVersion().startsWith("1.11") || Bukkit.getBukkitVersion().startsWith("1.11.1") || Bukkit.getBukkitVersion().startsWith("1.11.2")) return true;
		return false;
	}
	public static boolean is1_8_R1Version() {
		// Same test as is1_8Version, so it is true for every 1.8.x, including those matched by the
		// R2 and R3 checks.
		if(Bukkit.getBukkitVersion().startsWith("1.8")) return true;
		return false;
	}
	public static boolean is1_8_R2Version() {
		if(Bukkit.getBukkitVersion().startsWith("1.8.3")) return true;
		return false;
	}
	public static boolean is1_8_R3Version() {
		if(Bukkit.getBukkitVersion().startsWith("1.8.4") || Bukkit.getBukkitVersion().startsWith("1.8.5") || Bukkit.getBukkitVersion().startsWith("1.8.6") || Bukkit.getBukkitVersion().startsWith("1.8.7") || Bukkit.getBukkitVersion().startsWith("1.8.8") || Bukkit.getBukkitVersion().startsWith("1.8.9")) {
			return true;
		}
		return false;
	}
	public static boolean is1_9_R1Version() {
		// The "1.9" prefix also matches "1.9.4", so a 1.9.4 server is true both here and in
		// is1_9_R2Version.
		if(Bukkit.getBukkitVersion().startsWith("1.9") || Bukkit.getBukkitVersion().startsWith("1.9.2") || Bukkit.getBukkitVersion().startsWith("1.9.3")) {
			return true;
		}
		return false;
	}
	public static boolean is1_9_R2Version() {
		if(Bukkit.getBukkitVersion().startsWith("1.9.4")) return true;
		return false;
	}
	public static boolean is1_10_R1Version() {
		if((Bukkit.getBukkitVersion().startsWith("1.10") || (Bukkit.getBukkitVersion().startsWith("1.10.2")))) return true;
		return false;
	}
	
}
