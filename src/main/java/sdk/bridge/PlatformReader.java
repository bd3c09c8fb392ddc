/*
 * Parses the classpath resource /META-INF/platform.txt line by line as name:value pairs. It
 * returns a PlatformInfo whose platform field holds the value from the plat_form line.
 */
package sdk.bridge;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class PlatformReader {
    public static PlatformInfo readPlatformInfo() {
        PlatformInfo result = null;
        try {
            result = new PlatformInfo();
            // If the resource is absent, the stream is null and building the reader throws. The
            // catch then returns the already created PlatformInfo with platform still null.
            InputStream inputStream = PlatformReader.class.getResourceAsStream("/META-INF/platform.txt");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                line = line.trim();
                if (!line.isEmpty()) {
                    // Splitting on every colon keeps only the text between the first and second
                    // colons, so "plat_form:a:b" gives "a". Lines without a colon are skipped.
                    String[] split = line.split(":");
                    if (split.length < 2) continue;
                    String fieldName = split[0];
                    if (fieldName.equals("plat_form")) {
                        // A later plat_form line overwrites an earlier one.
                        result.platform = split[1];
                    } else if (fieldName.equals("game_id")) {
                        String gameId = split[1];
                    } else if (fieldName.equals("key")) {
                        String key = split[1];
                    }
                }
            }
            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
