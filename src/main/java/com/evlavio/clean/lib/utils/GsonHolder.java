package com.evlavio.clean.lib.utils;

public class GsonHolder {
   public static final com.google.gson.k_2 gson = new com.google.gson.k_2();
}
