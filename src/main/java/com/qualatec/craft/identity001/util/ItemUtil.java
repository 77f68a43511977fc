/*
 * Copies a lore list line by line. Each line is color-formatted through ChatUtil.format when
 * colored is true and left unchanged otherwise.
 */
package com.qualatec.craft.identity001.util;

import java.util.ArrayList;

public class ItemUtil {
   
   public static ArrayList<String> setupLore(ArrayList<String> lore, boolean colored) {
      ArrayList<String> newLore = new ArrayList<>();
      for (String line : lore) {
         if (colored) {
            newLore.add(ChatUtil.format(line));
         }
         if (!colored) {
            newLore.add(line);
         }
      }
      return newLore; 
   }
}
