// Stand-in for Brigadier (not the library): holds the command tree, parses, runs and completes command lines.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public RootCommandNode<S> getRoot() { return root; }

    /** Builds the command and merges it into the root; returns the node now in the tree. */
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return (LiteralCommandNode<S>) root.getChild(node.getName());
    }

    /** Walks the tree word by word, past nodes the source may not use; words are separated by single spaces. */
    public ParseResults<S> parse(String input, S source) {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new LinkedHashMap<>();
        CommandNode<S> node = root;
        CommandSyntaxException error = null;
        while (reader.canRead() && error == null) {
            int start = reader.getCursor();
            CommandNode<S> matched = null;
            CommandSyntaxException argumentError = null;
            // Children are tried in the order they were added, and the first one that reads its
            // word wins. Brigadier instead tries only the literal that matches, when there is one,
            // and otherwise tries every argument child and keeps the best parse.
            for (CommandNode<S> child : node.getChildren()) {
                if (!child.canUse(source)) continue;
                try {
                    Object value = child.parse(reader);
                    if (reader.canRead() && reader.peek() != ' ') {
                        throw CommandSyntaxException.at(reader,
                                "Expected whitespace to end one argument, but found trailing data");
                    }
                    if (value != null) {
                        arguments.put(child.getName(), value);
                    }
                    matched = child;
                    break;
                } catch (CommandSyntaxException e) {
                    reader.setCursor(start);
                    if (argumentError == null && child instanceof ArgumentCommandNode) {
                        argumentError = e;
                    }
                }
            }
            if (matched == null) {
                if (argumentError != null) {
                    error = argumentError;
                } else if (node == root) {
                    error = CommandSyntaxException.at(reader, "Unknown command '" + reader.getRemaining().split(" ")[0] + "'");
                } else if (node.getChildren().isEmpty()) {
                    error = CommandSyntaxException.at(reader, "Unexpected extra input '" + reader.getRemaining() + "'");
                } else {
                    error = CommandSyntaxException.at(reader, "Incorrect argument for command");
                }
            } else {
                node = matched;
                if (reader.canRead()) {
                    reader.skip();
                    if (!reader.canRead() || reader.peek() == ' ') {
                        error = CommandSyntaxException.at(reader, "Expected a word after a single space");
                    }
                }
            }
        }
        CommandContext<S> context = new CommandContext<>(source, arguments, node.getCommand());
        return new ParseResults<>(context, reader, node, error);
    }

    public int execute(String input, S source) throws CommandSyntaxException { return execute(parse(input, source)); }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.getException() != null) {
            throw parse.getException();
        }
        Command<S> command = parse.getContext().getCommand();
        if (command == null) {
            // A line that stops before an executable node gets its own "Incomplete command"
            // message here, whereas Brigadier reports any line that reaches no command as an
            // unknown command.
            String problem = parse.getNode() == root ? "Unknown command" : "Incomplete command, expected more arguments";
            throw CommandSyntaxException.at(parse.getReader(), problem);
        }
        return command.run(parse.getContext());
    }

    /** Completions for the last, partly typed word of the parsed line. */
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        String input = parse.getReader().getString();
        int start = input.lastIndexOf(' ') + 1;
        ParseResults<S> before = parse(input.substring(0, Math.max(0, start - 1)), parse.getContext().getSource());
        if (before.getException() != null) {
            return Suggestions.empty();
        }
        List<CompletableFuture<Suggestions>> futures = new ArrayList<>();
        for (CommandNode<S> child : before.getNode().getChildren()) {
            if (!child.canUse(parse.getContext().getSource())) continue;
            try {
                futures.add(child.listSuggestions(before.getContext(), new SuggestionsBuilder(input, start)));
            } catch (CommandSyntaxException e) {
                // a provider that fails offers nothing
            }
        }
        return CompletableFuture.allOf(futures.toArray(new CompletableFuture<?>[0])).thenApply(done -> {
            Set<String> texts = new TreeSet<>();
            for (CompletableFuture<Suggestions> future : futures) {
                for (Suggestion suggestion : future.join().getList()) {
                    texts.add(suggestion.getText());
                }
            }
            return new Suggestions(texts.stream().map(Suggestion::new).toList());
        });
    }

    /** Every executable path below the node, e.g. "fillbottle <fluid> <amount>" (restricted is not applied: every path is listed). */
    public String[] getAllUsage(CommandNode<S> node, S source, boolean restricted) {
        List<String> result = new ArrayList<>();
        collectUsage(node, "", result);
        return result.toArray(new String[0]);
    }

    private void collectUsage(CommandNode<S> node, String prefix, List<String> result) {
        if (node.getCommand() != null && !prefix.isEmpty()) {
            result.add(prefix);
        }
        for (CommandNode<S> child : node.getChildren()) {
            collectUsage(child, prefix.isEmpty() ? child.getUsageText() : prefix + " " + child.getUsageText(), result);
        }
    }
}
