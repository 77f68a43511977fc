/*
 * Maps Bukkit Sound constants to lowercase hyphenated names and back, for listing, checking,
 * searching and playing them.
 */
package com.qualatec.craft.identity001;

import java.util.ArrayList;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class Sounds {
	
	public static ArrayList<String> getList(){
		ArrayList<String> list = new ArrayList<String>();
		for(Sound sound : Sound.values()){
			list.add(sound.name().toLowerCase().replace("_", "-"));
		}
		return list;
	}
	
	public static boolean isSound(String soundname){
		return getList().contains(soundname);
	}
	
	@SuppressWarnings("deprecation")
	public static void play(String sound, Player p){
		// Reverses the naming used by getList. An unknown name makes Sound.valueOf throw, which
		// the menu opening catches.
		p.playSound(p.getLocation(), Sound.valueOf(sound.toUpperCase().replace("-", "_")), 1f, 1f);
	}
	
	@SuppressWarnings("deprecation")
	public static ArrayList<String> search(String letters){
		ArrayList<String> list = new ArrayList<String>();
		for(Sound sound : Sound.values()){
			// The letters are matched case-sensitively against the underscore form, so a query
			// containing a hyphen matches nothing.
			if(sound.name().toLowerCase().contains(letters)){
				list.add(sound.name().toLowerCase().replace("_", "-"));
			}
		}
		return list;
	}

}
