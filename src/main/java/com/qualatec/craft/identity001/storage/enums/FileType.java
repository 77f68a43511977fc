/*
 * Names the two storage files, resolves each through FileManager by its name, and builds a folder
 * path by appending a slash, e.g. deluxe/.
 */
package com.qualatec.craft.identity001.storage.enums;

import com.qualatec.craft.identity001.FileManager;

import java.io.File;

public enum FileType{
	
	PLAYERDATA("playerdata"),
	DELUXE("deluxe");
	
	private String filename;
	
	FileType(String filename){
		this.filename = filename;
	}
	
	public File getFile(){
		return FileManager.getFile(filename);
	}
	
	public String getFolder(){
		return filename + "/";
	}
	
	public String getName(){
		return filename;
	}
	
	@Override
	public String toString(){
		return this.getName();
	}
}
