/*
 * Builds a printer command stream as a string: each method appends ESC/POS control bytes or text
 * to the shared commandSet and also returns the piece it appended. Callers append in print order,
 * usually starting with initialize, then read the whole stream from finalCommandSet and clear it
 * with resetAll before building the next receipt. Bytes become characters through new String,
 * which uses the platform default charset.
 */
package com.welnelor.neighbours.printer.util;

public class PrinterOptions {
    /**
     * Accumulates everything appended since construction or the last resetAll; nothing in this
     * class sends it to a printer.
     */
    String commandSet = "";

    // GS V 0: cut paper
    public static final byte[] PRINTER_PRINT_CUT = new byte[]{0x1d, 0x56, 48};

    public PrinterOptions() {
    }


    // ESC @: initialize printer
    public String initialize() {
        byte[] HAX = new byte[2];
        HAX[0] = 0x1b;
        HAX[1] = 0x40;
        String hex = new String(HAX);
        commandSet = commandSet + hex;
        return hex;
    }

    // ESC d n: print and feed n lines
    public String feed(byte feedline) {
        byte[] HAX = new byte[3];
        HAX[0] = 0x1b;
        HAX[1] = 0x64;
        // Java bytes are signed, so line counts from 128 to 255 have to be passed as negative byte
        // values.
        HAX[2] = feedline;
        String hex = new String(HAX);
        commandSet = commandSet + hex;
        return hex;
    }


    // ESC ! n: select print mode
    public String NormalFont() {
        byte[] HAX = new byte[3];
        HAX[0] = 0x1b;
        HAX[1] = 0x21;
        // Mode 0x00 clears every mode bit, undoing an earlier MediumFont or LargeBoldFont.
        HAX[2] = 0x00;
        String hex = new String(HAX);
        commandSet = commandSet + hex;
        return hex;
    }

    public String MediumFont() {
        byte[] HAX = new byte[3];
        HAX[0] = 0x1b;
        HAX[1] = 0x21;
        // 0x10 sets double height only, leaving width and emphasis at normal.
        HAX[2] = 0x10;
        String hex = new String(HAX);
        commandSet = commandSet + hex;
        return hex;
    }

    public String LargeBoldFont() {
        byte[] HAX = new byte[3];
        HAX[0] = 0x1b;
        HAX[1] = 0x21;
        // 0x38 = 0x20 | 0x10 | 0x08: double width, double height and emphasized.
        HAX[2] = 0x38;
        String hex = new String(HAX);
        commandSet = commandSet + hex;
        return hex;
    }

    public String newLine() {
        byte[] HAX = new byte[1];
        HAX[0] = 0x0A;
        String hex = new String(HAX);
        commandSet = commandSet + hex;
        return hex;
    }

    public String newString(byte[] HAX) {
        String hex = new String(HAX);
        commandSet = commandSet + hex;
        return hex;
    }

    public String addLineSeperator() {
        // The separator carries no line break, so callers follow it with newLine to end the row.
        commandSet = commandSet + "----------------------------------------------";
        return "----------------------------------------------";
    }

    public String addLineSpceSeperator() {
        commandSet = commandSet + "-  -  -   -  -  -  -  -  -  -  -  -  -  -  -  -";
        return "-  -  -   -  -  -  -  -  -  -  -  -  -  -  -  -";
    }


    public void resetAll() {
        commandSet = "";
    }

    /**
     * Appends raw text like newString does, but returns nothing.
     */
    public void setText(String text) {
        commandSet = commandSet+text;
    }

    public String finalCommandSet() {
        return commandSet;
    }
}
