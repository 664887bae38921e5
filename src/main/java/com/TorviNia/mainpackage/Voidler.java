/*
 * Console printing, and message lookup from messages.yml with &-prefixed color codes converted.
 */
package com.TorviNia.mainpackage;

import org.bukkit.ChatColor;

public class Voidler {
    public static void prnt(String mesaj){
        System.out.println(mesaj);
    }

    public static String donusturMsg(String girdi){
        String text = Main.pl.msg.getString(girdi);
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
