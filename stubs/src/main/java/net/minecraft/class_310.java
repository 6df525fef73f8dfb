// Stand-in for Minecraft's MinecraftClient: the client's text renderer, entity renderers and executor.
package net.minecraft;

import java.util.concurrent.Executor;

public class class_310 implements Executor {
    private static class_310 instance;
    public final class_327 field_1772 = new class_327();
    private final class_898 entityRenderDispatcher = new class_898();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_898 method_1561() {
        return entityRenderDispatcher;
    }

    // The game has one thread, the client's own, where Minecraft runs a task at once.
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
