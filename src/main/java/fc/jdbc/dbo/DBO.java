package fc.jdbc.dbo;

/**
 * Base class of the generated beans. A bean is discarded once it has been saved, after which
 * its manager refuses to save or delete it again.
 */
public abstract class DBO {

    private boolean discarded = false;

    public boolean isDiscarded() {
        return discarded;
    }

    public void discard() {
        // Nothing here clears the flag, so a discarded bean stays discarded.
        discarded = true;
    }
}
