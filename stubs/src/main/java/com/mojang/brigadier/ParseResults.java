// Stand-in for Brigadier (not the library): the outcome of parsing one command line.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

public class ParseResults<S> {
    private final CommandContext<S> context;
    private final StringReader reader;
    private final CommandNode<S> node;
    private final CommandSyntaxException exception;

    public ParseResults(CommandContext<S> context, StringReader reader, CommandNode<S> node,
            CommandSyntaxException exception) {
        this.context = context;
        this.reader = reader;
        this.node = node;
        this.exception = exception;
    }

    public CommandContext<S> getContext() { return context; }
    /** The reader, left where parsing stopped. */
    public StringReader getReader() { return reader; }
    /** The last node the input reached. */
    public CommandNode<S> getNode() { return node; }
    /** Why parsing stopped early, or null if the whole line was read. */
    public CommandSyntaxException getException() { return exception; }
}
