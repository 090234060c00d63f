package renlador.utils;

/**
 * Implements a binary semaphore that only its owner may release.
 */
public class Semaphore {
    private boolean occupied = false;
    private Object owner = null;

    /**
     * Performs a p operation on this semaphore.
     */
    public synchronized void p(Object owner) {
        // Recheck after every wake-up, because notifyAll wakes all waiters and only one of them
        // may take the semaphore. Interrupts are ignored and the wait goes on.
        while (occupied) {
            try {
                wait();
            } catch (InterruptedException e) {
                // empty
            }
        }
        occupied = true;
        this.owner = owner;
    }

    /**
     * Performs a v operation on this semaphore.
     */
    public synchronized void v(Object owner) {
        // Owners are compared by identity. A v call from anyone else is silently ignored.
        if (owner == this.owner) {
            occupied = false;
            this.owner = null;
            notifyAll();
        }
    }
}
