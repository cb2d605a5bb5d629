/*
 * Example use of the library.
 *
 * java -cp "target/classes:$(cat target/classpath.txt)" examples/Example.java send <endpoint> <apiKey> <requestId> <fileURL> [callbackURL]
 * java -cp "target/classes:$(cat target/classpath.txt)" examples/Example.java words <page.json>...
 */

import com.fasterxml.jackson.databind.ObjectMapper;
import com.nordarel.extraction.ExtractionRequest;
import com.nordarel.extraction.NordarelClient;
import com.nordarel.extraction.NordarelClientException;
import com.nordarel.extraction.models.Document;
import com.nordarel.extraction.models.Label;
import com.nordarel.extraction.models.OCRStatistic;
import com.nordarel.extraction.models.RecognitionResult;
import com.nordarel.extraction.models.Word;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * A command-line driver with two modes chosen by the first argument. "send" builds an
 * ExtractionRequest from the request id, the file URL and an optional callback URL, and passes it
 * to a NordarelClient built from the endpoint and API key. "words" reads each page JSON file into
 * a Document, merges the pages and prints the merged OCR confidence statistics. It then prints one
 * tab-separated line per recognized word. Any other argument shape prints usage and exits with
 * status 2.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // "send" needs five arguments: mode, endpoint, apiKey, requestId and fileURL. A sixth is
        // the callback URL, and anything after it is ignored.
        if (args.length >= 5 && args[0].equals("send")) {
            // A malformed URL throws MalformedURLException out of main rather than showing the
            // usage text.
            URL callbackURL = args.length > 5 ? new URL(args[5]) : null;
            ExtractionRequest request = new ExtractionRequest(args[3], new URL(args[4]), callbackURL);
            try {
                // Only NordarelClientException is caught, giving exit status 1, so the success
                // line below is printed only when sending did not throw.
                new NordarelClient(args[1], args[2]).sendExtractionRequest(request);
            } catch (NordarelClientException e) {
                System.out.println(e.getMessage());
                System.exit(1);
            }
            System.out.println("Sent extraction request " + args[3] + " to " + args[1]);
        } else if (args.length >= 2 && args[0].equals("words")) {
            ObjectMapper mapper = new ObjectMapper();
            List<Document> pages = new ArrayList<>();
            for (int i = 1; i < args.length; i++) {
                // Pages keep their command-line order, which is the order passed to
                // Document.merge.
                pages.add(mapper.readValue(new File(args[i]), Document.class));
            }
            Document merged = Document.merge(pages);
            OCRStatistic statistic = merged.getOcrStatistic();
            System.out.printf("OCR confidence mean %s min %s max %s%n", statistic.getMeanConfidence(),
                    statistic.getMinConfidence(), statistic.getMaxConfidence());
            for (Word word : new RecognitionResult(merged).getWords()) {
                StringBuilder labels = new StringBuilder();
                for (Label label : word.getLabels()) {
                    // Each label becomes "value=confidence " with a trailing space, which trim
                    // removes when the line is printed.
                    labels.append(label.getValue()).append('=').append(label.getConfidence()).append(' ');
                }
                // A word with no labels prints an empty column between the tabs.
                System.out.printf("page %d\t%s\t%s\t%s%n", word.getPage(), word.getValue(), labels.toString().trim(),
                        word.getBoundingBox());
            }
        } else {
            System.out.println("usage: send <endpoint> <apiKey> <requestId> <fileURL> [callbackURL]");
            System.out.println("       words <page.json>...");
            System.exit(2);
        }
    }
}
