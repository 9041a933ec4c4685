// Stand-in for Brigadier (not the library): error raised when a command line cannot be parsed or run.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.StringReader;

public class CommandSyntaxException extends Exception {
    private static final long serialVersionUID = 1L;

    public CommandSyntaxException(String message) {
        super(message);
    }

    /** Builds an exception whose message names the reader's current position. */
    public static CommandSyntaxException at(StringReader reader, String message) {
        return new CommandSyntaxException(message + " at position " + reader.getCursor() + ": " + reader.getString());
    }
}
