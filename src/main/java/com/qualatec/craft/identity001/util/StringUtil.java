/*
 * Static helpers that join argument arrays and build new string lists.
 */
package com.qualatec.craft.identity001.util;

import java.util.ArrayList;
import java.util.Set;

public class StringUtil {
   
   public static ArrayList<String> list = new ArrayList<>();
   
   /**
    * Joins the elements from start onward with single spaces. args[start] must exist, so a start
    * past the end throws, whereas ChatUtil.Args returns an empty string.
    */
   public static String consolidateStrings(String[] args, int start) {
      String ret = args[start];
      if (args.length > start+1) {
         for (int i = start+1; i < args.length; i++) {
            ret+= " " + args[i];
         }
         return ret;
      } else {
         return ret;
      }
   }
   public static ArrayList<String> getEmpty() {
      return new ArrayList<>();
   }
   
   /**
    * Copies the set into a new list in the set's iteration order.
    */
   public static ArrayList<String> createArrayList(Set<String> set) {
      ArrayList<String> list = new ArrayList<>();
      for (String value : set) {
         list.add(value);
      }
      return list;
   }
}
