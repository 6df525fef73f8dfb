package solranor.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import solranor.SpeechData;

class RenderersTest {
    private static final class_4597 CONSUMERS = new class_4597() {};

    @BeforeAll
    static void startClient() {
        new class_310();
    }

    private static List<String> draws(Runnable render) {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        try {
            render.run();
        } finally {
            System.setOut(out);
        }
        return captured.toString().lines().toList();
    }

    private static List<String> bubble(class_742 player) {
        return draws(() -> SpeechBubbleRenderer.renderAfterEntity(player, new class_4587(), CONSUMERS, 0));
    }

    private static String text(String draw) {
        return draw.substring(draw.indexOf('"') + 1, draw.length() - 1);
    }

    @Test
    void bubbleWrapsAtTwentyFiveCharactersInTwoPasses() {
        class_742 player = new class_742("Wrapper");
        SpeechData.setSpeech(player, "y".repeat(60));
        List<String> draws = bubble(player);
        assertEquals(6, draws.size());
        assertEquals(List.of(25, 25, 25, 25, 10, 10), draws.stream().map(d -> text(d).length()).toList());
        for (int i = 0; i < 6; i += 2) {
            assertTrue(draws.get(i).startsWith("draw field_33994 "), draws.get(i));
            assertTrue(draws.get(i + 1).startsWith("draw field_33995 "), draws.get(i + 1));
        }
        SpeechData.setSpeech(player, "a\n\nb");
        assertEquals(List.of("a", "a", "", "", "b", "b"), bubble(player).stream().map(RenderersTest::text).toList());
    }

    @Test
    void bubbleFadesIn() throws InterruptedException {
        class_742 player = new class_742("Fader");
        SpeechData.setSpeech(player, "hello");
        assertFalse(bubble(player).get(0).contains(" FFFFFFFF "));
        Thread.sleep(400);
        assertTrue(bubble(player).get(0).contains(" FFFFFFFF "));
    }

    @Test
    void featureLayerDrawsOneUnwrappedLineInTwoPasses() {
        class_742 player = new class_742("Layered");
        String speech = "a line that is much longer than twenty-five characters";
        SpeechData.setSpeech(player, speech);
        List<String> draws = draws(() -> new SpeechBubbleFeatureRenderer(null)
            .method_4199(new class_4587(), CONSUMERS, 0, player, 0, 0, 0, 0, 0, 0));
        assertEquals(2, draws.size());
        assertTrue(draws.get(0).startsWith("draw field_33994 FFFFFFFF "));
        assertTrue(draws.get(1).startsWith("draw field_33993 FFFFFFFF "));
        assertEquals(speech, text(draws.get(1)));
    }
}
