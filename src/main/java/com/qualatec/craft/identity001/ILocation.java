/*
 * Saves and restores named player locations in locations.yml in the data folder. Each location is
 * stored as a world name, x, y, z, yaw and pitch under a section named after it, plus optional
 * head and foot title text. All fields are static, so constructing an ILocation replaces the
 * location name, player and loaded YAML for every instance, and all methods act on the most
 * recently built one. Each setter writes the whole file at once, and save errors are discarded.
 */
package com.qualatec.craft.identity001;

import com.qualatec.craft.identity001.util.ChatUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class ILocation {

    public static FileManager fm;
    public static File file;
    public static YamlConfiguration yml;
    public static String locname;
    public static Player p;


    /**
     * Rereads locations.yml from disk, so any earlier changes that were saved are seen, but
     * unsaved in-memory edits from a previous instance are dropped.
     */
    public ILocation(String locationname, Player p) {
        ILocation.locname = locationname;
        fm = new FileManager();
        file = FileManager.getFile("locations.yml");
        yml = YamlConfiguration.loadConfiguration(file);
        ILocation.p = p;
    }

    /**
     * Extracts the bundled locations.yml when it is not already in the data folder.
     */
    public void start() {
        FileManager.saveFile("locations.yml");
    }

    /**
     * Each value is saved separately, so the file is written six times, with the player's current
     * position read once per coordinate.
     */
    public void setLocation() {
        setYaml(locname + ".world", p.getWorld().getName());
        setYaml(locname + ".x", p.getLocation().getX());
        setYaml(locname + ".y", p.getLocation().getY());
        setYaml(locname + ".z", p.getLocation().getZ());
        setYaml(locname + ".yaw", p.getLocation().getYaw());
        setYaml(locname + ".pitch", p.getLocation().getPitch());
    }

    /**
     * Bukkit returns null when no loaded world has the stored name, and the Location is then built
     * with a null world.
     */
    private World getWorld() {
        return Bukkit.getWorld(yml.getString(locname + ".world"));
    }

    private double getX() {
        return getDouble("x");
    }

    private double getY() {
        return getDouble("y");
    }

    private double getZ() {
        return getDouble("z");
    }

    private double getYaw() {
        return getDouble("yaw");
    }

    private double getPitch() {
        return getDouble("pitch");
    }

    /**
     * Missing keys read as 0.0, and getLocation uses them as they are; isComplete tells whether
     * all six values are present.
     */
    private double getDouble(String symbol) {
        return yml.getDouble(locname + "." + symbol);
    }

    public boolean exists() {
        if (yml.get(locname) != null) {
            return true;
        }
        return false;
    }

    /**
     * Yaw and pitch are stored as doubles and narrowed back to float here.
     */
    public Location getLocation() {
        Location loc = new Location(getWorld(), getX(), getY(), getZ());
        loc.setPitch((float) getPitch());
        loc.setYaw((float) getYaw());
        return loc;
    }

    /**
     * Titles are sent only when locations-system.titles is on and a head or foot title is set. A
     * missing part becomes an empty string. getTitle has already replaced %player%, and %location%
     * becomes the location name, so "Welcome to %location%" for "spawn" shows "Welcome to spawn".
     */
    public void teleport() {
        p.teleport(getLocation());
        if (Config.getBoolean("locations-system.titles")) {
            if (hasTitle("head") || hasTitle("foot")) {
              String head = hasTitle("head") ? getTitle("head") : "";
              String foot = hasTitle("foot") ? getTitle("foot") : "";
              ChatUtil.sendText(head.replace("%location%", locname), foot.replace("%location%", locname), p);
            }
        }
    }

    /**
     * Title types are free text here, but only "head" and "foot" are read back by hasTitle and
     * teleport.
     */
    public void setTitle(String type, String to) {
        yml.set(locname + ".title." + type, to);
        save();
    }

    /**
     * Setting the section to null removes the whole location, titles included, and then saves.
     */
    public void remove() {
        setYaml(locname, null);
    }

    /**
     * Only head and foot are recognised, ignoring case; any other type returns false.
     */
    public boolean hasTitle(String type) {
        if (type.equalsIgnoreCase("head")) {
            if (yml.get(locname + ".title.head") != null) {
                return true;
            }
            return false;
        } else if (type.equalsIgnoreCase("foot")) {
            if (yml.get(locname + ".title.foot") != null) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * getString returns null when the title is absent, and the replace call then throws
     * NullPointerException, so check hasTitle first.
     */
    public String getTitle(String name) {
        return yml.getString(locname + ".title." + name).replace("%player%", p.getName());
    }

    /**
     * Reads a fresh copy from disk that is separate from the shared yml field.
     */
    public static YamlConfiguration getYml() {
        return YamlConfiguration.loadConfiguration(FileManager.getFile("locations.yml"));
    }

    /**
     * All six keys must be present; titles are not required.
     */
    public boolean isComplete() {
        boolean world = yml.get(locname + ".world") != null;
        boolean x = yml.get(locname + ".x") != null;
        boolean y = yml.get(locname + ".y") != null;
        boolean z = yml.get(locname + ".z") != null;
        boolean pitch = yml.get(locname + ".pitch") != null;
        boolean yaw = yml.get(locname + ".yaw") != null;
        if (world && x && y && z && pitch && yaw) {
            return true;
        }
        return false;
    }

    private void setYaml(String name, Object obj) {
        yml.set(name, obj);
        save();
    }

    /**
     * Returns top-level keys only, one for each stored location name.
     */
    public Set<String> getLocations() {
        return yml.getKeys(false);
    }

    public String list() {
        ArrayList<String> list = new ArrayList<String>();
        for (String location : getLocations()) {
            list.add(location);
        }
        return ChatUtil.format(list);
    }

    /**
     * Write failures are discarded, so after a failed save the in-memory YAML and the file on disk
     * no longer match.
     */
    private void save() {
        try {
            yml.save(file);
        } catch (Exception e) {
        }
    }
}
