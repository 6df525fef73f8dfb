// Stand-in for Brigadier's ArgumentBuilder: a command tree node with children and an optional command.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.Command;

@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    Command<S> command;

    // Consumes this node's part of the input and returns what is left, or null when it does not match.
    abstract String match(String rest, Map<String, Object> arguments);

    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child);
        return (T) this;
    }

    public T executes(Command<S> command) {
        this.command = command;
        return (T) this;
    }

    public static <S> Command<S> find(List<ArgumentBuilder<S, ?>> nodes, String rest, Map<String, Object> arguments) {
        for (ArgumentBuilder<S, ?> node : nodes) {
            String next = node.match(rest, arguments);
            if (next != null) return next.isEmpty() ? node.command : find(node.children, next, arguments);
        }
        return null;
    }
}
