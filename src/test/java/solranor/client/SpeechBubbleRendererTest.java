/*
 * Renders one player's bubble directly and checks the draw lines that class_327 prints:
 * 25-character wrapping, two draws per line, a fade-in, and blank lines kept.
 */
package solranor.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_742;
import org.junit.jupiter.api.Test;

import solranor.SpeechData;

class SpeechBubbleRendererTest {
    private final class_742 player = new class_742("Speaker");

    private String draws() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        // Its constructor sets the instance that class_310.method_1551 returns.
        new class_310();
        SpeechBubbleRenderer.renderAfterEntity(player, new class_4587(), null, 0);
        System.setOut(out);
        // Drops the three coordinates before the quoted text, leaving layer, colour and text.
        return printed.toString().replaceAll(" \\S+ \\S+ \\S+ \"", " \"");
    }

    @Test
    void wrapsAtTwentyFiveCharactersInTwoPassesAndFadesIn() throws InterruptedException {
        SpeechData.setSpeech(player, "y".repeat(60));
        // 60 characters wrap into 25, 25 and 10, and a first colour digit below F shows alpha
        // still under full.
        assertTrue(draws().matches("((draw field_33994 [0-E]\\w+ (\"y+\")\n)draw field_33995 \\w+ \\3\n){3}"));
        assertTrue(draws().matches("(.*\"y{25}\"\n){4}.*\"y{10}\"\n.*\"y{10}\"\n"));
        SpeechData.setSpeech(player, "a\n\nb");
        // After 400 ms the colour must be fully opaque FFFFFFFF.
        Thread.sleep(400);
        assertEquals("draw field_33994 FFFFFFFF \"a\"\ndraw field_33995 FFFFFFFF \"a\"\ndraw field_33994 FFFFFFFF \"\"\n"
            + "draw field_33995 FFFFFFFF \"\"\ndraw field_33994 FFFFFFFF \"b\"\ndraw field_33995 FFFFFFFF \"b\"\n", draws());
    }
}
