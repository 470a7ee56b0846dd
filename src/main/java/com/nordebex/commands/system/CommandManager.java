/*
 * Registers Command objects with the server at runtime and routes calls to them. registerCommand
 * reads the server's commandMap field by reflection and wraps each Command in an anonymous
 * BukkitCommand that forwards execution. It records the Command in a list only after registration
 * succeeds, and onCommand searches that list by name and aliases.
 */
package com.nordebex.commands.system;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.BukkitCommand;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandManager implements CommandExecutor {

    private ArrayList<Command> commands;

    public CommandManager() {
        commands = new ArrayList<>();
    }

    @Override
    public boolean onCommand(CommandSender commandSender, org.bukkit.command.Command bukkitCommand, String commandLabel, String[] args) {
        for (Command command : commands) {
            // The first match in registration order wins, and names and aliases compare
            // case-insensitively.
            if (command.getCommand().equalsIgnoreCase(commandLabel)) {
                command.execute(commandSender, args);
                return true;
            }
            for (String alias : command.getAliases()) {
                if (alias.equalsIgnoreCase(commandLabel)) {
                    command.execute(commandSender, args);
                    return true;
                }
            }
        }

        // Returning false tells Bukkit the label was not handled here, so it shows the usage
        // message.
        return false;
    }

    public void registerCommand(Command command, JavaPlugin plugin) {
        try {
            // getDeclaredField looks only at the server's runtime class itself, not its
            // superclasses, so a server class without this field ends in the NoSuchFieldException
            // handler.
            Field bukkitCommandMap = Bukkit.getServer().getClass().getDeclaredField("commandMap");
            bukkitCommandMap.setAccessible(true);
            CommandMap commandMap = (CommandMap) bukkitCommandMap.get(Bukkit.getServer());
            BukkitCommand bukkitCommand = new BukkitCommand(command.getCommand()) {
                @Override
                public boolean execute(CommandSender commandSender, String label, String[] args) {
                    command.execute(commandSender, args);
                    return true;
                }

                @Override
                public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
                    command.tabComplete(sender, alias, args);
                    return Arrays.asList("");
                }
            };
            if (command.getAliases() != null) {
                bukkitCommand.setAliases(command.getAliases());
            }
            bukkitCommand.setDescription(command.getDescription());
            bukkitCommand.setUsage(command.getUsage());

            // The first argument is the fallback prefix, so a command named "apb" is also
            // reachable as "apb:apb".
            commandMap.register(command.getCommand(), bukkitCommand);

            // Skipped when reflection throws, so a failed registration leaves the command neither
            // on the server nor in the dispatch list.
            commands.add(command);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
