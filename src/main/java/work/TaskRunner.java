package work;

/**
 * Runs background work for the pack loader.
 */
public final class TaskRunner {
}
