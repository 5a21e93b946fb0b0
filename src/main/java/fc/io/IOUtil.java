package fc.io;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;

/**
 * I/O utilities.
 */
public final class IOUtil {

    public static final String LINE_SEP = System.lineSeparator();

    private IOUtil() {}

    /** Reads the whole file into memory. */
    public static byte[] fileToByteArray(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    /** Returns the stack trace of the throwable as a string. */
    public static String throwableToString(Throwable t) {
        StringWriter sw = new StringWriter();
        // PrintWriter adds no buffer over the StringWriter, so the text is complete without a
        // flush.
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
