package com.qualatec.craft.identity001.manager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * Every overload goes through createInventory. Overloads without a holder pass null as the holder.
 */
public class InventoryManager {

	/**
	 * Create a new Inventory with a holder and size.
	 *
	 * @param holder The holder of the Inventory.
	 * @param size The size of the inventory.
	 * @return A Inventory.
	 */
	public Inventory create(InventoryHolder holder, int size)
	{
		// The size is passed unchanged, so it must already be a multiple of 9, or Bukkit rejects
		// it.
		return createInventory(holder, size, null, false);
	}

	/**
	 * Create a new Inventory with a holder, size and a title.
	 *
	 * @param holder The holder of the Inventory.
	 * @param size The size of the inventory.
	 * @param title The title of the inventory.
	 * @return A Inventory.
	 */
	public Inventory create(InventoryHolder holder, int size, String title)
	{
		return createInventory(holder, size, title, false);
	}

	/**
	 * Create a new Inventory with a holder, size and a title.
	 *
	 * @param holder The holder of the Inventory.
	 * @param size The size of the inventory.
	 * @param title The title of the inventory.
	 * @param colored enable colors into the title.
	 * @return A Inventory.
	 */
	public Inventory create(InventoryHolder holder, int size, String title, boolean colored)
	{
		return createInventory(holder, size, title, colored);
	}
	
	/**
	 * Create a new Inventory with a size and a title.
	 *
	 * @param size The size of the inventory.
	 * @param title The title of the inventory.
	 * @return A Inventory.
	 */
	public Inventory create(int size, String title)
	{
		return createInventory(null, size, title, false);
	}

	/**
	 * Create a new Inventory with a size and a title.
	 *
	 * @param size The size of the inventory.
	 * @param title The title of the inventory.
	 * @param colored enable colors into the title.
	 * @return A Inventory.
	 */
	public Inventory create(int size, String title, boolean colored)
	{
		return createInventory(null, size, title, colored);
	}



	/**
	 * Create a new Inventory with rows and without title.
	 * <p></p>
	 * Normal Minecraft GUI has 6 rows.
	 * @param holder
	 * The holder of the Inventory.
	 * @param rows
	 * The Size of rows.
	 * @return A Inventory.
	 */
	public Inventory createRows(InventoryHolder holder, int rows)
	{
		// Converts rows to slots at 9 per row. For example, 3 rows give 27 slots and 6 rows give
		// 54.
		return createInventory(holder, (rows * 9), null, false);
	}

	/**
	 * Create a new Inventory with rows and a title.
	 * <p></p>
	 * Normal Minecraft GUI has 6 rows.
	 * @param holder
	 * The holder of the Inventory.
	 * @param rows
	 * The Size of rows.
	 * @return A Inventory.
	 */
	public Inventory createRows(InventoryHolder holder, int rows, String title)
	{
		return createInventory(holder, (rows * 9), title, false);
	}

	/**
	 * Create a new Inventory with rows and a title.
	 * <p></p>
	 * Normal Minecraft GUI has 6 rows.
	 * @param holder
	 * The holder of the Inventory.
	 * @param rows
	 * The Size of rows.
	 * @param colored
	 * Check of the title enable of disable colors.
	 * @return A Inventory.
	 */
	public Inventory createRows(InventoryHolder holder, int rows, String title, boolean colored)
	{
		return createInventory(holder, (rows * 9), title, colored);
	}

	/**
	 * Create a new Inventory with rows and a title.
	 * <p></p>
	 * Normal Minecraft GUI has 6 rows.
	 * @param rows
	 * The Size of rows.
	 * @return A Inventory.
	 */
	public Inventory createRows(int rows, String title)
	{
		return createInventory(null, (rows * 9), title, false);
	}

	/**
	 * Create a new Inventory with rows and a title.
	 * <p></p>
	 * Normal Minecraft GUI has 6 rows.
	 * @param rows
	 * The Size of rows.
	 * @param colored
	 * Check of the title enable of disable colors.
	 * @return A Inventory.
	 */
	public Inventory createRows(int rows, String title, boolean colored)
	{
		return createInventory(null, (rows * 9), title, colored);
	}


	/**
	 * Silences the deprecation warning on the Bukkit.createInventory calls below.
	 */
	@SuppressWarnings("deprecation")
	private Inventory createInventory(InventoryHolder holder, int size, String title, boolean colored)
	{
		// Colour codes are translated only when colored is true and a title is given. Otherwise
		// the title is used exactly as passed.
		if(colored && title != null)
		{
			return Bukkit.createInventory(holder, size, ChatColor.translateAlternateColorCodes('&', title));
		}
		else
		{
			// A null title uses the untitled overload, so the inventory gets the default container
			// title.
			if(title == null)
			{
				return Bukkit.createInventory(holder, size);
			}
			else
			{
				return Bukkit.createInventory(holder, size, title);
			}
		}
	}
}
