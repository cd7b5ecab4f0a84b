package com.ur.lang.react;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import javax.swing.SwingUtilities;

/**
 * Stand-in for the host application's Recipe: a stream of values that its source publishes to
 * every consumer.
 */
public class Recipe<T> {
    private final List<Consumer<? super T>> consumers = new CopyOnWriteArrayList<>();

    /**
     * Called by the source for each new value.
     */
    public void publish(T value) {
        for (Consumer<? super T> consumer : consumers) {
            consumer.accept(value);
        }
    }

    /**
     * The same values, delivered on the Swing thread.
     */
    public Recipe<T> executeOnUIThread() {
        Recipe<T> onUIThread = new Recipe<>();
        forEach(value -> SwingUtilities.invokeLater(() -> onUIThread.publish(value)));
        return onUIThread;
    }

    public void forEach(Consumer<? super T> consumer) {
        consumers.add(consumer);
    }
}
