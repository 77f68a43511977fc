/*
 * Constructing a Manager saves data.yml and locations.yml through FileManager.
 */
package com.qualatec.craft.identity001;

public class Manager {

	public Manager() {
		FileManager.saveFile("data.yml");
		FileManager.saveFile("locations.yml");
	}

}
