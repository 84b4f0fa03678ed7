/*
 * Holds the single Processor used to start work.
 */
package jobs;

public final class WorkStarter {
    public final Processor processor;

    public WorkStarter(Processor processor) {
        this.processor = processor;
    }
}
