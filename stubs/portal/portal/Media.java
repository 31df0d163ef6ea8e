/*
 * Builds the bytes and HTML the HTTP server returns. png deflates nine rows of sixteen
 * same-coloured RGB pixels, each row led by filter byte 0, and wraps them in signature, IHDR, IDAT
 * and IEND chunks whose CRC32 covers type and data. The name's hash, masked, keeps each channel
 * between 0x40 and 0x7F. page escapes only the title, so callers such as payment and statement
 * escape body text themselves.
 */
package portal;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stands in for the backend's media host and web pages: small placeholder images and videos made
 * in code, the payment page of the billing service (which only says the payment is pending) and
 * the wallet statement page.
 */
final class Media {
    private Media() {
    }

    /** A 16x9 PNG of one colour, picked from the name. */
    static byte[] png(String name) {
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflater = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < 9; y++) {
                    deflater.write(0);
                    for (int x = 0; x < 16; x++) {
                        deflater.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream dataOut = new DataOutputStream(out);
            dataOut.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(dataOut, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 9, 8, 2, 0, 0, 0});
            chunk(dataOut, "IDAT", raw.toByteArray());
            chunk(dataOut, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    /** A few bytes standing for a video file: the start of an MP4 "ftyp" box. */
    static byte[] video() {
        return new byte[]{0, 0, 0, 0x14, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm'};
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h2>"
                + escape(title) + "</h2>" + body + "</body></html>";
    }

    static String payment(State.Order order) {
        String what = order.plan() == null ? "Add money to wallet" : order.scheme() + " membership, plan " + order.plan()[1];
        return page("Payment pending", "<p>Order " + escape(order.id()) + ": " + escape(what) + ", Rs. " + State.rupees(order.paise())
                + "</p><p>The payment is pending. It is confirmed by the billing service, not on this page.</p>");
    }

    static String statement(State state, String user, String heading) {
        StringBuilder rows = new StringBuilder("<table border=\"1\">");
        if (heading.equals("0")) {
            rows.append("<tr><th>Date</th><th>Details</th><th>Amount</th></tr>");
            for (State.Line line : state.ledger) {
                if (line.user().equals(user)) {
                    rows.append("<tr><td>").append(line.date()).append("</td><td>").append(escape(line.text()))
                            .append("</td><td>").append(State.rupees(line.paise())).append("</td></tr>");
                }
            }
        } else if (heading.equals("1") || heading.equals("2")) {
            rows.append("<tr><th>Member</th><th>Level</th><th>Reward</th></tr>");
            for (String[] line : state.income(state.scheme(heading.equals("1") ? "hits" : "powerbank"), user)) {
                rows.append("<tr><td>").append(escape(state.users.get(line[0]).name)).append(" (").append(escape(line[0]))
                        .append(")</td><td>").append(line[1]).append("</td><td>").append(State.rupees(Long.parseLong(line[2]))).append("</td></tr>");
            }
        }
        String title = heading.matches("[012]") ? State.HEADINGS[Integer.parseInt(heading)] : "Unknown heading";
        return page("Statement: " + title, "<p>User " + escape(user) + "</p>" + rows + "</table>");
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
