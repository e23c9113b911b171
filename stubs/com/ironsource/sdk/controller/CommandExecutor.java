// Stand-in for an IronSource SDK internal: a command queue that holds commands until it is ready.
package com.ironsource.sdk.controller;

import java.util.ArrayList;
import java.util.List;

public class CommandExecutor {

    public final String name;
    private final List<Runnable> pending = new ArrayList<>();
    private boolean ready;

    public CommandExecutor(String name) {
        this.name = name;
    }

    /** Runs the command now when ready, else keeps it for b(). */
    public synchronized void a(Runnable command) {
        if (ready) {
            command.run();
        } else {
            pending.add(command);
        }
    }

    /** Runs and clears the commands kept so far. */
    public synchronized void b() {
        for (Runnable command : pending) {
            command.run();
        }
        pending.clear();
    }

    /** Marks the queue ready. */
    public synchronized void c() {
        ready = true;
    }
}
