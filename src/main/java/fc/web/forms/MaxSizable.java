package fc.web.forms;

/**
 * The text fields whose length can be capped, e.g. by VText.setMaxSize.
 */
public abstract class MaxSizable extends AbstractText {

    /**
     * These constructors are package-private, so only this package can extend the class.
     */
    MaxSizable (String name) {
        super (name);
    }

    MaxSizable (String name, String value) {
        super (name, value);
    }
}
