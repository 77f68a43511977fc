/*
 * Reads and writes per-item settings in data.yml. Each setting is stored under a dotted path made
 * of the item's key, a dot and a Variable name. Plain setters go through setItem. The list
 * settings (commands, messages, lore) go through addItem, which appends without duplicates and
 * writes the whole list back. Getters read either from yml directly or through yml.getDeafults(),
 * and most has-methods test a path with checkSection. getItems, getSize and list ignore the
 * instance key and walk the file's top-level keys, while start() creates data.yml if it is absent.
 */
package com.qualatec.craft.identity001;

import com.qualatec.craft.identity001.configuration.yml.YamlConfigurationSafety;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

import net.md_5.bungee.api.ChatColor;

/**
 * Each Item keeps its own key; the other state is held in static fields, so the most recently
 * constructed Item sets the file that every instance reads and writes.
 */
public class Item {

	private String item;
	private static int type;
	private static int data;
	private static String permission;
	private static int slot;
	private static ArrayList<String> commands;
	private static ArrayList<String> lore;
	private static boolean enabled;
	private static String name;
	private static boolean glow;
	private static String destination;
	private static String switchserver;
	private static boolean skullowner;
	private static YamlConfigurationSafety yml;
	private static File file;
	private static Variable var;

	/**
	 * Each construction opens a new YamlConfigurationSafety on data.yml. An Item built with a null
	 * key still serves whole-file queries such as getItems.
	 */
	public Item(String itemname) {
		item = itemname;
		file = FileManager.getFile("data.yml");
		yml = new YamlConfigurationSafety(file);
	}

	public String getName() {
		return item;
	}

	/**
	 * The id is stored as a plain Object, and ItemMaker compares it with equals against a string,
	 * so the stored form matters.
	 */
	public void setTypeId(Object id) {
		setItem(item + "." + Variable.ID.getName(), id);
	}

	public Object getTypeId() {
		return yml.get(item + "." + Variable.ID.getName());
	}

	public boolean hasTypeId() {
		return yml.checkSection(item + "." + Variable.ID.getName());
	}


	public void setDisplayname(String name) {
		setItem(item + "." + Variable.NAME.getName(), name);
	}

	public String getDisplayname() {
		return yml.getString(item + "." + Variable.NAME.getName());
	}

	public boolean hasDisplayname() {
		return yml.checkSection(item + "." + Variable.NAME.getName());
	}

	/**
	 * This getter reads through yml.getDeafults() rather than yml directly, as do the server,
	 * destination, enabled, sound and list getters.
	 */
	public String getPermission() {
		return yml.getDeafults().getString(
				item + "." + Variable.PERMISSION.getName());
	}

	public void setPermission(String permission) {
		setItem(item + "." + Variable.PERMISSION.getName(), permission);
	}

	public boolean hasPermission() {
		return yml.checkSection(item + "." + Variable.PERMISSION.getName());
	}

	public void setServer(String servername) {
		setItem(item + "." + Variable.SWITCH_SERVER.getName(),
				servername);
	}

	public String getServer() {
		return yml.getDeafults().getString(
				item + "." + Variable.SWITCH_SERVER.getName());
	}

	public boolean hasServer() {
		return yml.checkSection(item + "." + Variable.SWITCH_SERVER.getName());
	}

	
	public int getSlot() {
		return yml.getInt(item + "." + Variable.SLOT.getName());
	}

	public void setSlot(int slot) {
		setItem(item + "." + Variable.SLOT.getName(), slot);
	}

	public boolean hasSlot() {
		return yml.checkSection(item + "." + Variable.SLOT.getName());
	}

	public void setDestination(String name) {
		setItem(item + "." + Variable.DESTINATION.getName(), name);
	}

	public String getDestination() {
		return yml.getDeafults().getString(
				item + "." + Variable.DESTINATION.getName());
	}

	public boolean hasDestination() {
		return yml.checkSection(item + "." + Variable.DESTINATION.getName());
	}

	public void setSkullOwner(String name) {
		setItem(item + "." + Variable.SKULL_OWNER.getName(), name);
	}

	public boolean hasSkullOwner() {
		return yml.checkSection(item + "." + Variable.SKULL_OWNER.getName());
	}

	public String getSkullOwner() {
		return yml.getString(item + "." + Variable.SKULL_OWNER.getName());
	}

	/**
	 * There is no hasEnabled, so list() and the menu opening rely on this boolean alone.
	 */
	public boolean isEnabled() {
		return yml.getDeafults().getBoolean(
				item + "." + Variable.ENABLED.getName());
	}

	public void setEnabled(boolean b) {
		setItem(item + "." + Variable.ENABLED.getName(), b);
	}

	public void setGlow(boolean b) {
		setItem(item + "." + Variable.GLOW.getName(), b);
	}

	public boolean getGlow() {
		return yml.getBoolean(item + "." + Variable.GLOW.getName());
	}

	/**
	 * Only checks that the path exists, so a stored false still counts; ItemMaker pairs it with
	 * getGlow before adding the enchantment.
	 */
	public boolean hasGlow() {
		return yml.checkSection(item + "." + Variable.GLOW.getName());
	}

	
	public void setAmount(int amount) {
		setItem(item + "." + Variable.AMOUNT.getName(), amount);
	}

	public int getAmount() {
		return yml.getInt(item + "." + Variable.AMOUNT.getName());
	}
	
	public boolean hasAmount() {
		return yml.checkSection(item + "." + Variable.AMOUNT.getName());
	}
	
