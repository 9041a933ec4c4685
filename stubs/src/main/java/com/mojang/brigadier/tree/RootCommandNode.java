// Stand-in for Brigadier (not the library): the nameless top of a command tree.
package com.mojang.brigadier.tree;

public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() {
        super("", null);
    }

    @Override
    public String getUsageText() { return ""; }
}
