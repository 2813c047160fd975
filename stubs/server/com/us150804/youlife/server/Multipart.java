/* Part of the backend stand-in: reads the text fields of a multipart/form-data body; a file part is kept as its file name. */
package com.us150804.youlife.server;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
    /**
     * A filename is only matched right after name; MIME allows parameters in any order, and then
     * the body is kept.
     */
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

    static void parse(String contentType, byte[] body, Map<String, String> into) {
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            Matcher m = NAME.matcher(part.substring(0, head));
            if (!m.find()) {
                continue;
            }
            String value = m.group(2) != null ? m.group(2)
                    : new String(part.substring(head + 4).replaceAll("\r\n$", "").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            into.put(m.group(1), value);
        }
    }
}
