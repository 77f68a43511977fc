/*
 * Classifies inventory click events for menu handling. isMenuClick decides whether a click belongs
 * to a given menu and landed on a named item. The predicates compare the event's ClickType against
 * the fields below and group click types into families, which isAll combines.
 */
package com.qualatec.craft.identity001.manager;

import com.qualatec.craft.identity001.util.ChatUtil;

import org.bukkit.Material;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClickManager
{
	/**
	 * Each field holds the ClickType constant of the same meaning; the predicates read these
	 * fields rather than the enum.
	 */
	private ClickType control_drop = ClickType.CONTROL_DROP, creative = ClickType.CREATIVE, double_click = ClickType.DOUBLE_CLICK,
			drop = ClickType.DROP, left = ClickType.LEFT, middle = ClickType.MIDDLE, number = ClickType.NUMBER_KEY, right = ClickType.RIGHT, shift_left = ClickType.SHIFT_LEFT,
			shift_right = ClickType.SHIFT_RIGHT, unknown = ClickType.UNKNOWN, window_left = ClickType.WINDOW_BORDER_LEFT, window_right = ClickType.WINDOW_BORDER_RIGHT;

	public boolean isMenuClick(String title, int size, InventoryClickEvent e) {
		// Matches on the colour-formatted title and on the inventory's size. size is a slot count,
		// so callers pass rows multiplied by 9.
		if(e.getInventory().getName().equalsIgnoreCase(ChatUtil.format(title)) && e.getInventory().getSize() == size)
		{
			if(e.getCurrentItem() != null && e.getCurrentItem().getType() != Material.AIR)
			{
				// A real item without a display name is cancelled and reported as not a menu
				// click, so callers skip it while the item stays in place.
				if(getItemName(e) == null)
				{
					e.setCancelled(true);
					return false;
				}
				
				return true;
			}
			
			return false;
		}
		
		return false;
	}

	private boolean isClick(InventoryClickEvent e, ClickType ct)
	{
		if (e.getClick() == ct)
		{
			return true;
		}

		return false;
	}

	/**
	 * Assumes a non-null current item with meta; isMenuClick checks for null and AIR before
	 * calling it.
	 */
	public static String getItemName(InventoryClickEvent e)
	{
		return e.getCurrentItem().getItemMeta().getDisplayName();
	}

	public boolean isAll(InventoryClickEvent e)
	{
		// A MIDDLE click returns false here, since isMiddle is not part of this check.
		if (isClicks(e) || isGamemode(e) || isMove(e) || isNumbers(e) || isShift(e) || isUnknown(e) || isWindow(e))
		{
			return true;
		}

		return false;
	}

	public boolean isNumbers(InventoryClickEvent e)
	{
		// CONTROL_DROP is grouped with number-key clicks, while plain DROP belongs to isMove.
		if (isClick(e, control_drop) || isClick(e, number))
		{
			return true;
		}

		return false;
	}

	public boolean isMove(InventoryClickEvent e)
	{
		return isClick(e, drop);
	}

	public boolean isGamemode(InventoryClickEvent e)
	{
		return isClick(e, creative);
	}

	public boolean isUnknown(InventoryClickEvent e)
	{
		return isClick(e, unknown);
	}

	public boolean isWindow(InventoryClickEvent e)
	{
		if (isClick(e, window_left) || isClick(e, window_right))
		{
			return true;
		}

		return false;
	}

	public boolean isShift(InventoryClickEvent e)
	{
		if (isClick(e, shift_left) || isClick(e, shift_right))
		{
			return true;
		}

		return false;
	}

	public boolean isMiddle(InventoryClickEvent e)
	{
		return isClick(e, middle);
	}

	public boolean isClicks(InventoryClickEvent e)
	{
		if (isClick(e, right) || isClick(e, left) || isClick(e, double_click))
		{
			return true;
		}

		return false;
	}
}
