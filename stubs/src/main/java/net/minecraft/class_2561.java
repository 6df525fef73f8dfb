// Stand-in for Minecraft's Text: a plain string.
package net.minecraft;

import com.mojang.brigadier.Message;

public interface class_2561 extends Message {
    static class_2561 method_43470(String string) {
        return () -> string;
    }
}
