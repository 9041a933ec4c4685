// Stand-in for Minecraft 1.20.1 (not the game): the server's command tree and how a typed
// command line is run.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;

import java.util.List;

import net.minecraft.network.chat.Component;

public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    /** literal */
    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    /** argument */
    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }

    /** Runs "/command args" as the source; a refused line is told to the player. Returns the result. */
    public int performPrefixedCommand(CommandSourceStack source, String line) {
        String command = line.startsWith("/") ? line.substring(1) : line;
        try {
            return dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            try {
                source.m_81375_().m_5661_(Component.m_237113_("\u00a7c" + e.getMessage()), false);
            } catch (CommandSyntaxException noPlayer) {
                System.out.println("[server] " + e.getMessage());
            }
            return 0;
        }
    }

    /** What the client would offer for a partly typed "/command args". */
    public List<String> suggest(CommandSourceStack source, String line) {
        String command = line.startsWith("/") ? line.substring(1) : line;
        return dispatcher.getCompletionSuggestions(dispatcher.parse(command, source)).join()
                .getList().stream().map(Suggestion::getText).toList();
    }
}
