/*
 * Wraps a Bukkit YamlConfiguration loaded from one file and checks that a path is present before
 * each typed read, so a missing path returns a fixed fallback. Writes go through set, which stores
 * the value and then saves the whole configuration back to the same file. A failed save is only
 * logged as a warning.
 */
package com.qualatec.craft.identity001.configuration.yml;

import com.qualatec.craft.identity001.log.LoggerManager;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class YamlConfigurationSafety {
	
	public File file;
	public YamlConfiguration yml;
	
	public YamlConfigurationSafety(File file){
		this.file = file;
		yml = YamlConfiguration.loadConfiguration(file);
	}
	
	public boolean getBoolean(String section){
		if(!checkSection(section)){
			return false;
		}
		return yml.getBoolean(section);
	}
	
	public void saveYamlConfigurations(){
		try{
			yml.save(file);
		}catch(Exception e){
			new LoggerManager().warn("Faild to save " + file.getName() + " file.");
		}
	}
	
	/**
	 * A path is present when get returns non-null, and every getter below uses this check.
	 */
	public boolean checkSection(String section){
		if(yml.get(section) != null){
			return true;
		}
		return false;
	}
	
	public YamlConfiguration getDeafults(){
		return yml;
	}
	
	public Object get(String section){
		if(checkSection(section)){
			return yml.get(section);	
		}
		// A missing path returns a marker string rather than null, so callers always get a
		// non-null object.
		return "[INVAILD-OBJECT]";
	}
	
	public double getDouble(String section){
		if(checkSection(section)){
			return yml.getDouble(section);
		}
		return 0;
	}
	
	public int getInt(String section){
		if(checkSection(section)){
			return yml.getInt(section);
		}
		return 0;
	}
	
	public String getString(String section){
		if(checkSection(section)){
			return yml.getString(section);
		}
		return "[INVAILD-STRING]";
	}
	
	/**
	 * Each call rewrites the entire file, so a run of sets means a run of disk writes.
	 */
	public void set(String section, Object object){
		yml.set(section, object);
		saveYamlConfigurations();
	}
	
}
