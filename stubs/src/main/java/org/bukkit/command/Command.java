// Stand-in for the Bukkit API (not Bukkit's code): a command, as handed to its executor.
package org.bukkit.command;

public class Command {
}
