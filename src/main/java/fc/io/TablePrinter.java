package fc.io;

import fc.util.Argcheck;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Prints a table with a fixed number of columns. Rows are collected between startTable and
 * endTable and printed by endTable, so that with autofit on each column can be as wide as its
 * widest cell.
 */
public final class TablePrinter {

    /** How a table is laid out. */
    public static final class PrintConfig {
        /**
         * Defaults are borders, one space between cells, no padding and autofit.
         */
        boolean printBorders = true;
        int cellSpacing = 1;
        int cellPadding = 0;
        boolean autoFit = true;

        public void setPrintBorders(boolean printBorders) { this.printBorders = printBorders; }
        /** spaces between two cells */
        public void setCellSpacing(int cellSpacing) { this.cellSpacing = cellSpacing; }
        /** spaces on each side of a cell's text */
        public void setCellPadding(int cellPadding) { this.cellPadding = cellPadding; }
        /** if true, each column is as wide as its widest cell */
        public void setAutoFit(boolean autoFit) { this.autoFit = autoFit; }
    }

    private final int columns;
    private final PrintStream out;
    private final PrintConfig config;
    private final List rows = new ArrayList();
    private List row;

    public TablePrinter(int columns, PrintStream out, PrintConfig config) {
        Argcheck.istrue(columns > 0, "columns must be > 0");
        this.columns = columns;
        this.out = out;
        this.config = config;
    }

    public void startTable() {
        // Drops rows left from an earlier table so that one printer can print several tables.
        rows.clear();
    }

    public void startRow() {
        row = new ArrayList();
    }

    public void printCell(String text) {
        // Rejects a cell past the column count. A null text is stored as the string "null".
        Argcheck.istrue(row.size() < columns, "more than " + columns + " cells in a row");
        row.add(String.valueOf(text));
    }

    public void endRow() {
        rows.add(row);
    }

    /** Prints the collected rows and flushes the stream. */
    public void endTable() {
        int[] widths = new int[columns];
        // With autofit off every width stays 0, so each cell is only as wide as its text and
        // columns do not line up.
        for (int r = 0; r < rows.size() && config.autoFit; r++) {
            List cells = (List) rows.get(r);
            for (int c = 0; c < cells.size(); c++) {
                widths[c] = Math.max(widths[c], ((String) cells.get(c)).length());
            }
        }
        // Example: with spacing 1 and borders, cells are separated by " | "; without borders, by
        // one space.
        String sep = repeat(' ', config.cellSpacing);
        if (config.printBorders) {
            sep = sep + "|" + sep;
        }
        String pad = repeat(' ', config.cellPadding);
        for (int r = 0; r < rows.size(); r++) {
            List cells = (List) rows.get(r);
            // With borders, each row starts and ends with "|".
            StringBuilder sb = new StringBuilder(config.printBorders ? "|" : "");
            for (int c = 0; c < columns; c++) {
                // A row with fewer cells than columns is filled out with empty cells.
                String text = c < cells.size() ? (String) cells.get(c) : "";
                // The fill is the column width minus the text length; it is zero or negative when
                // autofit is off.
                sb.append(pad).append(text).append(repeat(' ', widths[c] - text.length())).append(pad);
                sb.append(c + 1 < columns ? sep : (config.printBorders ? "|" : ""));
            }
            out.println(sb);
        }
        // Flushes so that the table appears even on a buffered stream.
        out.flush();
    }

    private static String repeat(char c, int n) {
        // String.repeat rejects a negative count, so counts of zero or less give an empty string
        // here.
        return n > 0 ? String.valueOf(c).repeat(n) : "";
    }
}
