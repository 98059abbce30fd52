// Stand-in for the app's backend server, written for trying and testing the app: reads the
// multipart body of an avatar upload (with OkHttp's MultipartReader) and tells which image it holds.
package com.renralix.stubs.server;

import java.io.IOException;
import okhttp3.MultipartReader;
import okio.Buffer;

final class Multipart {
    record Part(String name, String contentType, byte[] bytes) {}

    private Multipart() {}

    /** The part with this form name, or else the first part that carries a file name; null if none. */
    static Part filePart(String contentType, byte[] body, String wanted) {
        String boundary = parameter(contentType, "boundary");
        if (boundary == null || !contentType.toLowerCase().startsWith("multipart/")) return null;
        Part first = null;
        try (MultipartReader reader = new MultipartReader(new Buffer().write(body), boundary)) {
            for (MultipartReader.Part p; (p = reader.nextPart()) != null; ) {
                String disposition = p.headers().get("Content-Disposition");
                String name = parameter(disposition, "name");
                Part part = new Part(name, p.headers().get("Content-Type"), p.body().readByteArray());
                if (wanted.equals(name)) return part;
                if (first == null && parameter(disposition, "filename") != null) first = part;
            }
        } catch (IOException e) {
            return null;
        }
        return first;
    }

    /** The image type its first bytes show (png, jpeg, gif, webp), or null when it is none of them. */
    static String imageType(byte[] b) {
        if (starts(b, 0x89, 'P', 'N', 'G')) return "image/png";
        if (starts(b, 0xFF, 0xD8, 0xFF)) return "image/jpeg";
        if (starts(b, 'G', 'I', 'F', '8')) return "image/gif";
        if (starts(b, 'R', 'I', 'F', 'F') && b.length > 11 && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') {
            return "image/webp";
        }
        return null;
    }

    private static boolean starts(byte[] b, int... magic) {
        if (b.length < magic.length) return false;
        for (int i = 0; i < magic.length; i++) {
            if ((b[i] & 0xFF) != magic[i]) return false;
        }
        return true;
    }

    /** A parameter of a header value such as `form-data; name="file"; filename="a.jpg"`. */
    static String parameter(String header, String key) {
        if (header == null) return null;
        for (String piece : header.split(";")) {
            String[] kv = piece.trim().split("=", 2);
            if (kv.length == 2 && kv[0].trim().equalsIgnoreCase(key)) {
                String v = kv[1].trim();
                return v.length() > 1 && v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }
}
