// Stand-in for Brigadier (not the library): a node reading a typed value, with optional completions.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

public class ArgumentCommandNode<S, T> extends CommandNode<S> {
    private final ArgumentType<T> type;
    private final SuggestionProvider<S> customSuggestions;

    public ArgumentCommandNode(String name, ArgumentType<T> type, Command<S> command,
            SuggestionProvider<S> customSuggestions) {
        super(name, command);
        this.type = type;
        this.customSuggestions = customSuggestions;
    }

    @Override
    public String getUsageText() { return "<" + getName() + ">"; }

    @Override
    public Object parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        try {
            return type.parse(reader);
        } catch (CommandSyntaxException e) {
            reader.setCursor(start);
            throw e;
        }
    }

    @Override
    public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder)
            throws CommandSyntaxException {
        // With no provider this stub offers nothing, whereas Brigadier then asks the argument type
        // for its own completions.
        return customSuggestions == null ? Suggestions.empty() : customSuggestions.getSuggestions(context, builder);
    }
}
