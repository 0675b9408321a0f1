/*
 * Holds one shared Gson instance with default settings for use across the app.
 */
package com.evlavio.clean.lib.utils;

public class GsonHolder {
   public static final com.google.gson.Gson gson = new com.google.gson.Gson();
}
