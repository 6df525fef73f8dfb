// Stand-in for Minecraft's PacketByteBuf: UUIDs and length-limited UTF-8 strings over a Netty buffer.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import io.netty.buffer.ByteBuf;

public class class_2540 {
    private final ByteBuf buf;

    public class_2540(ByteBuf buf) {
        this.buf = buf;
    }

    public int readableBytes() {
        return buf.readableBytes();
    }

    public void method_10797(UUID uuid) {
        buf.writeLong(uuid.getMostSignificantBits());
        buf.writeLong(uuid.getLeastSignificantBits());
    }

    public UUID method_10790() {
        return new UUID(buf.readLong(), buf.readLong());
    }

    public void method_10788(String string, int maxLength) {
        checkLength(string, maxLength);
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        // Four-byte length prefix; Minecraft writes a VarInt.
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
    }

    public String method_10800(int maxLength) {
        return checkLength(buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString(), maxLength);
    }

    private static String checkLength(String string, int maxLength) {
        if (string.length() > maxLength) {
            // Minecraft throws Netty's EncoderException or DecoderException here; this stub throws
            // IllegalArgumentException for both.
            throw new IllegalArgumentException("String too big (was " + string.length() + " characters, max " + maxLength + ")");
        }
        return string;
    }
}