	public void setKeepOpen(boolean b) {
		setItem(item + "." + Variable.KEEP_OPEN.getName(), b);
	}

	public boolean getKeepOpen() {
		return yml.getBoolean(item + "." + Variable.KEEP_OPEN.getName());
	}
	
	public boolean hasKeepOpen() {
		return yml.checkSection(item + "." + Variable.KEEP_OPEN.getName());
	}

	public void addCommand(String command) {
		addItem(item + "." + Variable.COMMANDS.getName(), command);
	}

	/**
	 * True only when the stored list is non-empty. hasLore instead tests the path with
	 * checkSection, so an empty stored list counts as no commands here.
	 */
	public boolean hasCommands() {
		if(!yml.getDeafults().getStringList(
				item + "." + Variable.COMMANDS.getName()).isEmpty()){
			return true;
		}
		return false;	
	}
	
	public ArrayList<String> getCommands() {
		return (ArrayList<String>) yml.getDeafults().getStringList(
				item + "." + Variable.COMMANDS.getName());
	}
	
	/**
	 * Exact, case-sensitive match, since List.contains uses equals.
	 */
	public boolean hasCommand(String command) {
		return yml.getDeafults()
				.getStringList(item + "." + Variable.COMMANDS.getName())
				.contains(command);
	}

	public void addMessage(String msg) {
		addItem(item + "." + Variable.MESSAGES.getName(), msg);
	}
	
	public boolean hasMessages() {
		if(!yml.getDeafults().getStringList(
				item + "." + Variable.MESSAGES.getName()).isEmpty()){
			return true;
		}
		return false;	
	}


	public boolean hasMessage(String msg) {
		return yml.getDeafults()
				.getStringList(item + "." + Variable.MESSAGES.getName())
				.contains(msg);
	}

	public ArrayList<String> getMessages() {
		return (ArrayList<String>) yml.getDeafults().getStringList(
				item + "." + Variable.MESSAGES.getName());
	}

	public void addLore(String msg) {
		addItem(item + "." + Variable.LORE.getName(), msg);
	}
	
	public boolean hasLore() {
		return yml.checkSection(
				item + "." + Variable.LORE.getName());
	}

	public boolean hasLore(String msg) {
		return yml.getDeafults()
				.getStringList(item + "." + Variable.LORE.getName())
				.contains(msg);
	}

	public ArrayList<String> getLore() {
		return (ArrayList<String>) yml.getDeafults().getStringList(
				item + "." + Variable.LORE.getName());
	}

	public void setSound(String sound) {
		setItem(item + "." + Variable.SOUND.getName(),sound);
	}

	public String getSound() {
		return yml.getDeafults().getString(item + "." + Variable.SOUND.getName());
	}

	/**
	 * Any non-null stored value counts, whether or not it names a real sound.
	 */
	public boolean hasSound() {
		if(yml.getDeafults().get(item + "." + Variable.SOUND.getName()) != null){
			return true;
		}
		return false;	
	}
	
	/**
	 * Each top-level key is wrapped in a new Item to read its enabled flag. It gets a green prefix
	 * if it is enabled and the enabled argument is true, or a red prefix if it is disabled and the
	 * disabled argument is true. With both arguments true, every key appears once; with both
	 * false, the list is empty.
	 */
	public ArrayList<String> list(boolean disabled, boolean enabled) {
		ArrayList<String> list = new ArrayList<String>();
		for (String itemname : yml.getDeafults().getKeys(false)) {
			Item it = new Item(itemname);
			if(it.isEnabled() && enabled == true){
				list.add(ChatColor.GREEN + itemname);
			}
			if(it.isEnabled() == false && disabled == true){
				list.add(ChatColor.RED + itemname);
			}
		}
		return list;
	}

	public int getSize() {
		return yml.getDeafults().getKeys(false).size();
	}
	
	public Set<String> getItems() {
		return yml.getDeafults().getKeys(false);
	}

	/**
	 * Returns without writing if added is already present; otherwise it appends and writes the
	 * whole list back. Example: stored [a, b] with added b leaves the file unchanged, while added
	 * c stores [a, b, c].
	 */
	public void addItem(String listname, String added){
		ArrayList<String> list = (ArrayList<String>) yml.getDeafults().getStringList(
				listname);
		if (list.contains(added)) {
			return;
		}
		list.add(added);
		setItem(listname, list);
	}
	
	public boolean exists() {
		return yml.checkSection(item);
	}

	public void start() {
		if (!file.exists()) {
			FileManager.createFile("data.yml");
		}
	}
	
	public boolean hasVariable(String var) {
		if(yml.getDeafults().get(item + "." + var) != null){
			return true;
		}
		return false;
	}

	/**
	 * Seeds a new item with the key prefixed by &e&l as its display name, a default type id
	 * string, and enabled false, so it stays out of the menu until enabled.
	 */
	public void create() {
		setDisplayname("&e&l" + item);
		setTypeId("35:0");
		setEnabled(false);
	}

	/**
	 * Writes null at the item's top-level key, the path under which all its settings sit.
	 */
	public void delete() {
		yml.set(item, null);
	}
	
	public void clear(String name) {
		setItem(item + "." + name, null);
	}
	
	/**
	 * Same test as hasVariable, but it reads from yml directly instead of through getDeafults().
	 */
	public boolean has(String name) {
		if(yml.get(item + "." + name) != null){
			return true;
		}
		return false;
	}

	/**
	 * Single write point for all setters, addItem and clear.
	 */
	private void setItem(String name, Object obj) {
		yml.set(name, obj);
	}

}
