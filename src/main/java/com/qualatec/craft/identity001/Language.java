/*
 * Locates language files under the language folder as <code>-lang.yml and reads messages from
 * them, falling back to en-lang.yml when the requested file does not exist. start saves only the
 * English file. getString takes the code from the language config key and reloads the file from
 * disk on every call.
 */
package com.qualatec.craft.identity001;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class Language {

	public static String foldername = "language";
	
	public static void start(){
		loadLanguage("en");
	}
	
	private static void loadLanguage(String name){
		FileManager.saveFile(foldername +  "/" + name + "-lang.yml");
	}
	
	public static YamlConfiguration getLangYamlConfiguration(String name){
		File lang = FileManager.getFile(foldername +  "/" + name + "-lang.yml");
		if(!lang.exists()){
			return YamlConfiguration.loadConfiguration(FileManager.getFile("language/en-lang.yml"));
		}
		return YamlConfiguration.loadConfiguration(lang);
	}
	
	public static String getString(String name){
		File lang = FileManager.getFile(foldername +  "/" + Config.getString("language") + "-lang.yml");
		if(!lang.exists()){
			return YamlConfiguration.loadConfiguration(FileManager.getFile("language/en-lang.yml")).getString(name);
		}
		return YamlConfiguration.loadConfiguration(lang).getString(name);
	}
	
	/**
	 * Matching ignores case, and any other code yields Unknown.
	 */
	public static String prase(String lang){
		if(lang.equalsIgnoreCase("en")){
			return "English";
		}else if(lang.equalsIgnoreCase("de")){
			return "German";
		}else if(lang.equalsIgnoreCase("ar")){
			return "Arabic";
		}else{
			return "Unknown";
		}
	}
	
}
