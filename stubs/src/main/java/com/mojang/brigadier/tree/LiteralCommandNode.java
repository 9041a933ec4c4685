// Stand-in for Brigadier (not the library): a node matching one fixed word.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;

public class LiteralCommandNode<S> extends CommandNode<S> {
    public LiteralCommandNode(String literal, Command<S> command) {
        super(literal, command);
    }

    @Override
    public String getUsageText() { return getName(); }

    @Override
    public Object parse(StringReader reader) throws CommandSyntaxException {
        String input = reader.getString();
        int end = reader.getCursor() + getName().length();
        if (input.startsWith(getName(), reader.getCursor()) && (end == input.length() || input.charAt(end) == ' ')) {
            // This only moves the cursor and returns null, whereas Brigadier's literal node also
            // records itself and its text range in the context builder it is given.
            reader.setCursor(end);
            return null;
        }
        throw CommandSyntaxException.at(reader, "Expected '" + getName() + "'");
    }

    @Override
    public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        if (getName().toLowerCase(Locale.ROOT).startsWith(builder.getRemaining().toLowerCase(Locale.ROOT))) {
            builder.suggest(getName());
        }
        return builder.buildFuture();
    }
}
