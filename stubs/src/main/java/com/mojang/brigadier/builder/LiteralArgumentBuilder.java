// Stand-in for Brigadier's LiteralArgumentBuilder: matches one fixed word.
package com.mojang.brigadier.builder;

import java.util.Map;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    /**
     * Public constructor here, unlike Brigadier's protected one used via literal().
     */
    public LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    @Override
    String match(String rest, Map<String, Object> arguments) {
        if (rest.equals(literal)) return "";
        return rest.startsWith(literal + " ") ? rest.substring(literal.length() + 1) : null;
    }
}
