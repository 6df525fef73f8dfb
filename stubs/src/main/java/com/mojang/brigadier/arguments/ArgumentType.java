// Stand-in for Brigadier's ArgumentType: parses an argument from the rest of a command line.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
    T parse(String rest);
}
