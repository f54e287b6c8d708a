/*
 * Runnable that PlayerController posts; running it calls the owner's scheduleProgressUpdate, which
 * posts the next tick.
 */
package app.player.progress;

public class ProgressTick implements Runnable {

    public final PlayerController owner;

    public ProgressTick(PlayerController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.scheduleProgressUpdate();
    }
}
