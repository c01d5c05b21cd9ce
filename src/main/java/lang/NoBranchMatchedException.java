package lang;

/**
 * Thrown when a switch meets a value that none of its branches handles.
 */
public class NoBranchMatchedException extends RuntimeException {
}
