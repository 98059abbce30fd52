/*
 * Tries to bring a stack trace down to at most 1024 frames: shorter traces pass through untouched,
 * longer ones go through the given trimmers in order, and if every result is still too long the
 * fallback trimmer gets the last one.
 */
package app.crash;

public final class CompositeStackTraceTrimmer implements StackTraceTrimmer {
    public final FallbackTrimmer fallback;
    public final StackTraceTrimmer[] trimmers;

    public CompositeStackTraceTrimmer(StackTraceTrimmer... trimmers) {
        this.trimmers = trimmers;
        this.fallback = new FallbackTrimmer();
    }

    @Override
    public final StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= 1024) {
            return stackTrace;
        }
        StackTraceElement[] trimmed = stackTrace;
        // Each trimmer works on the original trace; the first result within the limit wins
        for (StackTraceTrimmer trimmer : this.trimmers) {
            if (trimmed.length <= 1024) {
                return trimmed;
            }
            trimmed = trimmer.trim(stackTrace);
        }
        if (trimmed.length <= 1024) {
            return trimmed;
        }
        // Receives the last trimmer's output, or the original trace when no trimmers were given.
        return this.fallback.trim(trimmed);
    }
}
